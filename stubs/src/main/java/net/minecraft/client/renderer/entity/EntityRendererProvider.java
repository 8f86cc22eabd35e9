// Stand-in for the host: Minecraft's EntityRendererProvider (makes an entity renderer from a context).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet modelSet;
        private final ItemRenderer itemRenderer;
        private final ItemInHandRenderer itemInHandRenderer;
        private final BlockRenderDispatcher blockRenderDispatcher;

        public Context(EntityModelSet modelSet, ItemRenderer itemRenderer, ItemInHandRenderer itemInHandRenderer, BlockRenderDispatcher blockRenderDispatcher) {
            this.modelSet = modelSet;
            this.itemRenderer = itemRenderer;
            this.itemInHandRenderer = itemInHandRenderer;
            this.blockRenderDispatcher = blockRenderDispatcher;
        }

        /**
         * Pulls each collaborator from the running client; the game's Context has no such
         * constructor, takes more collaborators and is built by the entity render dispatcher.
         */
        public Context() {
            this(Minecraft.m_91087_().m_167973_(), Minecraft.m_91087_().m_91291_(), Minecraft.m_91087_().getItemInHandRenderer(), Minecraft.m_91087_().m_91289_());
        }

        public ModelPart m_174023_(ModelLayerLocation layer) {
            return modelSet.m_171103_(layer);
        }

        public ItemInHandRenderer m_234598_() {
            return itemInHandRenderer;
        }

        public EntityModelSet m_174027_() {
            return modelSet;
        }

        public ItemRenderer getItemRenderer() {
            return itemRenderer;
        }
    }
}
