/*
 * A face-attached bomb flower that is cleared and blown up when it catches fire, when a player
 * uses either of two items on it, or when an arrow enters it. Each of those paths goes through
 * onCaughtFire, which clears the position and then calls explode. explode sets off a small blast,
 * then sweeps a cube around the spot, passing blocks in the BOMB tag to m_46961_ and giving each
 * bomb flower it finds a larger blast of its own. A flower destroyed by another explosion blasts
 * again from m_7592_, so flowers within reach of each other chain.
 */
package com.lannovia.zeldamod.block.custom.plants;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.custom.ModTags;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class WildBombFlowerBlock extends FaceAttachedHorizontalDirectionalBlock {

    public static final DirectionProperty FACING;

    public WildBombFlowerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Default state faces NORTH and is attached to FLOOR; both properties are registered in
        // m_7926_, since m_61124_ fails on a property the state does not have.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH)
                .m_61124_(f_53179_, AttachFace.FLOOR));
    }

    /**
     * Explodes when this block is set alight.
     */
    public void onCaughtFire(BlockState state, Level world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        // Cleared first, so its own blast finds no block here to set off a second time.
        world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
        explode(world, pos);
    }

    /**
     * As flammable as TNT, so a fire beside it sets it off.
     */
    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 100;
    }

    public static void explode(Level pLevel, BlockPos pPos) {
        explode(pLevel, pPos, null);
    }

    @Deprecated
    private static void explode(Level pLevel, BlockPos pPos, @Nullable LivingEntity pEntity) {
        // Runs only while f_46443_ is false, the same guard m_7592_ uses; otherwise nothing
        // happens, not even the first blast.
        if (!pLevel.f_46443_) {
            // A strength 2.0 blast with no source entity at the block's integer coordinates; how
            // far it reaches is separate from the cube swept below.
            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 2.0F, Level.ExplosionInteraction.MOB);
            // Math.ceil(3) is 3.0, so radius is 3 and the loop covers offsets -3..3 on each axis:
            // 7 x 7 x 7 = 343 positions, the centre included.
            int radius = (int) Math.ceil(3);
            for (BlockPos pos : BlockPos.m_121940_(pPos.m_7918_(-radius, -radius, -radius), pPos.m_7918_(radius, radius, radius))) {
                // Compares the default state of whatever block stands there, so facing, attach
                // face or any other property of the placed block does not affect either test
                // below.
                BlockState blockState = pLevel.m_8055_(pos).m_60734_().m_49966_();
                if (blockState.m_204336_(ModTags.Blocks.BOMB)) {
                    pLevel.m_46961_(pos, false);
                }
                // A flower found in the cube gets its own 3.7 blast, larger than the 2.0 one
                // above, before it is passed to m_46961_.
                if (blockState.m_60713_(ZeldaBlocks.WILD_BOMB_FLOWER.get())){
                    pLevel.m_254849_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 3.7F, Level.ExplosionInteraction.MOB);
                    pLevel.m_46961_(pos, false);
                }
            }
        }
    }

    /**
     * Only two items, each matched with m_150930_, ignite the flower; any other held stack goes to
     * the parent's handling unchanged.
     */
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (!itemstack.m_150930_(Items.f_42409_) && !itemstack.m_150930_(Items.f_42613_)) {
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);

        } else {
            // Detonates through the same path as fire, before the held stack is touched.
            onCaughtFire(pState, pLevel, pPos, pHit.m_82434_(), pPlayer);
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            // The item is read before the stack is reduced below, so the stat award still names it
            // even if the stack runs out.
            Item item = itemstack.m_41720_();
            // The cost is skipped when m_7500_ is true; the first item takes one point through
            // m_41622_, whose callback calls m_21190_ with this hand, while the other shrinks by
            // one.
            if (!pPlayer.m_7500_()) {
                if (itemstack.m_150930_(Items.f_42409_)) {
                    itemstack.m_41622_(1, pPlayer, (entity) -> {
                        entity.m_21190_(pHand);
                    });
                } else {
                    itemstack.m_41774_(1);
                }
            }

            pPlayer.m_36246_(Stats.f_12982_.m_12902_(item));
            // The result depends on f_46443_, the same flag explode checks.
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
    }

    /**
     * Triggered whenever an entity collides with this block (enters into the block)
     */
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Only arrows set it off; the arrow's direction and its m_6688_ result are passed as face
        // and igniter, and the arrow is discarded so it does not linger where the flower was.
        if (pEntity instanceof AbstractArrow) {
            AbstractArrow abstractarrow = (AbstractArrow)pEntity;
            onCaughtFire(pState, pLevel, pPos, pEntity.m_6350_(), abstractarrow.m_6688_());
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            pEntity.m_142687_(Entity.RemovalReason.DISCARDED);
        }

    }

    /**
     * Called when this block is destroyed by an explosion.
     */
    public void m_7592_(Level pLevel, BlockPos pPos, Explosion pExplosion) {
        if (!pLevel.f_46443_) {
            // A strength 4.0 blast, the largest in this class, then the spot is cleared; the
            // radius sweep in explode does not run on this path.
            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 4.0F, Level.ExplosionInteraction.MOB);
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
        }

    }

    // Full brightness, so the flower is not darkened by ambient shading.
    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return 1.0F;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING and f_53179_ are the two properties the constructor sets defaults for.
        pBuilder.m_61104_(new Property[]{FACING, f_53179_});
    }

    static {
        FACING = BlockStateProperties.f_61374_;
    }
}
