// Blaze3D stand-in, with no GL texture behind it.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public final int width, height;
    private final int colorTextureId;

    public RenderTarget(int width, int height, int colorTextureId) {
        this.width = width;
        this.height = height;
        this.colorTextureId = colorTextureId;
    }

    public int getColorTextureId() { return colorTextureId; }
}
