// Stand-in for Minecraft's random position finder, without randomness.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public final class DefaultRandomPos {
    /** The point radius blocks on from the mob, on the level line from away through the mob. */
    public static Vec3 getPosAway(PathfinderMob mob, int radius, int verticalDistance, Vec3 away) {
        // verticalDistance is ignored; Minecraft uses it.
        Vec3 direction = new Vec3(mob.getX() - away.x, 0, mob.getZ() - away.z).normalize();
        if (direction.x == 0 && direction.z == 0) return null;
        return mob.position().add(direction.x * radius, 0, direction.z * radius);
    }
}
