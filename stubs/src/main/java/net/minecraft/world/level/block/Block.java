// Stand-in for the host: Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private static final Map<BlockState, Integer> ID_OF = new IdentityHashMap<>();

    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        synchronized (STATE_IDS) {
            for (BlockState s : f_49792_.getPossibleStates()) {
                STATE_IDS.add(s);
                ID_OF.put(s, STATE_IDS.size());
            }
        }
        this.m_49959_(this.f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { }

    protected final void m_49959_(BlockState state) { this.defaultBlockState = state; }

    public final BlockState m_49966_() { return defaultBlockState; }

    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /** Global state id; air (and null) is 0. */
    public static int m_49956_(@Nullable BlockState state) {
        if (state == null || state.m_60734_() == Blocks.f_50016_) return 0;
        Integer id = ID_OF.get(state);
        return id == null ? 0 : id;
    }

    public static BlockState m_49803_(int id) {
        if (id <= 0 || id > STATE_IDS.size()) return Blocks.f_50016_.m_49966_();
        return STATE_IDS.get(id - 1);
    }

    /** Pixel coordinates 0-16. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) { }

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) { }

    public void m_142072_(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.m_142535_(fallDistance, 1.0F, entity.m_269291_().m_268989_());
    }

    public void m_5548_(BlockGetter level, Entity entity) {
        Vec3 d = entity.m_20184_();
        entity.m_20334_(d.f_82479_, 0.0D, d.f_82481_);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) { }

    public boolean m_6724_(BlockState state) { return properties.isRandomlyTicking; }

    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

    /**
     * This stub decides from its collision and occlusion flags. Minecraft instead passes sky light
     * when the block's shape is not a full cube and the block holds no fluid.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return (!hasCollision || !properties.canOcclude) && state.m_60819_().m_76178_();
    }

    public void m_7592_(Level level, BlockPos pos, Explosion explosion) { }

    /** The block's item: the registered BlockItem placing this block, or air. */
    @Override
    public Item m_5456_() {
        // Minecraft looks the item up in its block-to-item map. This stub instead scans every
        // registered item, and when nothing matches it returns air without caching it, so the scan
        // runs again on each call.
        if (item == null) {
            for (Item i : ForgeRegistries.ITEMS.getValues()) {
                if (i instanceof BlockItem bi && bi.m_40614_() == this) { item = i; break; }
            }
            if (item == null) return Items.f_41852_;
        }
        return item;
    }

    // Forge's IForgeBlock hooks the mod overrides or calls.
    public void onCaughtFire(BlockState state, Level level, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) { }

    /** How readily fire catches this block: 0 never, TNT 100. */
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    public BlockState getAppearance(BlockState state, BlockAndTintGetter level, BlockPos pos, Direction side, @Nullable BlockState queryState, @Nullable BlockPos queryPos) {
        return state;
    }

    public boolean addLandingEffects(BlockState state1, ServerLevel level, BlockPos pos, BlockState state2, LivingEntity entity, int numberOfParticles) {
        return false;
    }

    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) { return false; }

    /**
     * This stub is simpler than Forge, which also has special cases for cactus, sugar cane and
     * per-plant-type soils.
     */
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        BlockState plant = plantable.getPlant(level, pos.m_121945_(facing));
        if (plant.m_60734_() instanceof BushBlock bush) return bush.m_6266_(state, level, pos);
        return state.m_204336_(BlockTags.f_144274_) || state.m_60713_(Blocks.f_50093_);
    }

    @Override
    public String toString() {
        Object key = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (key == null ? getClass().getSimpleName() : key) + "}";
    }
}
