// Stand-in for Minecraft's particle types.
package net.minecraft.core.particles;

public enum ParticleTypes {
    SMOKE, ANGRY_VILLAGER
}
