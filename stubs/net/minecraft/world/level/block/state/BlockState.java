// Minecraft's block state (stand-in)
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block, boolean replaceable) {
    public Block m_60734_() {
        return block;
    }

    public boolean m_247087_() {
        return replaceable;
    }
}
