/*
 * Base for spell-fired dragon charge projectiles built on the vanilla fireball. The full
 * constructor stores the shooter and spell in plain fields and puts the spell power into synced
 * entity data, so client and server agree on it. That power starts at 1 when synced data is
 * defined, is saved to and restored from NBT under "SpellLevel", and is read by subclasses when
 * they detonate. Shooter and spell are not saved, so a reloaded or client-spawned charge has
 * neither.
 */
package com.github.lanrebex.draconicspells.entity.custom;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.Level;

public abstract class AbstractDSDragonCharge extends Fireball {
    /**
     * One synced slot registered on this class and shared by every subclass; its default is set in
     * the synced-data definition below.
     */
    private static final EntityDataAccessor<Float> SPELL_POWER = SynchedEntityData.m_135353_(AbstractDSDragonCharge.class, EntityDataSerializers.f_135029_);
    /**
     * Left null by the two-argument constructor, which is used for client spawning, and subclasses
     * treat a null shooter as "skip the hit effect".
     */
    LivingEntity shooter;
    AbstractSpell spell;

    public AbstractDSDragonCharge(EntityType<? extends Fireball> type, Level level) {
        super(type, level);
    }

    public AbstractDSDragonCharge(EntityType<? extends Fireball> type, Level level, LivingEntity shooter, double dir_x, double dir_y, double dir_z, float SpellPower, AbstractSpell spell) {
        super(type, shooter, dir_x, dir_y, dir_z, level);
        this.shooter = shooter;
        this.spell = spell;
        this.setSpellPower(SpellPower);
    }

    @Override
    protected void m_8097_()  {
        super.m_8097_();
        // Default power 1 applies until the full constructor or an NBT load overwrites it.
        this.f_19804_.m_135372_(SPELL_POWER, 1f);
    }

    public float getSpellPower() {
        return this.f_19804_.m_135370_(SPELL_POWER);
    }

    public void setSpellPower(float spellPower) {
        this.f_19804_.m_135381_(SPELL_POWER, spellPower);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("SpellLevel", getSpellPower());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // A tag without the key keeps the current value, which is 1 on a freshly built entity.
        if(compound.m_128441_("SpellLevel")) {
            this.setSpellPower(compound.m_128457_("SpellLevel"));
        }
    }

    public void m_8119_() {
        super.m_8119_();
        this.m_20256_(this.m_20184_());
    }

    /**
     * Returns the stored field, not the vanilla projectile owner, and is null after a reload
     * because the field is never saved.
     */
    public LivingEntity getShooter() {
        return shooter;
    }
}
