/*
 * Tests the dragon ice spires spell and its entity on a fresh ServerLevel for each test. The
 * caster at (0.5, 0.5) has its ice dragon spell power set low enough that one strike leaves a
 * zombie alive. The tests count ticks to pin down when spires strike and when they leave. One case
 * casts at a zombie and checks the spire's spot, the sounds, the damage source, the effects and
 * the timing. Another checks that a cast with nobody in range does not start. The last builds a
 * spire directly to show that each target is hit once and that allies are skipped.
 */
package com.github.lanrebex.draconicspells.spells.ice;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.EntityDragonBase;
import com.github.alexthe666.iceandfire.entity.props.EntityDataProvider;
import com.github.alexthe666.iceandfire.misc.IafSoundRegistry;
import com.github.lanrebex.draconicspells.damage.DSDamegeTypes;
import com.github.lanrebex.draconicspells.entity.EntityRegistry;
import com.github.lanrebex.draconicspells.entity.custom.DragonIceSpires;
import com.github.lanrebex.draconicspells.spells.regisrty.DSAttributeRegistry;
import com.github.lanrebex.draconicspells.spells.regisrty.DSSpellRegistry;
import com.github.lanrebex.draconicspells.util.DSSoundRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DragonIceSpiresTest {
    ServerLevel level;
    Player caster;
    AbstractSpell spell;

    @BeforeEach
    void setUp() throws Exception {
        // The mod is loaded before every test, and each test gets its own level and caster, so
        // casts and cooldowns from one test do not carry into the next.
        ModLoader.load();
        spell = DSSpellRegistry.DRAGON_ICE_SPIRES.get();
        level = new ServerLevel();
        caster = at(new Player(level), 0.5, 0.5);
        // power 20 x 0.5 x 1.1 = 11, below a zombie's 20 health
        caster.getAttribute(DSAttributeRegistry.ICE_DRAGON_SPELL_POWER.get()).setBaseValue(0.5);
        caster.m_146922_(90); // looks toward -x
    }

    <T extends LivingEntity> T at(T e, double x, double z) {
        e.m_6034_(x, 0, z);
        level.m_7967_(e);
        return e;
    }

    List<DragonIceSpires> spires() {
        return level.m_45976_(DragonIceSpires.class, new AABB(-50, -50, -50, 50, 50, 50));
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    @Test
    void castSpawnsSpiresUnderTheTargetThatStrikeItOnceAtTickFiveAndLeaveAtTick120() {
        // The expected spire spot is the centre of this zombie's block: floor(-9.7) + 0.5 = -9.5
        // and floor(0.3) + 0.5 = 0.5, with y 0 and the caster's yaw of 90.
        Zombie mob = at(new Zombie(level), -9.7, 0.3);
        assertTrue(spell.attemptInitiateCast(level, 1, caster));
        // The cast call alone must record exactly eight ICEDRAGON_BREATH sounds in level.recorded.
        assertEquals(8, level.recorded.stream().filter(o -> o == IafSoundRegistry.ICEDRAGON_BREATH).count());
        DragonIceSpires s = spires().get(0);
        assertEquals(-9.5, s.m_20185_());
        assertEquals(0, s.m_20186_());
        assertEquals(0.5, s.m_20189_());
        assertEquals(90, s.m_146908_());
        // Four ticks play the DRAGON_ICE sound but leave the zombie at 20; the fifth tick brings
        // the single 11-point strike, taking it from 20 to 9.
        tick(4);
        assertTrue(level.recorded.contains(DSSoundRegistry.DRAGON_ICE.get()));
        assertEquals(20, mob.getHealth());
        tick(1);
        assertEquals(9, mob.getHealth());
        // The damage must name the caster through m_7639_ and be of type ICEDRAGON_MAGIC, and the
        // caster itself must stay unhurt.
        assertSame(caster, mob.lastDamageSource.m_7639_());
        assertTrue(mob.lastDamageSource.m_276093_(DSDamegeTypes.ICEDRAGON_MAGIC));
        assertEquals(11, mob.m_21124_(MobEffectRegistry.CHILLED.get()).m_19557_());
        assertEquals(33, EntityDataProvider.getCapability(mob).resolve().get().frozenData.frozenTicks);
        assertNull(caster.lastDamageSource);
        // After 4 + 1 + 114 = 119 ticks the spires are still present; tick 120 removes them.
        tick(114);
        assertFalse(spires().isEmpty());
        tick(1);
        assertTrue(spires().isEmpty());
    }

    @Test
    void castDoesNotStartWithNobodyInRange() {
        // The only zombie is 33 blocks away along -x, so attemptInitiateCast must return false,
        // and one tick later no spire may exist.
        at(new Zombie(level), -32.5, 0.5);
        assertFalse(spell.attemptInitiateCast(level, 1, caster));
        tick(1);
        assertTrue(spires().isEmpty());
    }

    @Test
    void mobOnTwoLinesIsHurtOnceAndCasterAndAlliesAreSkipped() {
        // Built directly with the caster, a power of 11 and the spell, skipping
        // attemptInitiateCast, so only the spire's own targeting is tested; the caster is then
        // moved to the origin, beside its own dragon.
        DragonIceSpires s = new DragonIceSpires(EntityRegistry.ICE_DRAGON_SPIRES.get(), level, caster, 11, spell);
        level.m_7967_(s);
        caster.m_6034_(0, 0, 0);
        EntityDragonBase dragon = at(new EntityDragonBase(level), 0, 0);
        dragon.owner = caster;
        // only on the two identical lines toward (-3.78, 5.75, -1.89)
        Zombie mob = at(new Zombie(level), -1, -0.5);
        // Five ticks reach the strike; a drop from 20 to 9 is one 11-point hit, not two.
        tick(5);
        assertEquals(9, mob.getHealth());
        assertNull(caster.lastDamageSource);
        assertNull(dragon.lastDamageSource);
    }
}
