// Minecraft stand-in: IOException when the resource is absent.
package net.minecraft.server.packs.resources;

public interface ResourceProvider {
    java.io.InputStream open(net.minecraft.resources.ResourceLocation location) throws java.io.IOException;
}
