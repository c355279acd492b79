// Iron's Spells' utilities: targeting by ray and tooltip text (stand-in)
package io.redspace.ironsspellbooks.api.util;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Utils {
    public static HitResult raycastForEntity(Level level, Entity origin, float distance, boolean checkForBlocks, float bbInflation) {
        Vec3 start = origin.m_146892_(), end = start.m_82549_(origin.m_20154_().m_82490_(distance));
        HitResult blockHit = level.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, origin));
        if (checkForBlocks) end = blockHit.m_82450_();
        Vec3 from = start, to = end;
        return level.m_6443_(LivingEntity.class, new AABB(from, to).m_82400_(1), e -> e != origin && e.m_20191_().m_82400_(bbInflation).clip(from, to).isPresent())
                .stream().min(Comparator.comparingDouble(e -> e.m_20182_().m_82554_(from)))
                .<HitResult>map(EntityHitResult::new).orElse(blockHit);
    }

    /**
     * This stub sends no target success or failure message; Iron's Spells shows one on the
     * player's action bar.
     */
    public static boolean preCastTargetHelper(Level level, LivingEntity caster, MagicData playerMagicData, AbstractSpell spell, int range, float aimAssist) {
        if (raycastForEntity(level, caster, range, true, aimAssist) instanceof EntityHitResult hit && hit.m_82443_() instanceof LivingEntity target) {
            playerMagicData.setAdditionalCastData(new TargetEntityCastData(target));
            return true;
        }
        return false;
    }

    public static String stringTruncation(double value, int decimalPlaces) {
        return BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    public static String timeFromTicks(float ticks, int decimalPlaces) {
        return stringTruncation(ticks / 20, decimalPlaces) + "s";
    }
}
