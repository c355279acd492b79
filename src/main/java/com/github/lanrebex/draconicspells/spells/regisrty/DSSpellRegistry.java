/*
 * Registers the mod's eight spells into the spellbook library's spell registry. Each public field
 * builds a spell, and registerSpell adds it to a deferred register keyed by the path of the
 * spell's own resource. register then attaches that deferred register to the mod event bus, after
 * which each field resolves to its registered spell.
 */
package com.github.lanrebex.draconicspells.spells.regisrty;

import com.github.lanrebex.draconicspells.spells.fire.FireDragonCharge;
import com.github.lanrebex.draconicspells.spells.fire.FireDragonsBlessing;
import com.github.lanrebex.draconicspells.spells.fire.FrameWingRend;
import com.github.lanrebex.draconicspells.spells.fire.testSpell;
import com.github.lanrebex.draconicspells.spells.fire.testSpell2;
import com.github.lanrebex.draconicspells.spells.ice.DragonIceSpires;
import com.github.lanrebex.draconicspells.spells.ice.IceDragonCharge;
import com.github.lanrebex.draconicspells.spells.ice.IceDragonsBlessing;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class DSSpellRegistry {

    /**
     * Declared above the spell fields so that it is already set when their initializers call
     * registerSpell; placed below them, it would still be null at that point.
     */
    private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "draconic_spells");

    public static void register(IEventBus eventBus) {
        // Calling this static method first initializes the class, so every spell field below has
        // already queued its entry before the deferred register joins the bus.
        SPELLS.register(eventBus);
    }

    private static RegistryObject<AbstractSpell> registerSpell(AbstractSpell spell) {
        // Only the path of the spell's resource is used, and the namespace is always
        // draconic_spells. The supplier hands back the instance built in the field initializer
        // rather than a new one.
        return SPELLS.register(spell.getSpellResource().m_135815_(), () -> spell);
    }

    public static final RegistryObject<AbstractSpell> FIRE_DRAGON_CHARGE = registerSpell(new FireDragonCharge());
    public static final RegistryObject<AbstractSpell> FIRE_DRAGONS_BLESSING = registerSpell(new FireDragonsBlessing());
    public static final RegistryObject<AbstractSpell> FRAME_WING_REND = registerSpell(new FrameWingRend());
    public static final RegistryObject<AbstractSpell> TEST_SPELL = registerSpell(new testSpell());
    public static final RegistryObject<AbstractSpell> TEST_SPELL2 = registerSpell(new testSpell2());
    public static final RegistryObject<AbstractSpell> DRAGON_ICE_SPIRES = registerSpell(new DragonIceSpires());
    public static final RegistryObject<AbstractSpell> ICE_DRAGON_CHARGE = registerSpell(new IceDragonCharge());
    public static final RegistryObject<AbstractSpell> ICE_DRAGONS_BLESSING = registerSpell(new IceDragonsBlessing());
}
