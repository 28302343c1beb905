package com.ixsara.healthequalsquality;

import static org.junit.Assert.*;

import com.ixsara.healthequalsquality.client.HeqScreenFxClient;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferUploader;
import host.StandInClient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import org.junit.Test;

public class JobsTest {
    private static final IEventBus BUS = StandInClient.loadMod();

    // The intensity is static, so each test first renders the frames it needs.
    private static float frames(float health, float maxHealth, int count) {
        StandInClient.enterWorld(health, maxHealth);
        for (int i = 0; i < count; i++) StandInClient.renderFrame(BUS);
        return HeqScreenFxClient.getIntensity01();
    }

    @Test
    public void lowHealthDrawsTheLoadedShaderOverTheMainTarget() {
        BufferUploader.lastDrawn = null;
        // Strength is the settled intensity, TexelSize is one over the 854 by 480 target, and the
        // last three are 5, 1 and 10 over the maximum of 20.
        float[][] expected = {{frames(5, 20, 40)}, {1 / 854f, 1 / 480f}, {0.25f}, {0.05f}, {0.5f}};
        String[] names = {"Strength", "TexelSize", "Hp01", "HalfHeart01", "FiveHearts01"};
        for (int i = 0; i < 5; i++) assertArrayEquals(expected[i], RenderSystem.shader.getUniform(names[i]).values, 1e-6f);
        assertEquals(4, BufferUploader.lastDrawn.vertices);
        assertEquals(1, RenderSystem.shaderTextures[0]);
        assertTrue(RenderSystem.depthTest && RenderSystem.depthMask);
    }

    @Test
    public void intensityRisesByATenthFallsByATwentiethOnlyAtAfterLevelAndDrawsFromOnePercent() {
        float low = frames(20, 20, 200);
        BufferUploader.lastDrawn = null;
        float risen = frames(18, 20, 1);
        // One frame moves a tenth of the way to 0.1^2.8 (about 0.00158), where 0.1 is 1 - 18/20.
        assertEquals(low + 0.1f * ((float) Math.pow(0.1, 2.8) - low), risen, 1e-7f);
        assertNull(BufferUploader.lastDrawn);
        // AFTER_SKY alone must not step the intensity, or the next check would be off by one step.
        BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY));
        // A maximum health of 0 makes this frame fall by a twentieth.
        assertEquals(risen * 0.95f, frames(1, 0, 1), 1e-7f);
    }

    @Test
    public void audioIsHeldAndCrushedWithinTheNoiseWithoutWrappingOnlyAboveTwoPercent() {
        frames(0, 20, 200);
        short[] in = new short[180];
        for (int i = 0; i < 180; i++) in[i] = (short) (i == 1 ? 0 : i < 90 ? 32767 : -32768);
        short[] out = StandInClient.passAudio(in);
        assertEquals(0, in[1]);
        // Each output lies within 3277 of 32512 or -32768, so full-scale input never wraps its
        // sign.
        for (int i = 0; i < 180; i++) assertEquals(i < 90 ? 32512 : -32768, out[i], 3277);
        short[] empty = {};
        assertSame(empty, StandInClient.passAudio(empty));
        assertTrue(frames(20, 20, 100) <= 0.02f);
        // Once intensity is 0.02 or less, the very array passed in comes back.
        assertSame(in, StandInClient.passAudio(in));
    }
}
