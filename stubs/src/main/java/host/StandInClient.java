// Stand-in for NeoForge and the voice chat mod: loads the mod, renders frames, passes it audio.
package host;

import com.ixsara.healthequalsquality.HealthEqualsQualityMod;
import com.ixsara.healthequalsquality.client.HeqScreenFxClient;
import com.ixsara.healthequalsquality.voice.LowHpVoicechatPlugin;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferUploader;
import de.maxhenkel.voicechat.api.events.ClientSoundEvent;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

public class StandInClient {
    public static void main(String[] args) {
        IEventBus gameBus = loadMod();
        enterWorld(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
        for (int i = 0; i < 60; i++) renderFrame(gameBus);
        System.out.println("intensity " + HeqScreenFxClient.getIntensity01());
        if (BufferUploader.lastDrawn != null) {
            System.out.println(BufferUploader.lastDrawn.vertices + " vertices, texture " + RenderSystem.shaderTextures[0]);
            for (String name : List.of("Strength", "TexelSize", "Hp01", "HalfHeart01", "FiveHearts01")) {
                System.out.println(name + " " + Arrays.toString(RenderSystem.shader.getUniform(name).values));
            }
        }
        short[] audio = new short[args.length - 2];
        for (int i = 0; i < audio.length; i++) audio[i] = Short.parseShort(args[i + 2]);
        System.out.println("audio " + Arrays.toString(passAudio(audio)));
    }

    public static IEventBus loadMod() {
        new HealthEqualsQualityMod();
        IEventBus gameBus = BusBuilder.builder().build();
        IEventBus modBus = BusBuilder.builder().build();
        // Registers only these two classes, by their bus attribute, where NeoForge scans for every
        // annotated class.
        for (Class<?> type : List.of(HeqScreenFxClient.class, HeqScreenFxClient.ModBusEvents.class)) {
            (type.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
        }
        // Shaders come from the classpath under /assets/, not from the game's resource packs.
        modBus.post(new RegisterShadersEvent(location -> Optional.ofNullable(StandInClient.class.getResourceAsStream(
                "/assets/" + location.namespace() + "/" + location.path())).orElseThrow(FileNotFoundException::new)));
        return gameBus;
    }

    public static void enterWorld(float health, float maxHealth) {
        Minecraft mc = Minecraft.getInstance();
        mc.player = new net.minecraft.client.player.LocalPlayer(health, maxHealth);
        mc.level = new Object();
        mc.mainRenderTarget = new com.mojang.blaze3d.pipeline.RenderTarget(854, 480, 1);
    }

    public static void renderFrame(IEventBus gameBus) {
        // Posts only these stages, once each, with no camera or matrices as NeoForge's event
        // carries.
        for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) gameBus.post(new RenderLevelStageEvent(stage));
    }

    // Loads the plug-in and hands it one microphone frame.
    @SuppressWarnings("unchecked")
    public static short[] passAudio(short[] samples) {
        Consumer<?>[] listener = new Consumer<?>[1];
        LowHpVoicechatPlugin plugin = new LowHpVoicechatPlugin();
        // Null where the voice chat mod passes its API.
        plugin.initialize(null);
        plugin.registerEvents(new EventRegistration() {
            public <T> void registerEvent(Class<T> type, Consumer<T> onEvent) { listener[0] = onEvent; }
        });
        ClientSoundEvent sound = new ClientSoundEvent(samples);
        ((Consumer<ClientSoundEvent>) listener[0]).accept(sound);
        return sound.getRawAudio();
    }
}
