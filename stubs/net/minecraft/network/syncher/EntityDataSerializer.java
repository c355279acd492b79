// Minecraft's synced entity data serializer (stand-in)
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}
