// Stand-in for Minecraft's effect instance.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffects getEffect, int getDuration, int getAmplifier) {
    /**
     * Drops ambient, visible and showIcon, which Minecraft keeps.
     */
    public MobEffectInstance(MobEffects effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect, duration, amplifier);
    }
}
