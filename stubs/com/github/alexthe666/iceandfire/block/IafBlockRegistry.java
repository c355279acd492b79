// Ice and Fire's blocks: dragon ice (stand-in)
package com.github.alexthe666.iceandfire.block;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafBlockRegistry {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "iceandfire");
    /**
     * Built as Block(false), unlike Minecraft's Block, whose constructor takes a Properties
     * object.
     */
    public static final RegistryObject<Block> DRAGON_ICE = BLOCKS.register("dragon_ice", () -> new Block(false));
}
