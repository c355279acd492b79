// Minecraft's block (stand-in)
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final Block AIR = new Block(true);
    public static final Block STONE = new Block(false);
    private final BlockState defaultState;

    /**
     * Minecraft's Block takes properties, not this flag.
     */
    public Block(boolean replaceable) {
        defaultState = new BlockState(this, replaceable);
    }

    public BlockState m_49966_() {
        return defaultState;
    }
}
