// Stand-in for the host: Minecraft's client singleton (options, local player, renderers, model set).
package net.minecraft.client;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.tutorial.Tutorial;
import net.minecraft.world.entity.Entity;

public class Minecraft {
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    @Nullable
    public LocalPlayer f_91074_;
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public final Set<Entity> glowingEntities = Collections.newSetFromMap(new WeakHashMap<>());
    private final Tutorial tutorial = new Tutorial();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer(itemRenderer);
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(entityModels, itemRenderer, blockRenderer);

    private Minecraft() {
    }

    /**
     * This stub builds the instance on first call. Minecraft's own getInstance only returns the
     * instance its constructor stored.
     */
    public static synchronized Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public EntityModelSet m_167973_() {
        return entityModels;
    }

    public BlockEntityRenderDispatcher m_167982_() {
        return blockEntityRenderDispatcher;
    }

    public BlockRenderDispatcher m_91289_() {
        return blockRenderer;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    public ItemInHandRenderer getItemInHandRenderer() {
        return itemInHandRenderer;
    }

    public Tutorial m_91301_() {
        return tutorial;
    }

    public boolean m_91314_(Entity entity) {
        return glowingEntities.contains(entity);
    }
}
