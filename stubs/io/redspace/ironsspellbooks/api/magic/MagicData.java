// Iron's Spells' per-entity magic data: the cast in progress, its target data and the spell cooldowns (stand-in)
package io.redspace.ironsspellbooks.api.magic;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;

public class MagicData {
    private static final Map<LivingEntity, MagicData> DATA = new WeakHashMap<>();
    public final Map<String, Long> cooldownEnds = new HashMap<>();
    private Object additionalCastData;
    public float castCompletion;

    public static MagicData getPlayerMagicData(LivingEntity entity) {
        return DATA.computeIfAbsent(entity, e -> new MagicData());
    }

    public Object getAdditionalCastData() {
        return additionalCastData;
    }

    public void setAdditionalCastData(Object data) {
        additionalCastData = data;
    }

    /**
     * Returns the castCompletion field as set, while Iron's Spells works this out from the cast's
     * remaining and total duration.
     */
    public float getCastCompletionPercent() {
        return castCompletion;
    }
}
