// Voice chat mod stand-in.
package de.maxhenkel.voicechat.api.events;

public interface EventRegistration {
    <T> void registerEvent(Class<T> type, java.util.function.Consumer<T> listener);
}
