// Iron's Spells' default spell config (stand-in)
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import net.minecraft.resources.ResourceLocation;

public class DefaultConfig {
    public ResourceLocation schoolResource;
    public double cooldownInSeconds;

    /**
     * This stub ignores the rarity here and the max level below; Iron's Spells keeps both.
     */
    public DefaultConfig setMinRarity(SpellRarity rarity) {
        return this;
    }

    public DefaultConfig setSchoolResource(ResourceLocation school) {
        schoolResource = school;
        return this;
    }

    public DefaultConfig setMaxLevel(int level) {
        return this;
    }

    public DefaultConfig setCooldownSeconds(double seconds) {
        cooldownInSeconds = seconds;
        return this;
    }

    public DefaultConfig build() {
        return this;
    }
}
