// Ice and Fire's dragon: an ownable mob (stand-in)
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;

public class EntityDragonBase extends Mob {
    public static final EntityType<EntityDragonBase> TYPE = EntityType.Builder.<EntityDragonBase>m_20704_((type, level) -> new EntityDragonBase(level), MobCategory.MISC).m_20699_(2F, 2F).m_20712_("fire_dragon");
    public LivingEntity owner;

    static {
        DefaultAttributes.SUPPLIERS.put(TYPE, Mob.m_21552_().m_22265_());
    }

    public EntityDragonBase(Level level) {
        super(TYPE, level);
    }

    /**
     * Returns the public owner field as set, while Minecraft's tamable mobs look their owner up by
     * a stored UUID.
     */
    public LivingEntity m_269323_() {
        return owner;
    }
}
