package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.example.ai.FleeFromLightGoal;

import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.monster.zombie.Zombie;

import org.junit.jupiter.api.Test;

class ExampleModTest {
    @Test
    void loadedZombieGetsTheFleeGoalAtPriorityOne() {
        Zombie zombie = LoadedMod.add(LoadedMod.level(18000), Zombie::new, 0, 64, 0);
        assertEquals(1, zombie.getGoalSelector().getAvailableGoals().size());
        WrappedGoal goal = zombie.getGoalSelector().getAvailableGoals().iterator().next();
        assertInstanceOf(FleeFromLightGoal.class, goal.getGoal());
        assertEquals(1, goal.getPriority());
    }
}
