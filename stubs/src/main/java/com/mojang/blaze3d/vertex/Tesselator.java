// Blaze3D stand-in.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    /**
     * New each call; the game shares one.
     */
    public static Tesselator getInstance() { return new Tesselator(); }

    public BufferBuilder begin(VertexFormat.Mode mode, VertexFormat format) { return new BufferBuilder(); }
}
