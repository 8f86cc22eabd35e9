// Stand-in for the host: Minecraft's BlockBehaviour (block callbacks with plain defaults, Properties, BlockStateBase).
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties properties;
    protected final boolean hasCollision;

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
    }

    public BlockBehaviour.Properties properties() { return properties; }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.m_213897_(state, level, pos, random);
    }

    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { }

    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return this.m_5939_(state, level, pos, context);
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) { }

    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    /** onPlace: called after the state is put in the level. */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) { }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasBlockEntity() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) { }

    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

    /**
     * LAND and AIR test only the collision flag here, so a block that collides but is smaller than
     * a full cube counts as blocked. Minecraft instead tests whether the collision shape is a full
     * block, and it matches WATER by the water fluid tag rather than by this one fluid.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return switch (type) {
            case LAND, AIR -> !hasCollision;
            case WATER -> level.m_6425_(pos).m_76152_() == Fluids.f_76193_;
        };
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /**
     * Minecraft gives 0.2 when the collision shape is a full block; here the result follows only
     * the collision and occlusion flags.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return hasCollision && properties.canOcclude ? 0.2F : 1.0F;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) { }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public boolean m_7899_(BlockState state) { return false; }

    public boolean m_7923_(BlockState state) { return false; }

    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60808_(level, pos);
    }

    public static class Properties {
        public float destroyTime;
        public float explosionResistance;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public boolean isRandomlyTicking;
        public boolean requiresCorrectToolForDrops;
        public boolean isAir;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public float friction = 0.6F;

        protected Properties() { }

        public static Properties m_284310_() { return new Properties(); }

        /** copy(BlockBehaviour): same settings as another block. */
        public static Properties m_60926_(BlockBehaviour other) {
            // Minecraft's copy also carries isAir and many settings this stub lacks; here isAir
            // stays false, so copying an air block gives a non-air one.
            Properties o = other.properties, p = new Properties();
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            p.hasCollision = o.hasCollision;
            p.canOcclude = o.canOcclude;
            p.isRandomlyTicking = o.isRandomlyTicking;
            p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
            p.lightEmission = o.lightEmission;
            p.friction = o.friction;
            return p;
        }

        /**
         * The colour is ignored here, while Minecraft stores it on the properties.
         */
        public Properties m_284180_(MapColor color) { return this; }

        public Properties m_60955_() { this.canOcclude = false; return this; }

        public Properties m_60910_() { this.hasCollision = false; this.canOcclude = false; return this; }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60913_(float destroyTime, float resistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, resistance);
            return this;
        }

        public Properties m_60966_() { return m_60978_(0.0F); }

        public Properties m_60999_() { this.requiresCorrectToolForDrops = true; return this; }

        public Properties m_60977_() { this.isRandomlyTicking = true; return this; }

        public Properties m_60953_(ToIntFunction<BlockState> light) { this.lightEmission = light; return this; }

        public Properties m_60911_(float friction) { this.friction = friction; return this; }

        public Properties m_60996_() { this.isAir = true; return this; }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState asState();

        public Block m_60734_() { return owner; }

        public boolean m_60713_(Block block) { return owner == block; }

        public boolean m_204336_(TagKey<Block> tag) {
            return tag.contains(net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(owner));
        }

        public boolean isAir() { return owner.properties().isAir; }

        public boolean hasBlockEntity() { return owner instanceof net.minecraft.world.level.block.EntityBlock; }

        public int m_60791_() { return owner.properties().lightEmission.applyAsInt(asState()); }

        public FluidState m_60819_() { return owner.m_5888_(asState()); }

        public float getExplosionResistance() { return owner.properties().explosionResistance; }

        /** Solid full block that passes a neighbour's strong signal on (not itself a signal source). */
        public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) {
            Properties p = owner.properties();
            return p.hasCollision && p.canOcclude && !p.isAir && !owner.m_7899_(asState());
        }

        public boolean m_60631_(BlockGetter level, BlockPos pos) { return owner.m_7420_(asState(), level, pos); }

        public boolean m_60647_(BlockGetter level, BlockPos pos, PathComputationType type) {
            return owner.m_7357_(asState(), level, pos, type);
        }

        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return owner.m_5940_(asState(), level, pos, context);
        }

        public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return m_60651_(level, pos, CollisionContext.m_82749_()); }

        public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return owner.m_5939_(asState(), level, pos, context);
        }

        public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(asState(), level, pos); }

        public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(asState(), rotation); }

        /**
         * Direction and shape are ignored here, so any colliding, occluding block is sturdy on
         * every face; Minecraft checks that face of its collision shape.
         */
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
            Properties p = owner.properties();
            return p.hasCollision && p.canOcclude && !p.isAir;
        }

        public float m_60792_(BlockGetter level, BlockPos pos) { return owner.m_7749_(asState(), level, pos); }

        /**
         * Always zero here; in Minecraft, blocks with an offset function, such as flowers, get an
         * offset that depends on their position.
         */
        public Vec3 m_60824_(BlockGetter level, BlockPos pos) { return new Vec3(0.0D, 0.0D, 0.0D); }

        public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
            return owner.canSustainPlant(asState(), level, pos, facing, plantable);
        }
    }
}
