// Stand-in for the host: Minecraft's AbstractChestBlock.
package net.minecraft.world.level.block;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractChestBlock<E extends BlockEntity> extends BaseEntityBlock {
    /**
     * The block-entity type supplier is ignored here, while Minecraft stores it for later lookup.
     */
    protected AbstractChestBlock(Properties properties, Supplier<BlockEntityType<? extends E>> blockEntityType) {
        super(properties);
    }

    public abstract DoubleBlockCombiner.NeighborCombineResult<? extends ChestBlockEntity> m_5641_(BlockState state, Level level, BlockPos pos, boolean override);
}
