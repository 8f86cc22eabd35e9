// Stand-in for the host: Forge's IPlantable.
package net.minecraftforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public interface IPlantable {
    default PlantType getPlantType(BlockGetter level, BlockPos pos) {
        return this instanceof CropBlock ? PlantType.CROP : PlantType.PLAINS;
    }

    BlockState getPlant(BlockGetter level, BlockPos pos);
}
