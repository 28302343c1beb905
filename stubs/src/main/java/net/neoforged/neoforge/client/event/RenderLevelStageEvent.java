// NeoForge stand-in: posted on the game bus for each stage of a frame.
package net.neoforged.neoforge.client.event;

public class RenderLevelStageEvent extends net.neoforged.bus.api.Event {
    private final Stage stage;

    public RenderLevelStageEvent(Stage stage) { this.stage = stage; }

    public Stage getStage() { return stage; }

    public enum Stage { AFTER_SKY, AFTER_LEVEL }
}
