/*
 * Makes a mob run to a darker spot nearby. Four things can trigger it: block light above the flee
 * threshold, a player holding a configured light item, a dropped light item, or, when enabled,
 * fire or lava within 6 blocks. canUse checks these and scores a grid of dark candidates into
 * targetVec. start drops the mob's target, sets speed, effects and particles, and navigates. tick
 * redoes the whole search every 4 ticks, so the destination follows a moving source.
 * canContinueToUse keeps fleeing while any trigger remains or light stays above threshold minus 2.
 * isLightItem is also used by the attack handler.
 */
package com.example.ai;

import com.example.config.ModConfig;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FleeFromLightGoal extends Goal {
    protected final PathfinderMob mob;
    protected Vec3 targetVec;
    /**
     * Never reset between activations, so the first re-plan after start lands 1 to 4 ticks in.
     */
    private int tickCounter = 0;

    public FleeFromLightGoal(PathfinderMob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (this.mob.level().isClientSide()) return false;

        ModConfig config = ModConfig.get();
        BlockPos currentPos = this.mob.blockPosition();
        
        Player lightHoldingPlayer = findNearbyPlayerHoldingLight(config.fleeHeldLightRadius);
        ItemEntity droppedLightItem = findNearbyDroppedLightItem(config.fleeDroppedItemRadius);
        BlockPos fireLavaPos = config.fleeFromFireAndLava ? findNearbyFireOrLava(currentPos, 6) : null;
        int currentLight = this.mob.level().getBrightness(LightLayer.BLOCK, currentPos);

        // The comparison is <=, so light exactly at the threshold does not trigger on its own.
        if (currentLight <= config.fleeLightThreshold && lightHoldingPlayer == null && droppedLightItem == null && fireLavaPos == null) {
            return false;
        }

        Vec3 safePos = findSafeDarkEscapePos(currentPos, lightHoldingPlayer, droppedLightItem, fireLavaPos);
        // If every sampled spot is brighter than the threshold, the goal does not start even when
        // a trigger is present.
        if (safePos == null) return false;
        
        this.targetVec = safePos;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        // Finished navigation ends the goal even with triggers present; canUse can start it again
        // on a later check.
        if (this.mob.getNavigation().isDone()) return false;

        ModConfig config = ModConfig.get();

        if (findNearbyPlayerHoldingLight(config.fleeHeldLightRadius) != null) return true;
        if (findNearbyDroppedLightItem(config.fleeDroppedItemRadius) != null) return true;
        if (config.fleeFromFireAndLava && findNearbyFireOrLava(this.mob.blockPosition(), 6) != null) return true;

        BlockPos currentPos = this.mob.blockPosition();
        // The margin of 2 stops flicker: with a threshold of 7, fleeing starts above 7 but
        // continues down to light 6, stopping only at 5 or below.
        return this.mob.level().getBrightness(LightLayer.BLOCK, currentPos) > (config.fleeLightThreshold - 2);
    }

    @Override
    public void start() {
        // Clearing the target drops any attack in progress, and it keeps the attract goal's
        // living-target check from blocking.
        this.mob.setTarget(null);

        ModConfig config = ModConfig.get();
        double speed = config.fleeSpeed;
        
        // Babies get a capped speed and no Speed effect.
        if (this.mob.isBaby()) {
            speed = Math.min(config.fleeSpeed, 1.0D);
        } else if (config.enablePanicSpeedBoost) {
            // czas trwania = 40 ticków (2 sekundy), ambient = false, visible = false (bez cząsteczek efektu), showIcon = true
            this.mob.addEffect(new MobEffectInstance(MobEffects.SPEED, 40, 0, false, false, true));
        }

        if (config.enablePanicParticles && this.mob.level() instanceof ServerLevel serverLevel) {
            // Particles are sent from the server level so clients see them: 5 smoke puffs at eye
            // height, then one angry-villager mark 0.2 higher.
            serverLevel.sendParticles(ParticleTypes.SMOKE, 
                this.mob.getX(), this.mob.getY() + this.mob.getEyeHeight(), this.mob.getZ(), 
                5, 0.2D, 0.2D, 0.2D, 0.05D);
            serverLevel.sendParticles(ParticleTypes.ANGRY_VILLAGER, 
                this.mob.getX(), this.mob.getY() + this.mob.getEyeHeight() + 0.2D, this.mob.getZ(), 
                1, 0.1D, 0.1D, 0.1D, 0.0D);
        }

        if (this.targetVec != null) {
            this.mob.getNavigation().moveTo(this.targetVec.x, this.targetVec.y, this.targetVec.z, speed);
        }
    }

    @Override
    public void tick() {
        this.tickCounter++;
        // Each re-plan repeats every scan, 405 light reads here plus up to 245 block reads for
        // fire, and re-issues moveTo at the current speed rule.
        if (this.tickCounter % 4 == 0) {
            ModConfig config = ModConfig.get();
            BlockPos currentPos = this.mob.blockPosition();
            
            Player lightHoldingPlayer = findNearbyPlayerHoldingLight(config.fleeHeldLightRadius);
            ItemEntity droppedLightItem = findNearbyDroppedLightItem(config.fleeDroppedItemRadius);
            BlockPos fireLavaPos = config.fleeFromFireAndLava ? findNearbyFireOrLava(currentPos, 6) : null;

            Vec3 newSafePos = findSafeDarkEscapePos(currentPos, lightHoldingPlayer, droppedLightItem, fireLavaPos);
            if (newSafePos != null) {
                this.targetVec = newSafePos;
                double speed = this.mob.isBaby() ? Math.min(config.fleeSpeed, 1.0D) : config.fleeSpeed;
                this.mob.getNavigation().moveTo(this.targetVec.x, this.targetVec.y, this.targetVec.z, speed);
            }
        }
    }

    private Vec3 findSafeDarkEscapePos(BlockPos center, Player lightHoldingPlayer, ItemEntity droppedLightItem, BlockPos fireLavaPos) {
        ModConfig config = ModConfig.get();
        BlockPos bestPos = null;
        // Scores are never negative, since light is at most 15 and squared distance is at least 0,
        // so the first dark candidate always beats this seed.
        double bestScore = -99999.0D;

        // The reference point is the first one found among player, dropped item and fire or lava.
        // With none of them, it is the mob's own block, so plain brightness makes the mob run from
        // where it stands.
        Vec3 lightSourceVec = null;
        if (lightHoldingPlayer != null) {
            lightSourceVec = lightHoldingPlayer.position();
        } else if (droppedLightItem != null) {
            lightSourceVec = droppedLightItem.position();
        } else if (fireLavaPos != null) {
            lightSourceVec = Vec3.atBottomCenterOf(fireLavaPos);
        } else {
            lightSourceVec = Vec3.atBottomCenterOf(center);
        }

        // x and z take 9 values each (-8 to 8 by 2) and y takes 5, giving 405 candidates.
        for (int x = -8; x <= 8; x += 2) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -8; z <= 8; z += 2) {
                    BlockPos checkPos = center.offset(x, y, z);
                    int lightLevel = this.mob.level().getBrightness(LightLayer.BLOCK, checkPos);

                    // Candidates are filtered by light alone, and moveTo decides whether the mob
                    // can reach the chosen spot.
                    if (lightLevel <= config.fleeLightThreshold) {
                        Vec3 candidateVec = Vec3.atBottomCenterOf(checkPos);
                        double distFromLight = candidateVec.distanceToSqr(lightSourceVec);
                        // Each light step is worth 10 squared blocks. Light 2 at 6 blocks scores
                        // 130+36 = 166 and beats light 0 at 3 blocks (150+9 = 159). On a tie, the
                        // earlier candidate stays.
                        double score = (15 - lightLevel) * 10.0D + distFromLight;

                        if (score > bestScore) {
                            bestScore = score;
                            bestPos = checkPos;
                        }
                    }
                }
            }
        }
        return bestPos != null ? Vec3.atBottomCenterOf(bestPos) : null;
    }

    private BlockPos findNearbyFireOrLava(BlockPos center, int radius) {
        // Only even offsets are sampled: radius 6 covers -6 to 6 by 2, 7×5×7 = 245 blocks. The
        // first match in scan order is returned, not the nearest.
        for (int x = -radius; x <= radius; x += 2) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -radius; z <= radius; z += 2) {
                    BlockPos checkPos = center.offset(x, y, z);
                    BlockState state = this.mob.level().getBlockState(checkPos);
                    
                    if (state.is(Blocks.FIRE) || state.is(Blocks.SOUL_FIRE) || state.is(Blocks.LAVA)) {
                        return checkPos;
                    }
                }
            }
        }
        return null;
    }

    private Player findNearbyPlayerHoldingLight(double radius) {
        // inflate grows the box by the radius on every axis, so the search area is a box, not a
        // sphere. Either hand counts, and the first match in list order is returned.
        List<Player> nearbyPlayers = this.mob.level().getEntitiesOfClass(Player.class, this.mob.getBoundingBox().inflate(radius));
        for (Player player : nearbyPlayers) {
            if (player.isAlive() && (isLightItem(player.getMainHandItem()) || isLightItem(player.getOffhandItem()))) {
                return player;
            }
        }
        return null;
    }

    private ItemEntity findNearbyDroppedLightItem(double radius) {
        List<ItemEntity> droppedItems = this.mob.level().getEntitiesOfClass(ItemEntity.class, this.mob.getBoundingBox().inflate(radius));
        for (ItemEntity itemEntity : droppedItems) {
            if (itemEntity.isAlive() && isLightItem(itemEntity.getItem())) {
                return itemEntity;
            }
        }
        return null;
    }

    /**
     * Null or empty stacks are rejected before lookup; otherwise the item's registry id, such as
     * minecraft:torch, is matched against the configured set.
     */
    public static boolean isLightItem(ItemStack stack) {
        if (stack == null || stack.isEmpty()) return false;
        String itemId = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        return ModConfig.get().lightItemIds.contains(itemId);
    }
}
