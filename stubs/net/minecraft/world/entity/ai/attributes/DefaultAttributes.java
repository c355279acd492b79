// Minecraft's default attributes per entity type, which Forge's attribute events extend (stand-in)
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class DefaultAttributes {
    /**
     * Only player and zombie have defaults here, and the player only max health.
     */
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new LinkedHashMap<>(Map.of(
            EntityType.PLAYER, new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22265_(),
            EntityType.ZOMBIE, Mob.m_21552_().m_22265_()));

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No default attributes for entity " + type);
        return supplier;
    }
}
