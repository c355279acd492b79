/*
 * Casts each dragon blessing on a player in a fresh level and follows its effect over ticks. The
 * fire blessing must clear the chill and both kinds of freezing. The ice blessing must keep the
 * player from burning only while it lasts.
 */
package com.github.lanrebex.draconicspells.effect;

import static com.github.lanrebex.draconicspells.spells.regisrty.DSSpellRegistry.FIRE_DRAGONS_BLESSING;
import static com.github.lanrebex.draconicspells.spells.regisrty.DSSpellRegistry.ICE_DRAGONS_BLESSING;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.props.EntityData;
import com.github.alexthe666.iceandfire.entity.props.EntityDataProvider;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlessingsTest {
    /**
     * These are instance fields, so each test gets a new level and caster.
     */
    final ServerLevel level = new ServerLevel();
    final Player caster = new Player(level);

    @BeforeAll
    static void load() throws Exception {
        net.minecraftforge.fml.ModLoader.load();
    }

    @Test
    void fireBlessingThawsAChilledFrozenCaster() {
        level.m_7967_(caster);
        caster.m_7292_(new MobEffectInstance(MobEffectRegistry.CHILLED.get(), 200, 0, false, true, true));
        // Vanilla freeze ticks, kept apart from the frozen capability set just below.
        caster.m_146917_(140);
        EntityData.FrozenData frozen = EntityDataProvider.getCapability(caster).resolve().get().frozenData;
        frozen.setFrozen(caster, 100);
        assertTrue(FIRE_DRAGONS_BLESSING.get().attemptInitiateCast(level, 1, caster));
        MobEffectInstance blessing = caster.m_21124_(EffectRegistry.FIRE_DRAGON_BLESSING.get());
        // 900 ticks at 20 a second is the "45s" that the spell's info line reports.
        assertEquals(900, blessing.m_19557_());
        // Particles are hidden and the icon is shown.
        assertFalse(blessing.visible);
        assertTrue(blessing.showIcon);
        assertEquals("45s", FIRE_DRAGONS_BLESSING.get().getUniqueInfo(1, caster).get(0).args()[0]);
        // A single tick must clear the chill and both freeze counters.
        level.tick();
        assertFalse(caster.m_21023_(MobEffectRegistry.CHILLED.get()));
        assertEquals(0, caster.getTicksFrozen());
        assertEquals(0, frozen.frozenTicks);
        assertFalse(frozen.isFrozen);
    }

    @Test
    void iceBlessingPutsOutFireUntilItRunsOut() {
        level.m_7967_(caster);
        caster.m_20254_(10);
        assertTrue(ICE_DRAGONS_BLESSING.get().attemptInitiateCast(level, 1, caster));
        level.tick();
        assertEquals(0, caster.m_20094_());
        // Together with the tick above, 899 ticks have now passed and the effect is still present.
        for (int t = 1; t < 899; t++) level.tick();
        assertTrue(caster.m_21023_(EffectRegistry.ICE_DRAGON_BLESSING.get()));
        // The 900th tick ends the effect.
        level.tick();
        assertNull(caster.m_21124_(EffectRegistry.ICE_DRAGON_BLESSING.get()));
        caster.m_20254_(10);
        level.tick();
        // Ten seconds of fire is 200 ticks, and one tick later 199 remain, so fire is no longer
        // put out.
        assertEquals(199, caster.m_20094_());
    }
}
