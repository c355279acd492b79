// Iron's Spells' effects: chilled (stand-in)
package io.redspace.ironsspellbooks.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MobEffectRegistry {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "irons_spellbooks");
    public static final RegistryObject<MobEffect> CHILLED = MOB_EFFECTS.register("chilled", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xd0f9ff) {
    });
}
