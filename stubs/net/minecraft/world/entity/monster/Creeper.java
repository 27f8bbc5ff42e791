// Stand-in for Minecraft's creeper.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Registers none of the game creeper's AI goals.
 */
public class Creeper extends PathfinderMob {
    public Creeper(Level level) {
        super(EntityType.CREEPER, level);
    }
}
