// Iron's Spells' spell base, with the host's part of casting: cooldown, pre-cast check, cast ticks, cast, cooldown start (stand-in)
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import java.util.List;
import java.util.Optional;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    protected int baseSpellPower = 1;
    protected int spellPowerPerLevel = 1;
    protected int castTime;
    protected int baseManaCost;
    protected int manaCostPerLevel;

    public abstract ResourceLocation getSpellResource();

    public abstract DefaultConfig getDefaultConfig();

    public abstract CastType getCastType();

    public String getSpellId() {
        return getSpellResource().toString();
    }

    public SchoolType getSchoolType() {
        return SchoolRegistry.getSchool(getDefaultConfig().schoolResource);
    }

    /**
     * Iron's Spells also multiplies by the general spell power attribute and a config power
     * multiplier; this stub does not.
     */
    public float getSpellPower(int spellLevel, Entity caster) {
        double power = baseSpellPower + spellPowerPerLevel * (spellLevel - 1);
        return (float) (caster instanceof LivingEntity living ? power * getSchoolType().getPowerFor(living) : power);
    }

    public Optional<SoundEvent> getCastStartSound() {
        return Optional.empty();
    }

    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(getSchoolType().getCastSound());
    }

    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
        return true;
    }

    public void onServerCastTick(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) {
    }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        getCastFinishSound().ifPresent(sound -> level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), sound, SoundSource.PLAYERS, 1, 1));
    }

    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of();
    }

    /**
     * Long casts run here at once, ticking the level castTime times before onCast; in Iron's
     * Spells the cast runs over later server ticks, and mana is checked and spent, which this stub
     * skips.
     */
    public boolean attemptInitiateCast(Level level, int spellLevel, LivingEntity caster) {
        MagicData data = MagicData.getPlayerMagicData(caster);
        if (SpellRegistry.getSpell(getSpellResource()) != this || data.cooldownEnds.getOrDefault(getSpellId(), 0L) > level.getGameTime()
                || !checkPreCastConditions(level, spellLevel, caster, data)) return false;
        getCastStartSound().ifPresent(sound -> level.m_6263_(null, caster.m_20185_(), caster.m_20186_(), caster.m_20189_(), sound, SoundSource.PLAYERS, 1, 1));
        if (getCastType() == CastType.LONG) {
            for (int tick = 0; tick < castTime; tick++) {
                data.castCompletion = (float) tick / castTime;
                onServerCastTick(level, spellLevel, caster, data);
                level.tick();
            }
        }
        onCast(level, spellLevel, caster, CastSource.SPELLBOOK, data);
        data.setAdditionalCastData(null);
        data.cooldownEnds.put(getSpellId(), level.getGameTime() + (long) (getDefaultConfig().cooldownInSeconds * 20));
        return true;
    }
}
