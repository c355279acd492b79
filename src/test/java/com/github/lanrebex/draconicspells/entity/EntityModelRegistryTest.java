/*
 * Renders one fresh instance of each mod entity through the client's registered renderer and
 * checks what it draws. render collects every vertex buffer the renderer asks for, grouped by
 * render type. It checks that the pose stack ends balanced and that the only type used carries the
 * expected texture, then returns that buffer so tests can count cubes. animation drives an
 * animated entity's first controller once to read its stages.
 */
package com.github.lanrebex.draconicspells.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeFire;
import com.github.lanrebex.draconicspells.entity.custom.DSDragonChargeIce;
import com.github.lanrebex.draconicspells.entity.custom.DragonIceSpires;
import com.github.lanrebex.draconicspells.entity.custom.FireDragonWing;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

class EntityModelRegistryTest {
    /**
     * Client level shared by all tests, set once after loading.
     */
    static Level level;
    final PoseStack pose = new PoseStack();

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
        new ServerLevel();
        level = Minecraft.m_91087_().f_91073_;
    }

    @SuppressWarnings("unchecked")
    <T extends Entity> VertexConsumer render(RegistryObject<EntityType<T>> type, BiFunction<EntityType<T>, Level, T> entity, String texture) {
        // computeIfAbsent hands back the same buffer when a render type is requested again, so the
        // key set lists each distinct type once.
        Map<RenderType, VertexConsumer> drawn = new HashMap<>();
        EntityRenderer<T> renderer = (EntityRenderer<T>) Minecraft.m_91087_().renderers.get(type.get());
        renderer.m_7392_(entity.apply(type.get(), level), 0, 1, pose, t -> drawn.computeIfAbsent(t, k -> new VertexConsumer()), 15728880);
        // A depth of 0 means every push during rendering was matched by a pop.
        assertEquals(0, pose.depth);
        // There must be exactly one render type, textured from
        // draconic_spells:textures/entity/<texture>.png.
        assertEquals(List.of(new RenderType(new ResourceLocation("draconic_spells", "textures/entity/" + texture + ".png"))), List.copyOf(drawn.keySet()));
        return drawn.values().iterator().next();
    }

    @Test
    void everyEntityTypeIsDrawnWithItsOwnTextureAndModel() {
        // Every entity type the mod registers must have a renderer.
        assertTrue(Minecraft.m_91087_().renderers.keySet().containsAll(EntityRegistry.ENTITYS.getEntries().stream().map(RegistryObject::get).toList()));
        // Each charge model draws its single cube.
        assertEquals(1, render(EntityRegistry.FIRE_DRAGON_CHARGE, DSDragonChargeFire::new, "dragon_charge_fire").cubes);
        assertEquals(1, render(EntityRegistry.ICE_DRAGON_CHARGE, DSDragonChargeIce::new, "dragon_charge_ice").cubes);
        // The wing is checked only for its texture and its balanced pose.
        render(EntityRegistry.FIRE_DRAGON_WING, FireDragonWing::new, "firedragonwing");
    }

    @Test
    void spiresAreDrawnAtThreeTimesTheirSize() {
        render(EntityRegistry.ICE_DRAGON_SPIRES, DragonIceSpires::new, "dragonicespires");
        // Expects scale 3 on x and y after the spires render.
        assertEquals(3, pose.scaleX);
        assertEquals(3, pose.scaleY);
    }

    @Test
    void spiresPlaySpawnAndTheWingLoopsIdle() {
        // The spires begin with their spawn animation, while the wing plays idle.
        assertEquals(List.of("spawn"), animation(new DragonIceSpires(EntityRegistry.ICE_DRAGON_SPIRES.get(), level)));
        assertEquals(List.of("idle"), animation(new FireDragonWing(EntityRegistry.FIRE_DRAGON_WING.get(), level)));
    }

    static List<String> animation(GeoAnimatable animatable) {
        AnimatableManager.ControllerRegistrar controllers = new AnimatableManager.ControllerRegistrar();
        animatable.registerControllers(controllers);
        // Only the first controller is checked, and it is processed once so that it picks its
        // current animation.
        AnimationController<?> controller = controllers.controllers.get(0);
        controller.process();
        return controller.currentAnimation.stages;
    }
}
