/*
 * Degrades client voice chat audio as health falls, using the intensity published by the screen
 * effect. The voice chat API calls registerEvents, which routes each client sound event to a
 * handler. The handler repeats samples, lowers bit depth and adds random noise, then replaces the
 * event's raw audio.
 */
package com.ixsara.healthequalsquality.voice;

import com.ixsara.healthequalsquality.HealthEqualsQualityMod;
import com.ixsara.healthequalsquality.client.HeqScreenFxClient;

import de.maxhenkel.voicechat.api.ForgeVoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatApi;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.events.ClientSoundEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;

import java.util.Random;

import net.minecraft.util.Mth;

@ForgeVoicechatPlugin
public class LowHpVoicechatPlugin implements VoicechatPlugin {

    private final Random rng = new Random();

    @Override
    public String getPluginId() {
        return HealthEqualsQualityMod.MODID;
    }

    @Override
    public void initialize(VoicechatApi api) {
        // no-op
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(ClientSoundEvent.class, this::onClientSound);
    }

    private void onClientSound(ClientSoundEvent e) {
        float strength = HeqScreenFxClient.getIntensity01();

        // Only apply effect when Low HP intensity is meaningful
        if (strength <= 0.02f) return;

        short[] pcm = e.getRawAudio();
        if (pcm == null || pcm.length == 0) return;

        // Map strength 0..1 => bit depth 15..8
        int crushBits = (int) Mth.lerp(strength, 15f, 8f);
        crushBits = Mth.clamp(crushBits, 6, 15);
        int step = 1 << (16 - crushBits);

        // Map strength to sample-hold 1..10
        int hold = (int) Mth.lerp(strength, 1f, 10f);
        hold = Mth.clamp(hold, 1, 20);

        // Noise 0..~10%
        float noise = Mth.lerp(strength, 0f, 0.10f);

        short[] out = new short[pcm.length];

        int held = 0;
        // Both start fresh for every event, so a hold never carries over from one audio buffer to
        // the next.
        int counter = 0;

        for (int i = 0; i < pcm.length; i++) {
            int s = pcm[i];

            if (counter == 0) held = s;
            counter = (counter + 1) % hold;
            s = held;

            // bitcrush
            s = (s / step) * step;

            // noise
            if (noise > 0f) {
                // Adds uniform noise within ±noise of full scale, for example up to about ±1638 at
                // strength 0.5.
                int n = (int) ((rng.nextFloat() * 2f - 1f) * Short.MAX_VALUE * noise);
                s += n;
            }

            // Clamping before the cast to short stops large noise values from wrapping around to
            // the opposite sign.
            out[i] = (short) Mth.clamp(s, Short.MIN_VALUE, Short.MAX_VALUE);
        }

        e.setRawAudio(out);
    }
}
