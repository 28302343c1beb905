// Blaze3D stand-in: counts the vertices.
package com.mojang.blaze3d.vertex;

public class BufferBuilder {
    public int vertices;

    public BufferBuilder addVertex(float x, float y, float z) { vertices++; return this; }

    /**
     * UVs are dropped, unlike Minecraft.
     */
    public void setUv(float u, float v) {}

    public BufferBuilder buildOrThrow() { return this; }
}
