#version 150

uniform sampler2D Sampler0;
uniform float Strength, Hp01, HalfHeart01, FiveHearts01;
uniform vec2 TexelSize;

in vec2 texCoord;
out vec4 fragColor;

void main() {
    // Pixelate and posterise by Strength; darken the edges as Hp01 falls.
    vec2 block = TexelSize * (1.0 + 7.0 * Strength);
    float levels = 32.0 - 28.0 * Strength;
    vec3 color = floor(texture(Sampler0, (floor(texCoord / block) + 0.5) * block).rgb * levels) / levels;
    float low = clamp((FiveHearts01 - Hp01) / max(FiveHearts01 - HalfHeart01, 0.001), 0.0, 1.0);
    fragColor = vec4(color * (1.0 - low * smoothstep(0.3, 0.75, length(texCoord - 0.5))), 1.0);
}
