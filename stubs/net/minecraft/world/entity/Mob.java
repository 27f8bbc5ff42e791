// Stand-in for Minecraft's Mob as Fabric leaves it once the mod's mixin (photophobicmobs.mixins.json)
// is applied: it implements MobAccessor and hands out its goalSelector field.
package net.minecraft.world.entity;

import com.example.mixin.MobAccessor;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity implements MobAccessor {
    protected GoalSelector goalSelector = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;

    public Mob(EntityType type, Level level) {
        super(type, level);
    }

    @Override
    public GoalSelector getGoalSelector() {
        return goalSelector;
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    public void tick() {
        goalSelector.tick();
        navigation.tick();
    }
}
