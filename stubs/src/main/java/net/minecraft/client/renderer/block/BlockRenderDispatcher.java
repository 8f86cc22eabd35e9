// Stand-in for the host: Minecraft's BlockRenderDispatcher (one baked model per block state); draws nothing and keeps a
// record of each block state it was asked to draw.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final Map<BlockState, BlockModel> models = new HashMap<>();
    private final List<Rendered> rendered = new ArrayList<>();

    public BakedModel m_110910_(BlockState state) {
        return models.computeIfAbsent(state, BlockModel::new);
    }

    /** renderSingleBlock: draws the state's model at the current pose. */
    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
        rendered.add(new Rendered(state, new Matrix4f(poseStack.last().pose())));
    }

    public List<Rendered> getRendered() {
        return List.copyOf(rendered);
    }

    public record BlockModel(BlockState state) implements BakedModel {
    }

    public record Rendered(BlockState state, Matrix4f pose) {
    }
}
