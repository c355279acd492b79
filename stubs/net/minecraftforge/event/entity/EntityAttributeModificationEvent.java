// Forge's event that adds attributes to existing entity types (stand-in)
package net.minecraftforge.event.entity;

import java.util.List;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    @SuppressWarnings("unchecked")
    public List<EntityType<? extends LivingEntity>> getTypes() {
        return DefaultAttributes.SUPPLIERS.keySet().stream().<EntityType<? extends LivingEntity>>map(type -> (EntityType<? extends LivingEntity>) type).toList();
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
        // Writes straight into the existing supplier's values; Forge collects additions in
        // builders and builds the suppliers after the event.
        DefaultAttributes.getSupplier(type).values.put(attribute, attribute.getDefaultValue());
    }
}
