/*
 * Checks mob renderers by driving each entity's registered renderer with a buffer source that
 * measures vertices instead of drawing them. render records, for each RenderType in the order it
 * is first asked for, the lowest and highest y of its vertices. The tests can then compare both
 * which layers were drawn and how tall each one was. Weapon draws are read back from the item
 * renderer's recorded list, which is cleared first.
 */
package com.lannovia.zeldamod.entity.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import org.junit.jupiter.api.Test;

class MobRenderersTest {
    private final ServerLevel level = TestWorld.level();

    /** A knight is drawn with its texture and its weapon in its right hand. */
    @Test
    void knightsAreDrawnHoldingTheirWeapon() {
        // The knight is created but never added to the level; rendering needs only the entity
        // object.
        Mob darknut = ModEntityTypes.DARK_NUT.get().m_20615_(level);
        darknut.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ZeldaItems.GLOOM_SWORD.get()));
        ItemRenderer items = Minecraft.m_91087_().m_91291_();
        items.clearRendered();
        Map<RenderType, float[]> drawn = render(darknut);
        // Exactly one layer: cutout with no culling, using the knight's texture. Copying the key
        // set keeps the LinkedHashMap's insertion order, so order counts in the comparison.
        assertEquals(List.of(RenderType.entityCutoutNoCull(texture("dark_nut"))), List.copyOf(drawn.keySet()));
        // The first recorded item draw is the weapon, because the list was cleared just before
        // rendering.
        ItemRenderer.Rendered weapon = items.getRendered().get(0);
        assertSame(ZeldaItems.GLOOM_SWORD.get(), weapon.stack().m_41720_());
        assertEquals(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, weapon.context());
    }

    /** A chuchu's body is drawn with the larger translucent shell over it, both hidden while it is invisible. */
    @Test
    void chuchusAreDrawnWithTheirOuterShell() {
        Entity chuchu = ModEntityTypes.CHUCHU_FIRE.get().m_20615_(level);
        ResourceLocation texture = texture("chuchu_fire");
        Map<RenderType, float[]> drawn = render(chuchu);
        // The body is drawn first in cutout, then the shell in a second render type. Both use the
        // same texture.
        assertEquals(List.of(RenderType.entityCutoutNoCull(texture), RenderType.m_110473_(texture)), List.copyOf(drawn.keySet()));
        // Heights are in block units: 6/16 = 0.375 for the body and 8/16 = 0.5 for the shell. The
        // tolerance of 1e-5 absorbs float rounding.
        assertEquals(6.0F / 16.0F, height(drawn.get(RenderType.entityCutoutNoCull(texture))), 1.0E-5F);
        assertEquals(8.0F / 16.0F, height(drawn.get(RenderType.m_110473_(texture))), 1.0E-5F);

        chuchu.setInvisible(true);
        // Invisible and not glowing, the chuchu asks for no render type at all.
        assertEquals(List.of(), List.copyOf(render(chuchu).keySet()));
        Minecraft.m_91087_().glowingEntities.add(chuchu);
        // Once it is in the glowing set, exactly one layer is asked for again, in a third render
        // type with the same texture.
        assertEquals(List.of(RenderType.m_110491_(texture)), List.copyOf(render(chuchu).keySet()));
    }

    /**
     * Builds the path under textures/entity/mob in the zeldamod namespace. For example, "dark_nut"
     * gives zeldamod:textures/entity/mob/dark_nut.png.
     */
    private static ResourceLocation texture(String name) {
        return new ResourceLocation("zeldamod", "textures/entity/mob/" + name + ".png");
    }

    /**
     * box holds {lowest y, highest y}. Vertices spanning 0 to 0.375 give 0.375.
     */
    private static float height(float[] box) {
        return box[1] - box[0];
    }

    /** Draws the entity through its registered renderer; for each render type asked for, the height its vertices span. */
    @SuppressWarnings("unchecked")
    private static <T extends Entity> Map<RenderType, float[]> render(T entity) {
        // Looks up the provider registered for the entity's type and builds a new renderer on each
        // call. The cast is unchecked because the registry map is not typed per entity.
        EntityRenderer<T> renderer = ((EntityRendererProvider<T>) EntityRenderersEvent.RegisterRenderers.getEntityRenderers()
                .get(entity.m_6095_())).create(new EntityRendererProvider.Context());
        Map<RenderType, float[]> drawn = new LinkedHashMap<>();
        renderer.m_7392_(entity, 0.0F, 0.0F, new PoseStack(), type -> {
            // The bounds start at +MAX and -MAX so the first vertex sets both. A type asked for
            // again reuses its array, so its box grows across requests.
            float[] box = drawn.computeIfAbsent(type, t -> new float[]{Float.MAX_VALUE, -Float.MAX_VALUE});
            // Each request gets a new consumer, but every consumer for the same type writes into
            // the same array. Only vertex positions are read.
            return new VertexConsumer() {
                @Override
                public void vertex(float x, float y, float z) {
                    box[0] = Math.min(box[0], y);
                    box[1] = Math.max(box[1], y);
                }
            };
        }, 15);
        return drawn;
    }
}
