// Voice chat mod stand-in: one microphone frame.
package de.maxhenkel.voicechat.api.events;

public class ClientSoundEvent {
    private short[] rawAudio;

    public ClientSoundEvent(short[] rawAudio) { this.rawAudio = rawAudio; }

    public short[] getRawAudio() { return rawAudio; }

    public void setRawAudio(short[] rawAudio) { this.rawAudio = rawAudio; }
}
