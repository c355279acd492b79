// Minecraft's dropped item (stand-in)
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Carries no item stack here.
 */
public class ItemEntity extends Entity {
    public ItemEntity(Level level) {
        super(EntityType.ITEM, level);
    }
}
