/*
 * These tests check the two ways the mod reaches a mob: loading and a player's attack. On load,
 * ENTITY_LOAD listeners add one light goal, picked by which config list holds the mob. A torch hit
 * on a mob from the flee list pushes it, weakens it and gives it a new path target. Every world
 * comes from LoadedModTest with a torch at the origin, and config edits are undone after each
 * test.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.config.ModConfig;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ExampleModTest extends LoadedModTest {
    /** Loads the mob twice, as a chunk reload does, and names its goals with their priorities. */
    private static List<String> goalsAfterTwoLoads(Function<Level, Mob> type) {
        // eastOfTorch adds the mob through addFreshEntity, which already fires ENTITY_LOAD once.
        Mob mob = eastOfTorch(18000, type, 20.5);
        // A second load, so a goal added on every load would appear twice in the list.
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(mob, (ServerLevel) mob.level());
        // Each entry reads as goal class name, @, priority, such as FleeFromLightGoal@1.
        return mob.getGoalSelector().getAvailableGoals().stream().map(wrapped -> wrapped.getGoal().getClass().getSimpleName() + "@" + wrapped.getPriority()).toList();
    }

    @Test
    void loadedMobsGetTheirGoalOnce() {
        assertEquals(List.of("FleeFromLightGoal@1"), goalsAfterTwoLoads(Zombie::new));
        assertEquals(List.of("AttractToLightGoal@4"), goalsAfterTwoLoads(Creeper::new));
        // The goal is chosen from the live config at load time, so a creeper loaded after this
        // removal gets no light goal.
        ModConfig.get().attractMobIds.remove("minecraft:creeper");
        assertEquals(List.of(), goalsAfterTwoLoads(Creeper::new));
    }

    @Test
    void mobOnBothListsKeepsOnlyTheFleeGoal() {
        // With the zombie on both lists, only the flee goal at priority 1 is added, even across
        // two loads.
        ModConfig.get().attractMobIds.add("minecraft:zombie");
        assertEquals(List.of("FleeFromLightGoal@1"), goalsAfterTwoLoads(Zombie::new));
    }

    /** A player holding the item hits the mob two blocks east of it. */
    private static Mob hit(Function<Level, Mob> type, Item held) {
        // The player stands at 20.5 and the mob at 22.5, putting the mob two blocks east of the
        // player, far from the torch.
        Player player = eastOfTorch(18000, Player::new, 20.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        Mob mob = add(player.level(), type, 22.5);
        // The mod's handler must return PASS, so the attack isn't cancelled; the callback lets the
        // first non-PASS result decide.
        assertEquals(InteractionResult.PASS, player.attack(mob));
        return mob;
    }

    @Test
    void torchHitPushesWeakensAndSendsTheZombieAway() {
        Mob zombie = hit(Zombie::new, Items.TORCH);
        // Positive x is away from the player, who stands west of the zombie; the 1e-9 delta
        // absorbs floating-point error.
        assertEquals(0.7, zombie.getDeltaMovement().x, 1e-9);
        assertEquals(0.2, zombie.getDeltaMovement().y, 1e-9);
        var weakness = zombie.getEffect(MobEffects.WEAKNESS);
        assertEquals(40, weakness.getDuration());
        assertEquals(1, weakness.getAmplifier());
        // The zombie stands at block (22, 64, 0), so its path target lies 8 blocks further east,
        // away from the player.
        assertEquals(new BlockPos(30, 64, 0), zombie.getNavigation().getTargetPos());
    }

    @Test
    void noRepelWithAStickWhileRepelIsOffOrForAMobOffTheFleeList() {
        Mob stickHit = hit(Zombie::new, Items.STICK);
        // Both hits happen with repel still on: the stick doesn't trigger it, and the creeper is
        // only on the attract list.
        Mob creeper = hit(Creeper::new, Items.TORCH);
        // Only the third hit runs with repel off; none of the three hits pushes the mob up or
        // gives Weakness.
        ModConfig.get().enableTorchRepel = false;
        for (Mob mob : List.of(stickHit, creeper, hit(Zombie::new, Items.TORCH))) {
            assertEquals(0, mob.getDeltaMovement().y);
            assertFalse(mob.hasEffect(MobEffects.WEAKNESS));
        }
    }
}
