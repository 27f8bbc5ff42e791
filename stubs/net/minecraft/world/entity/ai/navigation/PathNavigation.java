// Stand-in for Minecraft's navigation: a straight line to the target, no pathfinding.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    /** Blocks walked a tick at speed 1, near a zombie's pace. */
    private static final double STEP = 0.2D;
    private final Mob mob;
    private Vec3 target;
    private double speed;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        // Always true, whereas the game's moveTo returns false when no path is found.
        return true;
    }

    public boolean isDone() {
        return target == null;
    }

    public BlockPos getTargetPos() {
        return target == null ? null : BlockPos.containing(target.x, target.y, target.z);
    }

    public void tick() {
        if (target == null) return;
        double reach = STEP * speed;
        if (target.distanceToSqr(mob.position()) <= reach * reach) {
            mob.setPos(target.x, target.y, target.z);
            target = null;
            return;
        }
        // Height is stepped too, so the mob moves through air and blocks alike.
        Vec3 step = target.subtract(mob.position()).normalize().scale(reach);
        mob.setPos(mob.getX() + step.x, mob.getY() + step.y, mob.getZ() + step.z);
    }
}
