// Minecraft stand-in: the host sets its fields.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.client.player.LocalPlayer player;
    /**
     * A bare Object, where the game has ClientLevel.
     */
    public Object level;
    public RenderTarget mainRenderTarget;

    public static Minecraft getInstance() { return INSTANCE; }

    public RenderTarget getMainRenderTarget() { return mainRenderTarget; }
}
