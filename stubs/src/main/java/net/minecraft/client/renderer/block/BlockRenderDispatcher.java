// Stand-in for the host: Minecraft's BlockRenderDispatcher (one baked model per block state).
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final Map<BlockState, BlockModel> models = new HashMap<>();

    public BakedModel m_110910_(BlockState state) {
        return models.computeIfAbsent(state, BlockModel::new);
    }

    public record BlockModel(BlockState state) implements BakedModel {
    }
}
