// Voice chat mod stand-in.
package de.maxhenkel.voicechat.api;

import de.maxhenkel.voicechat.api.events.EventRegistration;

public interface VoicechatPlugin {
    String getPluginId();

    /**
     * Abstract here; the real API gives a default.
     */
    void initialize(VoicechatApi api);

    void registerEvents(EventRegistration registration);
}
