// Ice and Fire's entity data capability: one EntityData per living entity (stand-in)
package com.github.alexthe666.iceandfire.entity.props;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;

public class EntityDataProvider {
    private static final Map<LivingEntity, EntityData> DATA = new WeakHashMap<>();

    public static LazyOptional<EntityData> getCapability(LivingEntity entity) {
        return LazyOptional.of(() -> DATA.computeIfAbsent(entity, e -> new EntityData()));
    }
}
