/*
 * Loads the mod once, then checks three things. Every spell, school, effect, entity type,
 * attribute and sound must be reachable under the mod id. A test spell must refuse a recast until
 * its cooldown has passed. The fire charge's power must grow with spell level and with the fire
 * dragon power attribute.
 */
package com.github.lanrebex.draconicspells;

import static org.junit.jupiter.api.Assertions.*;

import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeFire;
import com.github.lanrebex.draconicspells.spells.regisrty.DSAttributeRegistry;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSpellRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Draconic_spellsTest {
    /**
     * Runs once for the class before any test, so the registries are filled.
     */
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    /**
     * Fails with the missing name as its message, so a failure report says which entry is absent.
     */
    static void registered(IForgeRegistry<?> registry, String... names) {
        for (String name : names) assertNotNull(registry.getValue(Draconic_spells.id(name)), name);
    }

    @Test
    void loadingRegistersEverythingUnderTheModId() {
        for (String name : List.of("fire_dragon_charge", "fire_dragons_blessing", "frame_wing_rend", "test_spell", "test_spell2",
                "dragon_ice_spires", "ice_dragon_charge", "ice_dragons_blessing")) {
            AbstractSpell spell = SpellRegistry.getSpell(Draconic_spells.id(name));
            assertNotNull(spell, name);
            // Looking a spell up by its own resource must give back the same instance, which means
            // its resource sits in the mod namespace.
            assertSame(spell, SpellRegistry.getSpell(spell.getSpellResource()), name);
        }
        registered(IForgeRegistry.of(SchoolRegistry.SCHOOL_REGISTRY_KEY), "firedragon", "icedragon");
        registered(ForgeRegistries.MOB_EFFECTS, "fire_dragons_blessing", "ice_dragons_blessing");
        registered(ForgeRegistries.ENTITY_TYPES, "fire_dragon_charge", "fire_dragon_wing", "ice_dragon_charge", "ice_dragon_spires");
        registered(ForgeRegistries.ATTRIBUTES, "firedragon_magic_resist", "firedragon_spell_power", "icedragon_magic_resist", "icedragon_spell_power");
        registered(ForgeRegistries.SOUND_EVENTS, "dragon_ice", "ice_dragon_breath");
        // The wing entity type must have a default attribute supplier.
        assertNotNull(DefaultAttributes.getSupplier(EntityRegistry.FIRE_DRAGON_WING.get()));
        Player player = new Player(new ServerLevel());
        // Each of the mod's attributes reads 1.0 on a fresh player.
        for (var attribute : DSAttributeRegistry.ATTRIBUTES.getEntries()) assertEquals(1.0, player.getAttributeValue(attribute.get()));
    }

    @Test
    void testSpellIsRefusedUntilItsCooldownEnds() {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        AbstractSpell spell = DSSpellRegistry.TEST_SPELL.get();
        assertTrue(spell.attemptInitiateCast(level, 1, player));
        // The loop runs ticks 1 to 5999, one short of 300 seconds at 20 ticks a second, so the
        // recast is still refused.
        for (int tick = 1; tick < 300 * 20; tick++) level.tick();
        assertFalse(spell.attemptInitiateCast(level, 1, player));
        // The 6000th tick ends the cooldown.
        level.tick();
        assertTrue(spell.attemptInitiateCast(level, 1, player));
    }

    static float chargePower(double firePower, int spellLevel) {
        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        player.getAttribute(DSAttributeRegistry.FIRE_DRAGON_SPELL_POWER.get()).setBaseValue(firePower);
        assertTrue(DSSpellRegistry.FIRE_DRAGON_CHARGE.get().attemptInitiateCast(level, spellLevel, player));
        // Finds the charge within 4 blocks of the player's bounding box and returns the power it
        // was given.
        return level.m_45976_(DSDragonChargeFire.class, player.m_20191_().m_82400_(4)).get(0).getSpellPower();
    }

    @Test
    void fireDragonSpellPowerScalesTheCharge() {
        // Expected power is 6 plus 1 for each level above the first, times the attribute, divided
        // by 3.5. Level 1 with 1.0 gives 6 / 3.5, about 1.714.
        assertEquals(6 / 3.5f, chargePower(1, 1), 1e-5);
        // Level 3 with 2.5 gives (6 + 2) * 2.5 / 3.5 = 20 / 3.5, about 5.714.
        assertEquals((6 + 2) * 2.5f / 3.5f, chargePower(2.5, 3), 1e-5);
    }
}
