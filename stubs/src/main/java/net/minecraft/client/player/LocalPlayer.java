// Minecraft stand-in.
package net.minecraft.client.player;

/**
 * Health is fixed at construction here.
 */
public record LocalPlayer(float health, float maxHealth) {
    public float getHealth() { return health; }

    public float getMaxHealth() { return maxHealth; }
}
