// Stand-in for Minecraft's spider.
package net.minecraft.world.entity.monster.spider;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Registers none of the game spider's AI goals.
 */
public class Spider extends PathfinderMob {
    public Spider(Level level) {
        super(EntityType.SPIDER, level);
    }
}
