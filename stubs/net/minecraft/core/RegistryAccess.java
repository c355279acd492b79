// Minecraft's dynamic registries: here the damage types, read from data/<namespace>/damage_type/*.json on the classpath (stand-in)
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class RegistryAccess {
    private static RegistryAccess loaded;
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /**
     * One shared instance per process here, unlike Minecraft, where each server or level supplies
     * its own registry access.
     */
    public static synchronized RegistryAccess get() {
        if (loaded == null) loaded = load();
        return loaded;
    }

    private static RegistryAccess load() {
        RegistryAccess access = new RegistryAccess();
        Registry<DamageType> damageTypes = new Registry<>();
        access.registries.put(Registries.f_268580_, damageTypes);
        // Only two damage types are built in here; Minecraft's registry holds every vanilla damage
        // type from its built-in data.
        damageTypes.register(DamageTypes.f_286979_, new DamageType("genericKill", DamageScaling.NEVER, 0));
        damageTypes.register(DamageTypes.EXPLOSION, new DamageType("explosion", DamageScaling.ALWAYS, 0.1f));
        try {
            for (URL url : Collections.list(RegistryAccess.class.getClassLoader().getResources("data"))) {
                // Only folders on disk are scanned here, unlike Minecraft, which also reads data
                // packs inside jars.
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.filter(p -> p.getParent().getFileName().toString().equals("damage_type") && p.toString().endsWith(".json")).toList()) {
                        String namespace = data.relativize(file).getName(0).toString();
                        String name = file.getFileName().toString().replace(".json", "");
                        JsonObject json = new JsonParser().parse(Files.readString(file)).getAsJsonObject();
                        damageTypes.register(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(namespace, name)), new DamageType(
                                json.get("message_id").getAsString(),
                                DamageScaling.valueOf(json.get("scaling").getAsString().toUpperCase(Locale.ROOT)),
                                json.get("exhaustion").getAsFloat()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the damage types", e);
        }
        return access;
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<T>> key) {
        Registry<T> registry = (Registry<T>) registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.location());
        return registry;
    }
}
