// Minecraft's accelerating projectile: here it flies by its delta movement and hits the first living entity or the floor on its way (stand-in)
package net.minecraft.world.entity.projectile;

import java.util.Comparator;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
        this(type, level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_());
        // The direction becomes the motion as given; Minecraft normalises it into an acceleration
        // of 0.1 per tick instead.
        m_20256_(new Vec3(dx, dy, dz));
    }

    protected boolean m_5931_() {
        return true;
    }

    @Override
    public void m_8119_() {
        // Motion stays fixed here, with no drag or acceleration as in Minecraft's tick.
        super.m_8119_();
        Vec3 from = m_20182_(), motion = m_20184_(), to = from.m_82549_(motion);
        LivingEntity hit = m_9236_().m_6443_(LivingEntity.class, m_20191_().expandTowards(motion),
                        e -> e != m_19749_() && e.getHealth() > 0)
                .stream().min(Comparator.comparingDouble(e -> e.m_20182_().m_82554_(from))).orElse(null);
        if (hit != null) {
            m_5790_(new EntityHitResult(hit));
        } else if (to.f_82480_ <= m_9236_().floorY) {
            Vec3 at = motion.f_82480_ < 0 ? from.m_82549_(motion.m_82490_((from.f_82480_ - m_9236_().floorY) / -motion.f_82480_)) : from;
            m_8060_(new BlockHitResult(at, new BlockPos((int) Math.floor(at.f_82479_), m_9236_().floorY - 1, (int) Math.floor(at.f_82481_))));
        }
        if (!m_213877_()) m_146884_(to);
    }
}
