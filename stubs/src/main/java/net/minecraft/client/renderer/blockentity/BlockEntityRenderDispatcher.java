// Stand-in for the host: Minecraft's BlockEntityRenderDispatcher (one renderer per registered block entity type).
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class BlockEntityRenderDispatcher {
    private final EntityModelSet modelSet;
    private final ItemRenderer itemRenderer;
    private final BlockRenderDispatcher blockRenderDispatcher;
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    public BlockEntityRenderDispatcher(EntityModelSet modelSet, ItemRenderer itemRenderer, BlockRenderDispatcher blockRenderDispatcher) {
        this.modelSet = modelSet;
        this.itemRenderer = itemRenderer;
        this.blockRenderDispatcher = blockRenderDispatcher;
    }

    /**
     * Takes a type rather than a block entity, and makes each renderer on first request from the
     * registered providers; the game builds all of them when resources reload.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(BlockEntityType<? extends E> type) {
        BlockEntityRendererProvider<?> provider = EntityRenderersEvent.RegisterRenderers.getBlockEntityRenderers().get(type);
        if (provider == null) {
            return null;
        }
        return (BlockEntityRenderer<E>) renderers.computeIfAbsent(type,
                t -> provider.create(new BlockEntityRendererProvider.Context(this, blockRenderDispatcher, itemRenderer, modelSet)));
    }
}
