// Forge's packet targets (stand-in)
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(this, target.get());
    }

    /**
     * Holds no sender; Forge's target carries the packet consumer.
     */
    public record PacketTarget(PacketDistributor<?> distributor, Object target) {
    }
}
