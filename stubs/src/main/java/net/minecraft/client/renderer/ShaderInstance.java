// Minecraft stand-in: reads the JSON and programs as the game does, compiles nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.Uniform;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

public class ShaderInstance {
    private record Json(String vertex, String fragment, Uniform[] uniforms) {}

    private final Map<String, Uniform> uniforms = new HashMap<>();

    /**
     * The format is ignored, and only vertex, fragment and uniforms are read; the game also reads
     * samplers and attributes.
     */
    public ShaderInstance(ResourceProvider provider, ResourceLocation location, com.mojang.blaze3d.vertex.VertexFormat format) throws IOException {
        Json json;
        try (InputStream in = open(provider, location.namespace() + ":" + location.path() + ".json")) {
            json = new com.google.gson.Gson().fromJson(new InputStreamReader(in), Json.class);
        }
        open(provider, json.vertex() + ".vsh").close();
        open(provider, json.fragment() + ".fsh").close();
        for (Uniform uniform : json.uniforms()) uniforms.put(uniform.name, uniform);
    }

    private static InputStream open(ResourceProvider provider, String file) throws IOException {
        String[] id = file.split(":");
        return provider.open(ResourceLocation.fromNamespaceAndPath(id[0], "shaders/core/" + id[1]));
    }

    public Uniform getUniform(String name) { return uniforms.get(name); }
}
