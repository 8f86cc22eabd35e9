// Stand-in for the host: Minecraft's Blocks (the vanilla blocks the mod names, under their vanilla ids).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only the blocks listed here exist, each with a few properties; sound types, map colours, tool
 * requirements and most other settings of Minecraft's blocks are not set.
 */
public class Blocks {
    public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60996_()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(100.0F)));
    public static final Block f_49992_ = register("sand", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50033_ = register("cobweb", new Block(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(4.0F)));
    public static final Block f_50083_ = register("fire", new FireBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 15)));
    public static final Block f_50093_ = register("farmland", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.6F)));
    public static final Block f_50126_ = register("ice", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60955_().m_60911_(0.98F)));
    public static final Block f_50143_ = register("carved_pumpkin", new CarvedPumpkinBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F)));
    public static final Block f_50164_ = register("lever", new LeverBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(0.5F)));
    public static final Block f_50224_ = register("cracked_stone_bricks", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50354_ = register("packed_ice", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60911_(0.98F)));
    public static final Block f_50449_ = register("frosted_ice", new FrostedIceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60955_().m_60977_().m_60911_(0.98F)));
    public static final Block f_50705_ = register("oak_planks", new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F)));

    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(id, block);
        return block;
    }
}
