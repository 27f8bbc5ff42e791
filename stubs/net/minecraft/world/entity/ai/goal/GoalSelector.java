// Stand-in for Minecraft's goal selector.
package net.minecraft.world.entity.ai.goal;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    public Set<WrappedGoal> getAvailableGoals() {
        return availableGoals;
    }

    public void tick() {
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.isRunning() && !wrapped.getGoal().canContinueToUse()) wrapped.stop();
        }
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.isRunning()) continue;
            List<WrappedGoal> holders = availableGoals.stream()
                    .filter(other -> other.isRunning() && !Collections.disjoint(other.getGoal().getFlags(), wrapped.getGoal().getFlags()))
                    .toList();
            // Any running goal that shares a flag is stopped when its priority number is higher,
            // without the isInterruptable check the game makes.
            if (holders.stream().allMatch(other -> other.getPriority() > wrapped.getPriority()) && wrapped.getGoal().canUse()) {
                holders.forEach(WrappedGoal::stop);
                wrapped.start();
            }
        }
        for (WrappedGoal wrapped : availableGoals) {
            if (wrapped.isRunning()) wrapped.getGoal().tick();
        }
    }
}
