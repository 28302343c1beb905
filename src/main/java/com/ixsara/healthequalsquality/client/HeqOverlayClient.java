/*
 * Holds a static smoothed intensity exposed through a getter and marks a method as a subscriber to
 * the post-GUI render event; that method's body is empty.
 */
package com.ixsara.healthequalsquality.client;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

public class HeqOverlayClient {

    private static float smooth = 0f;

    public static float getIntensity01() {
        return smooth;
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post e) {
    }
}
