/*
 * Defines two spell schools, fire dragon and ice dragon, and registers them through a deferred
 * register keyed on the SchoolRegistry registry. Each school bundles its id, focus item tag,
 * colored name, cast sound and the matching spell power and magic resist attributes from
 * DSAttributeRegistry. The attributes are wrapped in LazyOptional of a getter, so their
 * RegistryObjects are resolved only when the optional is read, not when the school is built.
 * register(eventBus) must be called on the mod bus for the schools to appear.
 */
package com.github.lanrebex.draconicspells.spells.regisrty;

import com.github.lanrebex.draconicspells.Draconic_spells;
import com.github.lanrebex.draconicspells.spells.util.DSTags;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class DSSchoolRegistry extends SchoolRegistry {

    /**
     * Declared before FIREDRAGON and ICEDRAGON because static initializers run top to bottom and
     * registerSchool reads it.
     */
    private static final DeferredRegister<SchoolType> DRAGON_SCHOOLS = DeferredRegister.create(SCHOOL_REGISTRY_KEY, "draconic_spells");

    public static void register(IEventBus eventBus) {
        DRAGON_SCHOOLS.register(eventBus);
    }

    /**
     * The SchoolType is built once during class initialization, and the supplier returns that same
     * instance. Its registry name is taken from the type's own id, so the resource field and the
     * registered name cannot drift apart.
     */
    private static RegistryObject<SchoolType> registerSchool(SchoolType type) {
        return DRAGON_SCHOOLS.register(type.getId().m_135815_(), () -> type);
    }


    //Fire Dragon

    public static final ResourceLocation FIREDRAGON_RESOURCE = Draconic_spells.id("firedragon");

    /**
     * FIREDRAGON_RESOURCE must be declared above this field, or the initializer would pass a null
     * id.
     */
    public static final RegistryObject<SchoolType> FIREDRAGON = registerSchool(new SchoolType(
            FIREDRAGON_RESOURCE,                                        //Resource Location
            DSTags.FIRE_DRAGON_FOCUS,                                   //Focus Tag
            Component.m_237115_("school.dragonic_spells.firedragon")
                    .m_130948_(Style.f_131099_.m_178520_(0xDA3F00)),//Color
            LazyOptional.of(DSAttributeRegistry.FIRE_DRAGON_SPELL_POWER::get),         //Spell Power
            LazyOptional.of(DSAttributeRegistry.FIRE_DRAGON_MAGIC_RESIST::get),        //Magic Resist
            LazyOptional.of(SoundRegistry.FIRE_CAST::get),                             //Cast Sound
            null)
    );


    //Ice Dragon

    public static final ResourceLocation ICEDRAGON_RESOURCE = Draconic_spells.id("icedragon");

    /**
     * Same layout as FIREDRAGON, using the icedragon tag, attributes, ice cast sound and the color
     * 0x00AAFF.
     */
    public static final RegistryObject<SchoolType> ICEDRAGON = registerSchool(new SchoolType(
            ICEDRAGON_RESOURCE,
            DSTags.ICE_DRAGON_FOCUS,
            Component.m_237115_("school.dragonic_spells.icedragon")
                    .m_130948_(Style.f_131099_.m_178520_(0x00AAFF)),//Color
            LazyOptional.of(DSAttributeRegistry.ICE_DRAGON_SPELL_POWER::get),
            LazyOptional.of(DSAttributeRegistry.ICE_DRAGON_MAGIC_RESIST::get),
            LazyOptional.of(SoundRegistry.ICE_CAST::get),
            null)
    );

}
