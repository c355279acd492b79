// Minecraft's explosion: gathers the entities in reach, lets Forge's Detonate event filter them, then hurts the rest by distance (stand-in)
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 center;
    private final float radius;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.center = new Vec3(x, y, z);
        this.radius = radius;
    }

    public Entity getExploder() {
        return source;
    }

    void explode() {
        float reach = radius * 2;
        List<Entity> entities = level.m_6443_(Entity.class, new AABB(center, center).m_82400_(reach),
                e -> e != source && e.m_20182_().m_82554_(center) <= reach);
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, entities));
        DamageSource damage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.EXPLOSION), source, source);
        // Damage leaves out Minecraft's line-of-sight exposure factor, and no knockback or block
        // breaking follows.
        for (Entity entity : entities) {
            double impact = 1 - entity.m_20182_().m_82554_(center) / reach;
            entity.m_6469_(damage, (float) ((impact * impact + impact) / 2 * 7 * reach + 1));
        }
    }
}
