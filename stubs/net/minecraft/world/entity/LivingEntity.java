// Minecraft's living entity: health and attributes from its type's defaults, effects that tick, death (stand-in)
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    public DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values.forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(attribute, value)));
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double getAttributeValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.descriptionId);
        return instance.getValue();
    }

    public float getHealth() {
        return health;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
            if (!instance.tick(this)) effects.remove(instance.getEffect());
        }
        if (health <= 0 && !m_213877_()) m_6153_();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only lowers health and keeps the source: no armor, invulnerability ticks or knockback of
        // Minecraft's hurt.
        if (m_9236_().f_46443_ || m_213877_() || health <= 0) return false;
        health = Math.max(0, health - amount);
        lastDamageSource = source;
        return true;
    }

    /**
     * Removes the entity at once; Minecraft waits 20 ticks of death animation first.
     */
    protected void m_6153_() {
        m_142687_(RemovalReason.KILLED);
    }

    /**
     * A new instance replaces any present one; Minecraft merges it into the existing effect.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public void m_147240_(double strength, double x, double z) {
    }

    protected void m_7324_(Entity entity) {
    }
}
