/*
 * A flower on a plant support that blows up with power 2 using TNT interaction and then leaves
 * air. Using it with one of two set items, an arrow entering its space and another explosion
 * reaching it all lead to a blast, and the blast happens only on the server. It survives on blocks
 * in either of two block tags, or elsewhere when the light at its spot is below 13 and the block
 * underneath can sustain it.
 */
package com.lannovia.zeldamod.block.custom;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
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
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class WildBombFlowerBlock extends BushBlock {

    public WildBombFlowerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();
        BlockState blockstate = pLevel.m_8055_(blockpos);
        // Blocks in tag f_13057_ or f_13061_ always hold the flower; on any other ground, a light
        // value of 12 passes and 13 fails, and the ground must also report it can sustain this
        // plant upward.
        if (!blockstate.m_204336_(BlockTags.f_13057_) && !blockstate.m_204336_(BlockTags.f_13061_)) {
            return pLevel.m_45524_(pPos, 0) < 13 && blockstate.canSustainPlant(pLevel, blockpos, Direction.UP, this);
        } else {
            return true;
        }
    }

    public void onCaughtFire(BlockState state, Level world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        // Cleared first, so its own blast finds no block here to set off a second time.
        world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
        explode(world, pos);
    }

    /**
     * Public entry point with no entity; the entity argument of the private overload is not used,
     * and the blast has no source entity.
     */
    public static void explode(Level pLevel, BlockPos pPos) {
        explode(pLevel, pPos, null);
    }

    @Deprecated
    private static void explode(Level pLevel, BlockPos pPos, @Nullable LivingEntity pEntity) {
        // On the client side nothing happens; only the server creates the explosion.
        if (!pLevel.f_46443_) {
            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 2.0F, Level.ExplosionInteraction.TNT);
        }

    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (!itemstack.m_150930_(Items.f_42409_) && !itemstack.m_150930_(Items.f_42613_)) {
            // Any other item, including an empty hand, goes to the parent's use behaviour.
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        } else {
            this.onCaughtFire(pState, pLevel, pPos, pHit.m_82434_(), pPlayer);
            // Flag 11 is 1 | 2 | 8: a neighbour update, a client sync and a re-render while removing
            // the flower.
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            Item item = itemstack.m_41720_();
            // Players for whom m_7500_ is true keep their item; otherwise the first item loses one
            // durability and the second shrinks by one.
            if (!pPlayer.m_7500_()) {
                if (itemstack.m_150930_(Items.f_42409_)) {
                    itemstack.m_41622_(1, pPlayer, (player) -> {
                        player.m_21190_(pHand);
                    });
                } else {
                    itemstack.m_41774_(1);
                }
            }

            pPlayer.m_36246_(Stats.f_12982_.m_12902_(item));
            // The result is a success whose exact kind depends on whether the call runs on the
            // client.
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Only arrow entities set it off; the arrow is then discarded so it leaves no entity
        // behind.
        if (pEntity instanceof AbstractArrow) {
            this.onCaughtFire(pState, pLevel, pPos, pEntity.m_6350_(), ((AbstractArrow)pEntity).m_6688_());
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            pEntity.m_142687_(Entity.RemovalReason.DISCARDED);
        }

    }

    /**
     * Another explosion reaching the flower sets off its own blast, so nearby flowers can chain;
     * the block is cleared after the blast is created.
     */
    public void m_7592_(Level pLevel, BlockPos pPos, Explosion pExplosion) {
        if (!pLevel.f_46443_) {

            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 2.0F, Level.ExplosionInteraction.TNT);
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);

        }

    }

    public float m_7749_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Returns 1.0 for every state and position.
        return 1.0F;
    }
}
