// Stand-in for Minecraft's light layers; only block light is modelled.
package net.minecraft.world.level;

public enum LightLayer {
    BLOCK
}
