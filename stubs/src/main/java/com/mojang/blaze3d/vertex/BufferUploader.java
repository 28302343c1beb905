// Blaze3D stand-in: keeps the last mesh instead of drawing it.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static BufferBuilder lastDrawn;

    public static void drawWithShader(BufferBuilder mesh) { lastDrawn = mesh; }
}
