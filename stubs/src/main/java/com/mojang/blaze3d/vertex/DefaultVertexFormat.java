// Blaze3D stand-in.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /**
     * Holds no elements here.
     */
    public static final VertexFormat POSITION_TEX = new VertexFormat();
}
