/*
 * Walks a mob in low block light toward the brightest nearby spot. canUse runs only on the server
 * and only for a mob with no living target. Spiders may be limited to night, and the light at the
 * mob must be at or below the attract threshold. If all of that holds, canUse searches a grid and
 * stores the winner in targetPos. start navigates there once, and the goal ends when a living
 * target appears or navigation finishes. Only the block light layer is read, so daylight never
 * attracts.
 */
package com.example.ai;

import com.example.config.ModConfig;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.level.LightLayer;

public class AttractToLightGoal extends Goal {
    protected final PathfinderMob mob;
    protected BlockPos targetPos;

    public AttractToLightGoal(PathfinderMob mob) {
        this.mob = mob;
        // Only MOVE is claimed, so look goals keep running alongside.
        this.setFlags(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (this.mob.level().isClientSide()) return false;
        if (this.mob.getTarget() != null && this.mob.getTarget().isAlive()) return false;

        ModConfig config = ModConfig.get();

        if (this.mob instanceof Spider && config.spiderNightOnly && !isNightTime()) return false;

        BlockPos mobPos = this.mob.blockPosition();
        int currentLight = this.mob.level().getBrightness(LightLayer.BLOCK, mobPos);
        // With a threshold of 5, a mob standing in light 6 never searches.
        if (currentLight > config.attractLightThreshold) return false;

        BlockPos bestLightPos = findBrightestBlockNearby(mobPos, config.searchRadius);
        if (bestLightPos == null) {
            return false;
        }
        
        // targetPos is only assigned here, so it stays set once found, and canContinueToUse ends
        // on navigation state.
        targetPos = bestLightPos;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (this.mob.getTarget() != null && this.mob.getTarget().isAlive()) return false;
        return !this.mob.getNavigation().isDone() && targetPos != null;
    }

    @Override
    public void start() {
        if (targetPos != null) {
            double speed = ModConfig.get().attractSpeed;
            this.mob.getNavigation().moveTo(targetPos.getX() + 0.5, targetPos.getY(), targetPos.getZ() + 0.5, speed);
        }
    }

    /**
     * The day or night query (isNight/isDay, or isDarkOutside/isBrightOutside in 1.21.11) is
     * found by reflection on the level's public methods, and the first
     * matching method wins. If none is found or every call throws, this returns true, so the
     * night-only spider gate stays open.
     */
    private boolean isNightTime() {
        var level = this.mob.level();
        for (java.lang.reflect.Method m : level.getClass().getMethods()) {
            String name = m.getName().toLowerCase();
            if ((name.contains("isnight") || name.equals("isdarkoutside")) && m.getParameterCount() == 0 && m.getReturnType() == boolean.class) {
                try { return (boolean) m.invoke(level); } catch (Exception e) {}
            }
            if ((name.contains("isday") || name.equals("isbrightoutside")) && m.getParameterCount() == 0 && m.getReturnType() == boolean.class) {
                try { return !(boolean) m.invoke(level); } catch (Exception e) {}
            }
        }
        return true;
    }

    private BlockPos findBrightestBlockNearby(BlockPos center, int radius) {
        BlockPos bestPos = null;
        // Seeding with the mob's own light means a spot must be strictly brighter and at least 8
        // to win; ties keep the first one scanned.
        int maxLight = this.mob.level().getBrightness(LightLayer.BLOCK, center);

        // x and z step by 3: radius 6 samples -6,-3,0,3,6, giving 5×7×5 = 175 reads. Radius 0 only
        // compares the mob's column against itself and returns null.
        for (int x = -radius; x <= radius; x += 3) {
            for (int y = -3; y <= 3; y++) {
                for (int z = -radius; z <= radius; z += 3) {
                    BlockPos checkPos = center.offset(x, y, z);
                    int lightLevel = this.mob.level().getBrightness(LightLayer.BLOCK, checkPos);
                    
                    if (lightLevel > maxLight && lightLevel >= 8) {
                        maxLight = lightLevel;
                        bestPos = checkPos;
                    }
                }
            }
        }
        return bestPos;
    }
}
