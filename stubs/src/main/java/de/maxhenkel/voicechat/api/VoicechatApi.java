// Voice chat mod stand-in.
package de.maxhenkel.voicechat.api;

public interface VoicechatApi {}
