/*
 * These tests drive the light goals by ticking the mob's world, with mobs placed east of a torch
 * at the origin at time 18000 for night or 6000 for day. Yes-or-no cases use setsOff, which ticks
 * once and asks whether navigation has a path. Longer runs tick 100 times and check final light,
 * position, effects or sent particles. Config flags changed here are reset after each test.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.config.ModConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class LightGoalsTest extends LoadedModTest {
    private static void tick(Mob mob, int ticks) {
        // Advances the mob's whole level, not the mob alone; a count of zero or less does nothing.
        for (int tick = 0; tick < ticks; tick++) mob.level().tick();
    }

    /** Whether the mob sets off somewhere on its first tick. */
    private static boolean setsOff(Mob mob) {
        tick(mob, 1);
        // Navigation that isn't done holds a path, so true means a goal picked a destination on
        // that tick.
        return !mob.getNavigation().isDone();
    }

    @Test
    void zombieByATorchRunsToTheDark() {
        // Two blocks from the torch's centre the zombie is well lit, so it must run.
        Zombie zombie = eastOfTorch(18000, Zombie::new, 2.5);
        tick(zombie, 100);
        // It must end two levels under the flee threshold, so stopping just one level under fails.
        assertTrue(zombie.level().getBrightness(LightLayer.BLOCK, zombie.blockPosition()) <= ModConfig.get().fleeLightThreshold - 2);
        assertEquals(40, zombie.getEffect(MobEffects.SPEED).getDuration());
        // containsAll ignores order and repeats, so each particle type only has to be sent at
        // least once.
        assertTrue(((ServerLevel) zombie.level()).sentParticles.containsAll(List.of(ParticleTypes.SMOKE, ParticleTypes.ANGRY_VILLAGER)));
    }

    @Test
    void babyFleesWithoutSpeedEffectAndAtMostSpeedOne() {
        Zombie baby = eastOfTorch(18000, Zombie::new, 2.5);
        baby.setBaby(true);
        tick(baby, 1);
        assertFalse(baby.hasEffect(MobEffects.SPEED));
        // The stand-in's navigation walks 0.2 blocks a tick at speed 1.
        assertTrue(baby.position().distanceToSqr(new Vec3(2.5, 64, 0.5)) <= 0.04 + 1e-9);
    }

    @Test
    void lightHeldInTheOffHandOrDroppedMakesAZombieInTheDarkFlee() {
        Zombie zombie = eastOfTorch(18000, Zombie::new, 20.5);
        // A player three blocks east holds the torch in its off hand only.
        add(zombie.level(), Player::new, 23.5).setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.TORCH));
        assertTrue(setsOff(zombie));
        // A fresh world, so the dropped lantern is the only light source near this second zombie.
        zombie = eastOfTorch(18000, Zombie::new, 20.5);
        zombie.level().addFreshEntity(new ItemEntity(zombie.level(), 23.5, 64, 0.5, new ItemStack(Items.LANTERN)));
        assertTrue(setsOff(zombie));
    }

    @Test
    void fireMakesAZombieInTheDarkFleeOnlyWhileFleeingFireIsOn() {
        for (boolean fleeFromFire : new boolean[] {true, false}) {
            ModConfig.get().fleeFromFireAndLava = fleeFromFire;
            // Each pass builds its own world, so the first pass's fire and zombie don't affect the
            // second.
            Zombie zombie = eastOfTorch(18000, Zombie::new, 20.5);
            // Six blocks off, the fire lights the zombie's spot to 9, under the flee threshold.
            zombie.level().setBlockAndUpdate(new BlockPos(26, 64, 0), Blocks.FIRE.defaultBlockState());
            assertEquals(fleeFromFire, setsOff(zombie));
        }
    }

    @Test
    void zombieInTheDarkWithNoSourceNearbyStays() {
        // Twenty blocks from the torch, with nothing else lit, no path is set.
        assertFalse(setsOff(eastOfTorch(18000, Zombie::new, 20.5)));
    }

    @Test
    void creeperInTheDarkWalksToTheTorch() {
        Creeper creeper = eastOfTorch(18000, Creeper::new, 12.5);
        tick(creeper, 100);
        // Coming from 12 blocks east, after 100 ticks the creeper's x is under 2, within 1.5 of
        // the torch's centre.
        assertTrue(creeper.getX() < 2);
    }

    @Test
    void creeperInItsOwnLightOrWithALiveTargetIsNotLured() {
        // Six blocks east the torch still lights the creeper, so it isn't lured.
        assertFalse(setsOff(eastOfTorch(18000, Creeper::new, 6.5)));
        Creeper creeper = eastOfTorch(18000, Creeper::new, 12.5);
        // The target player is never added to the level; it still counts because every Entity here
        // reports itself alive.
        creeper.setTarget(new Player(creeper.level()));
        assertFalse(setsOff(creeper));
    }

    @Test
    void spiderIsLuredOnlyAtNightUnlessNightOnlyIsOff() {
        // 6000 is noon; with spiderNightOnly on by default, the spider stays put.
        assertFalse(setsOff(eastOfTorch(6000, Spider::new, 12.5)));
        assertTrue(setsOff(eastOfTorch(18000, Spider::new, 12.5)));
        ModConfig.get().spiderNightOnly = false;
        assertTrue(setsOff(eastOfTorch(6000, Spider::new, 12.5)));
    }
}
