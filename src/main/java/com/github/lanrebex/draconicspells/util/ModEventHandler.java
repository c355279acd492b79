/*
 * Listens on the mod bus for common setup and then calls ModNetworking.init, which creates the
 * network channel and registers its packets.
 */
package com.github.lanrebex.draconicspells.util;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "draconic_spells", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventHandler {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {

        ModNetworking.init();
    }
}
