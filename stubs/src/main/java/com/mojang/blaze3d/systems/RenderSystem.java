// Blaze3D stand-in: keeps the render state instead of calling OpenGL.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    public static boolean depthTest = true, depthMask = true;
    public static ShaderInstance shader;
    public static final int[] shaderTextures = new int[12];

    public static void disableDepthTest() { depthTest = false; }

    public static void enableDepthTest() { depthTest = true; }

    public static void depthMask(boolean flag) { depthMask = flag; }

    /**
     * Calls the supplier at once, where Blaze3D defers it off the render thread.
     */
    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }

    public static void setShaderTexture(int unit, int textureId) { shaderTextures[unit] = textureId; }
}
