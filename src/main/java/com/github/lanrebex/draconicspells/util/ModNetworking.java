/*
 * Creates one SimpleChannel named draconic_spells:main and registers the rotation packet on it.
 * CHANNEL stays null until init runs.
 */
package com.github.lanrebex.draconicspells.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    public static SimpleChannel CHANNEL;

    public static void init() {
        // Client and server accept only the version string 1.0.
        CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("draconic_spells", "main"),
                () -> "1.0",
                version -> "1.0".equals(version),
                version -> "1.0".equals(version)
        );
        registerPackets();
    }

    public static void registerPackets() {
        // Ids follow registration order, so SetEntityRotationPacket gets 0, and both sides must
        // register in the same sequence.
        int id = 0;
        CHANNEL.registerMessage(
                id++,
                SetEntityRotationPacket.class,
                SetEntityRotationPacket::toBytes,
                SetEntityRotationPacket::new,
                SetEntityRotationPacket::handle
        );
    }
}
