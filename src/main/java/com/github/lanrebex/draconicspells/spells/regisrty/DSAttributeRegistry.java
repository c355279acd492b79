/*
 * Registers a magic resist and a spell power attribute for each of the fire dragon and ice dragon,
 * all through one deferred register. On the mod bus it adds every registered attribute to each
 * entity type in the attribute modification event. Nothing is registered until register(eventBus)
 * is called.
 */
package com.github.lanrebex.draconicspells.spells.regisrty;

import io.redspace.ironsspellbooks.api.attribute.MagicRangedAttribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "draconic_spells", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DSAttributeRegistry{

    /**
     * Must stay above the RegistryObject fields, because static fields initialize in textual order
     * and the helpers would otherwise see ATTRIBUTES as null.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "draconic_spells");

    public static final RegistryObject<Attribute> FIRE_DRAGON_MAGIC_RESIST = registerResistanceAttribute("firedragon");
    public static final RegistryObject<Attribute> FIRE_DRAGON_SPELL_POWER = registerPowerAttribute ("firedragon");

    public static final RegistryObject<Attribute> ICE_DRAGON_MAGIC_RESIST = registerResistanceAttribute("icedragon");
    public static final RegistryObject<Attribute> ICE_DRAGON_SPELL_POWER = registerPowerAttribute ("icedragon");

    @SubscribeEvent
    public static void modifyEntityAttributes(EntityAttributeModificationEvent event){
        // Every entry is added to every listed type, so a newly registered attribute reaches all
        // of them with no change here; with 4 entries and 3 types that makes 12 adds.
        event.getTypes().forEach(entity -> {
            ATTRIBUTES.getEntries().forEach(attribute -> {
                event.add(entity, attribute.get());
            });
        });
    }

    /**
     * For id firedragon the registry name is firedragon_magic_resist and the translation key is
     * attribute.draconic_spells.firedragon_magic_resist; the value defaults to 1.0 within 0.0 to
     * 10.0.
     */
    private static RegistryObject<Attribute> registerResistanceAttribute(String id){
        return ATTRIBUTES.register(id + "_magic_resist", () -> new MagicRangedAttribute
                (
                        "attribute.draconic_spells." + id + "_magic_resist", 1.0, 0.0, 10.0)
                .m_22084_(true)
        );
    }

    /**
     * Same pattern with a _spell_power suffix, for example icedragon_spell_power.
     */
    private static RegistryObject<Attribute> registerPowerAttribute(String id){
        return ATTRIBUTES.register(id + "_spell_power", () -> new MagicRangedAttribute
                (
                        "attribute.draconic_spells." + id + "_spell_power", 1.0, 0.0, 10.0)
                .m_22084_(true)
        );
    }

    public static void register(IEventBus eventBus){
        ATTRIBUTES.register(eventBus);
    }



}
