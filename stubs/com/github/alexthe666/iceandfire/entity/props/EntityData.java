// Ice and Fire's per-entity data: here its frozen state (stand-in)
package com.github.alexthe666.iceandfire.entity.props;

import net.minecraft.world.entity.LivingEntity;

public class EntityData {
    public final FrozenData frozenData = new FrozenData();

    public static class FrozenData {
        public int frozenTicks;
        public boolean isFrozen;

        public void setFrozen(LivingEntity target, int duration) {
            frozenTicks = duration;
            isFrozen = true;
        }
    }
}
