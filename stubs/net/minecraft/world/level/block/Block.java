// Stand-in for Minecraft's block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final int lightEmission;
    private final BlockState defaultState = new BlockState(this);

    public Block(int lightEmission) {
        this.lightEmission = lightEmission;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
