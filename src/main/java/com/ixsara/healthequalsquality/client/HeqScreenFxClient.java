/*
 * Draws a full-screen shader pass over the rendered world that grows stronger as the local
 * player's health falls. The nested mod-bus class builds the heq_screen core shader when shaders
 * are registered and stores it in a static field, and the render handler does nothing while that
 * field is unset. Once per frame, at the after-level stage, the handler eases a smoothed intensity
 * toward a target derived from health. It publishes that value through getIntensity01 for other
 * code such as the voice plugin, then binds the main target's color texture, sets the uniforms and
 * draws one quad.
 */
package com.ixsara.healthequalsquality.client;

import com.ixsara.healthequalsquality.HealthEqualsQualityMod;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

@EventBusSubscriber(modid = HealthEqualsQualityMod.MODID, value = Dist.CLIENT)
public class HeqScreenFxClient {

    /**
     * Assigned by the registration callback and null until then; the render handler returns early
     * while it is null.
     */
    private static ShaderInstance SHADER;

    /**
     * Smoothed intensity in 0..1 that persists between frames and changes only inside the
     * after-level handler.
     */
    private static float smooth = 0f;

    public static float getIntensity01() {
        return smooth;
    }

    @EventBusSubscriber(modid = HealthEqualsQualityMod.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void onRegisterShaders(RegisterShadersEvent e) throws IOException {
            e.registerShader(
                    new ShaderInstance(
                            e.getResourceProvider(),
                            ResourceLocation.fromNamespaceAndPath(HealthEqualsQualityMod.MODID, "heq_screen"),
                            DefaultVertexFormat.POSITION_TEX
                    ),
                    s -> SHADER = s
            );
            System.out.println("[HEQ] Core shader loaded: heq_screen");
        }
    }

    @SubscribeEvent
    public static void onRenderStage(RenderLevelStageEvent e) {
        // The event fires for several stages, so only AFTER_LEVEL draws; this keeps smoothing to
        // one step per frame.
        if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        // If shader didn't load, do nothing
        if (SHADER == null) return;

        // Must have a valid main target
        if (mc.getMainRenderTarget() == null) return;

        // ---- HP strength (smooth) ----
        float hp = mc.player.getHealth();
        float max = mc.player.getMaxHealth();
        // A zero or negative max health counts as full health, which also avoids dividing by zero.
        float pct = (max <= 0f) ? 1f : (hp / max);

        float target = 1f - pct;
        // Fade-in curve
        target = (float) Math.pow(Mth.clamp(target, 0f, 1f), 2.8f);

        float speedDown = 0.10f; // how fast it rises when HP drops
        float speedUp   = 0.05f; // how fast it fades when healing
        float speed = (target > smooth) ? speedDown : speedUp;
        // Each frame closes a fixed share of the remaining gap, 10% while rising and 5% while
        // falling, so moving from 0 toward 0.74 reaches about 0.074 after one frame.
        smooth = Mth.lerp(speed, smooth, target);
        smooth = Mth.clamp(smooth, 0f, 1f);

        // If basically zero, skip rendering
        if (smooth < 0.01f) return;

        // ---- Main target color texture ----
        int texId = mc.getMainRenderTarget().getColorTextureId();
        // Texture id 0 is not a real texture in OpenGL, so there is nothing to sample.
        if (texId == 0) return;

        // ---- Low HP edge curves ----
        float halfHeart01  = (max <= 0f) ? 0.05f : (1f / max);        // 1 half-heart
        // With max health 20 these are 1/20 = 0.05 and 10/20 = 0.5, the same values used as
        // fallbacks when max is not positive.
        float fiveHearts01 = (max <= 0f) ? 0.50f : (10f / max);       // 5 hearts (10 half-hearts)

        // ---- Draw full-screen distortion pass ----
        RenderSystem.disableDepthTest();
        // Depth testing and depth writes are off so the quad covers everything without touching
        // the depth buffer; both are turned back on after the draw.
        RenderSystem.depthMask(false);

        RenderSystem.setShader(() -> SHADER);
        RenderSystem.setShaderTexture(0, texId);

        // Strength uniform
        Uniform uStrength = SHADER.getUniform("Strength");
        // Each uniform is looked up by name and set only if the shader declares it, so a shader
        // without one still draws.
        if (uStrength != null) uStrength.set(smooth);

        // Texel size uniform
        Uniform uTexel = SHADER.getUniform("TexelSize");
        if (uTexel != null) {
            float rw = mc.getMainRenderTarget().width;
            float rh = mc.getMainRenderTarget().height;
            // This is the size of one texel in UV units; a 1920x1080 target gives 1/1920 by
            // 1/1080.
            if (rw > 0 && rh > 0) uTexel.set(1f / rw, 1f / rh);
        }

        // Low HP uniforms
        Uniform uHp01 = SHADER.getUniform("Hp01");
        // Hp01 receives the raw health fraction rather than the smoothed strength, so it follows
        // health changes at once.
        if (uHp01 != null) uHp01.set(Mth.clamp(pct, 0f, 1f));

        Uniform uHalf = SHADER.getUniform("HalfHeart01");
        if (uHalf != null) uHalf.set(Mth.clamp(halfHeart01, 0f, 1f));

        Uniform uFive = SHADER.getUniform("FiveHearts01");
        if (uFive != null) uFive.set(Mth.clamp(fiveHearts01, 0f, 1f));

        // Fullscreen quad in NDC space
        Tesselator tess = Tesselator.getInstance();
        BufferBuilder bb = tess.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX);

        // The corners span clip space -1..1 with UVs 0..1, so the quad fills the screen and maps
        // the texture across it once.
        bb.addVertex(-1, -1, 0).setUv(0, 0);
        bb.addVertex( 1, -1, 0).setUv(1, 0);
        bb.addVertex( 1,  1, 0).setUv(1, 1);
        bb.addVertex(-1,  1, 0).setUv(0, 1);

        // Builds the vertex data and draws it with the shader and texture set above.
        BufferUploader.drawWithShader(bb.buildOrThrow());

        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    }
}
