/*
 * Declares the mod's four entity types on a Forge deferred register under draconic_spells, and
 * supplies attributes for the wing. Each type's builder is finished by calling m_20712_ inside a
 * supplier, so that call runs only when the registry fires. register(IEventBus) must be called on
 * the mod bus before any RegistryObject.get(), while registerAttributes is found through the
 * subscriber annotation.
 */
package com.github.lanrebex.draconicspells.entity;

import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeFire;
import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeIce;
import com.github.lanrebex.draconicspells.entity.custom.DragonIceSpires;
import com.github.lanrebex.draconicspells.entity.custom.FireDragonWing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITYS = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "draconic_spells");

    /**
     * The builder chain is evaluated when this field initializes, but m_20712_ runs later inside
     * the supplier. Both charge types set a custom client factory, velocity updates, a tracking
     * range of 64 and an update interval of 1.
     */
    public static final RegistryObject<EntityType<DSDragonChargeFire>> FIRE_DRAGON_CHARGE = register("fire_dragon_charge", EntityType.Builder.<DSDragonChargeFire>m_20704_(DSDragonChargeFire::new, MobCategory.MISC)
            .setCustomClientFactory(DSDragonChargeFire::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
            .setUpdateInterval(1).m_20699_(1.0F, 1.0F));

    /**
     * Registered directly rather than through register, passing the same string to m_20712_ as the
     * registry name.
     */
    public static final RegistryObject<EntityType<FireDragonWing>> FIRE_DRAGON_WING = ENTITYS.register("fire_dragon_wing", () -> EntityType.Builder.<FireDragonWing>m_20704_(FireDragonWing::new, MobCategory.MISC)
            .m_20699_(0.1F, 2.0F).m_20702_(64)
            .m_20712_("fire_dragon_wing"));

    public static final RegistryObject<EntityType<DSDragonChargeIce>> ICE_DRAGON_CHARGE = register("ice_dragon_charge", EntityType.Builder.<DSDragonChargeIce>m_20704_(DSDragonChargeIce::new, MobCategory.MISC)
            .setCustomClientFactory(DSDragonChargeIce::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
            .setUpdateInterval(1).m_20699_(1.0F, 1.0F));

    /**
     * Here m_20712_ gets "dragon_ice_spires" while the registry name is "ice_dragon_spires"; the
     * types built via register use one string for both.
     */
    public static final RegistryObject<EntityType<DragonIceSpires>> ICE_DRAGON_SPIRES = ENTITYS.register("ice_dragon_spires", () -> EntityType.Builder.<DragonIceSpires>m_20704_(DragonIceSpires::new, MobCategory.MISC)
            .m_20699_(2F, 2F).m_20702_(64)
            .m_20712_("dragon_ice_spires"));

    /**
     * Takes the builder first and the name second, and otherwise builds the same supplier as
     * register.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> registerEntity(EntityType.Builder<T> builder , String entityName) {
        return ENTITYS.register(entityName, () -> builder.m_20712_(entityName));
    }

    /**
     * Capturing the builder in the supplier defers m_20712_ until the deferred register fires,
     * with registryname reused as its argument.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(final String registryname, final EntityType.Builder<T> entityTypeBuilder) {
        return ENTITYS.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
    }
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event){
        // Only FIRE_DRAGON_WING gets attributes here, taken from FireDragonWing.createAttributes()
        // through m_22265_; the other types are left out of this event.
        event.put(FIRE_DRAGON_WING.get(), FireDragonWing.createAttributes().m_22265_());
    }

    public static void register (IEventBus eventBus){
        ENTITYS.register(eventBus);
    }
}
