/*
 * Mod entry point that wires every content registry into loading. The constructor hands the mod
 * event bus to each registry so that its deferred entries are created when the loader fires
 * registry events. It then subscribes the charge explosion handler to the global game bus. id
 * builds resource locations in the mod's namespace.
 */
package com.github.lanrebex.draconicspells;

import com.github.lanrebex.draconicspells.effect.EffectRegistry;
import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.event.DSDragonChargeFireExplosionDetonate;
import com.github.lanrebex.draconicspells.spells.regisrty.DSAttributeRegistry;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSchoolRegistry;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSpellRegistry;
import com.github.lanrebex.draconicspells.util.DSSoundRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Draconic_spells.MODID)
public class Draconic_spells {
    public static final String MODID = "draconic_spells";

    public Draconic_spells() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        EffectRegistry.register(modEventBus);
        EntityRegistry.register(modEventBus);
        DSAttributeRegistry.register(modEventBus);
        DSSchoolRegistry.register(modEventBus);
        DSSoundRegistry.register(modEventBus);
        DSSpellRegistry.register(modEventBus);
        // Passing the class rather than an instance subscribes only its static event handler
        // methods.
        MinecraftForge.EVENT_BUS.register(DSDragonChargeFireExplosionDetonate.class);
    }

    /**
     * For example, id("fire_dragon_charge") gives draconic_spells:fire_dragon_charge, and the
     * tests look up every registry entry this way.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
