// Stand-in for Minecraft's level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Night runs from 13000 to 23000 of each day, as in the game. */
    public boolean isDarkOutside() {
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }

    public boolean isBrightOutside() {
        return !isDarkOutside();
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public BlockState getBlockState(BlockPos pos) {
        // Unset positions read as air, with no world height limit.
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Each placed block gives its light less the Manhattan distance to it. */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            // Blocks in between don't stop the light as they do in the game, and the layer
            // argument is ignored.
            light = Math.max(light, block.getValue().getLightEmission() - block.getKey().distManhattan(pos));
        }
        return light;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
        return entities.stream().filter(type::isInstance).filter(entity -> entity.getBoundingBox().intersects(area)).map(type::cast).toList();
    }

    public void tick() {
        new ArrayList<>(entities).forEach(Entity::tick);
    }
}
