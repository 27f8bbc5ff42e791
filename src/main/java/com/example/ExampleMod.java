/*
 * Gives mobs light-driven behaviour when the mod initializes. Each loading PathfinderMob whose
 * entity-type registry id appears in a config list gets a flee or an attract goal. A player who
 * hits a listed flee mob while holding a light item drives it back. Both handlers share the one
 * config object fetched at the start of onInitialize.
 */
package com.example;

import com.example.ai.AttractToLightGoal;
import com.example.ai.FleeFromLightGoal;
import com.example.config.ModConfig;
import com.example.mixin.MobAccessor;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExampleMod implements ModInitializer {
	public static final String MOD_ID = "photophobicmobs";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
    LOGGER.info("Initializing Photophobic Mobs Mod...");
    ModConfig config = ModConfig.get();

    ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
        if (entity instanceof PathfinderMob mob) {
            MobAccessor accessor = (MobAccessor) mob;
            String mobId = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();
            // These scans read goals already on the mob, so a load event that fires again on the
            // same goal selector does not add a second copy.
            boolean hasFleeGoal = accessor.getGoalSelector().getAvailableGoals().stream().anyMatch(wrapped -> wrapped.getGoal() instanceof FleeFromLightGoal);
            boolean hasAttractGoal = accessor.getGoalSelector().getAvailableGoals().stream().anyMatch(wrapped -> wrapped.getGoal() instanceof AttractToLightGoal);

            // A mob listed in both sets only gets the flee goal, on every load.
            if (config.fleeMobIds.contains(mobId) && !hasFleeGoal) {
                // Lower numbers win in the goal selector, so fleeing at 1 overrides most goals,
                // while attraction at 4 yields to any goal ranked above it.
                accessor.getGoalSelector().addGoal(1, new FleeFromLightGoal(mob));
            } else if (!config.fleeMobIds.contains(mobId) && config.attractMobIds.contains(mobId) && !hasAttractGoal) {
                accessor.getGoalSelector().addGoal(4, new AttractToLightGoal(mob));
            }
        }
    });

    AttackEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
        if (!level.isClientSide() && entity instanceof PathfinderMob mob) {
            ItemStack heldItem = player.getItemInHand(hand);
            if (config.enableTorchRepel && FleeFromLightGoal.isLightItem(heldItem)) {
                String mobId = BuiltInRegistries.ENTITY_TYPE.getKey(mob.getType()).toString();
                if (config.fleeMobIds.contains(mobId)) {
                    // Player at (0,64,0) and mob at (3,64,4) normalize to (0.6,0,0.8), giving a
                    // push of (0.42, 0.2, 0.56); the 0.2 lift is fixed.
                    Vec3 knockbackVec = mob.position().subtract(player.position()).normalize().scale(0.7D);
                    mob.push(knockbackVec.x, 0.2D, knockbackVec.z);
                    mob.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 40, 1));
                    
                    // A random spot within 8 blocks across and 5 vertically, away from the player;
                    // if it is null, the mob is only pushed and weakened.
                    Vec3 awayPos = net.minecraft.world.entity.ai.util.DefaultRandomPos.getPosAway(mob, 8, 5, player.position());
                    if (awayPos != null) {
                        double speed = mob.isBaby() ? Math.min(config.fleeSpeed, 1.0D) : config.fleeSpeed;
                        mob.getNavigation().moveTo(awayPos.x, awayPos.y, awayPos.z, speed);
                    }
                }
            }
        }
        // PASS lets the hit go through normally.
        return net.minecraft.world.InteractionResult.PASS;
    });
}

	/**
	 * id("glow") becomes photophobicmobs:glow.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}
