// FML's part of starting the game (stand-in): loads the other mods' registers, starts Mixin with the mod's mixin configs
// (Ice and Fire Spellbooks and the mixins are loaded through its class loader), finds and constructs the @Mod class beside
// META-INF/mods.toml, registers its event subscribers (client ones too: single player), fires the registry, attribute and
// setup events, then the client's layer and renderer events, and builds each renderer once
package net.minecraftforge.fml;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.registries.MobEffectRegistry;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.MixinHost;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static boolean loaded;
    public static ClassLoader transformingLoader;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        List.of(AttributeRegistry.ATTRIBUTES, MobEffectRegistry.MOB_EFFECTS, ParticleRegistry.PARTICLE_TYPES, SoundRegistry.SOUND_EVENTS, IafBlockRegistry.BLOCKS).forEach(r -> r.register(bus));

        Path root = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<String> configs, packages = new ArrayList<>(List.of("net.acetheeldritchking.ice_and_fire_spellbooks"));
        try (Stream<Path> files = Files.list(root)) {
            configs = files.map(f -> f.getFileName().toString()).filter(f -> f.endsWith(".mixins.json")).toList();
        }
        for (String config : configs) packages.add(new JsonParser().parse(Files.readString(root.resolve(config))).getAsJsonObject().get("package").getAsString());
        transformingLoader = MixinHost.start(configs, packages);

        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class"))
                    .<Class<?>>map(f -> load(f.substring(0, f.length() - 6).replace(File.separatorChar, '.'))).toList();
        }
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        modClass.getConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Ignores the annotation's dist and modid and picks subscribers by package; Forge
            // skips subscribers whose dist list excludes the running side and matches them by
            // modid.
            if (subscriber != null && c.getPackageName().startsWith(modClass.getPackageName())) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
            }
        }

        for (IForgeRegistry<?> registry : List.copyOf(IForgeRegistry.ALL.values())) bus.post(new RegisterEvent(registry));
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new EntityAttributeModificationEvent());
        // Posted on the calling thread after the others; FML runs common setup for the mods on
        // parallel worker threads.
        bus.post(new FMLCommonSetupEvent());

        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        bus.post(layers);
        Map<ModelLayerLocation, ModelPart> baked = new HashMap<>();
        layers.layers.forEach((layer, definition) -> baked.put(layer, definition.get().bakeRoot()));
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        bus.post(renderers);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(baked);
        // Layers are baked and renderers built once; Minecraft bakes layers and rebuilds renderers
        // on every resource reload.
        renderers.renderers.forEach((type, provider) -> Minecraft.m_91087_().renderers.put(type, provider.create(context)));
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
