/*
 * A crop with ages up to 7, whose seed item is ZeldaItems.BOMB_SEEDS, that behaves as an
 * explosive. Fire, using either of two specific held items on it, an arrow, or m_7592_ removes the
 * flower and creates a power-2 explosion at its position. The static explode path also scans a
 * 5-by-5-by-5 cube around the blast, breaking bomb-tagged blocks and setting off other bomb
 * flowers. Each trigger sets the block to air, so one flower is not set off again by its own
 * blast.
 */
package com.lannovia.zeldamod.block.custom.plants;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.item.ZeldaItems;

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
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class BombFlowerBlock extends CropBlock {
    /**
     * Returned as the crop's maximum age, so growth stops at 7; AGE must be able to hold this
     * value.
     */
    public static final int MAX_AGE = 7;
    public static final IntegerProperty AGE = BlockStateProperties.f_61409_;

    public BombFlowerBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }


    @Override
    protected ItemLike m_6404_() {
        return ZeldaItems.BOMB_SEEDS.get();
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return MAX_AGE;
    }

    /**
     * Registers AGE on the state definition; without it, this block's states could not read or set
     * AGE.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(new Property[]{AGE});
    }

    /**
     * Also called directly by m_6227_ and m_7892_ below, which pass the hit face or the entity's
     * direction and the player or arrow owner as igniter; face and igniter are not used here.
     */
    @Override
    public void onCaughtFire(BlockState state, Level world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        // Cleared first, so its own blast finds no block here to set off a second time.
        world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
        // Goes through the static path, so a flower set off by fire also runs the chain scan
        // around pos.
        explode(world, pos);
    }

    /**
     * As flammable as TNT, so a fire beside it sets it off.
     */
    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 100;
    }

    /**
     * Entry point with no causing entity; the null is passed to the private overload, which does
     * not read it.
     */
    public static void explode(Level pLevel, BlockPos pPos) {
        explode(pLevel, pPos, null);
    }

    @Deprecated
    private static void explode(Level pLevel, BlockPos pPos, @Nullable LivingEntity pEntity) {
        // Explosions and block breaking happen only when pLevel.f_46443_ is false.
        if (!pLevel.f_46443_) {
            // Power 2.0, centred on the block's integer coordinates, with no source entity and
            // ExplosionInteraction.MOB.
            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 2.0F, Level.ExplosionInteraction.MOB);
            // ceil(2) is 2, so the cube spans offsets -2 to +2 on each axis: 5 x 5 x 5 = 125
            // positions, including pPos itself.
            int radius = (int) Math.ceil(2);

            // Chain reaction: break bomb-tagged blocks and detonate nearby bomb flowers
            for (BlockPos pos : BlockPos.m_121940_(pPos.m_7918_(-radius, -radius, -radius), pPos.m_7918_(radius, radius, radius))) {
                // Only the block's default state is tested, so both checks depend on block type
                // alone; when reached from onCaughtFire the centre is already air and matches
                // neither.
                BlockState blockState = pLevel.m_8055_(pos).m_60734_().m_49966_();

                // Bomb-tagged blocks are removed via m_46961_ with false, without a blast of their
                // own.
                if (blockState.m_204336_(ModTags.Blocks.BOMB)) {
                    pLevel.m_46961_(pos, false);
                }

                // A bomb flower in range gets its own power-2 blast and is removed; explode is not
                // called again for it, so the 125-position scan is not repeated around that
                // flower.
                if (blockState.m_60713_(ZeldaBlocks.BOMBFLOWER.get())) {
                    pLevel.m_254849_(null, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 2.0F, Level.ExplosionInteraction.MOB);

                    pLevel.m_46961_(pos, false);
                }
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Any other held item falls through to the normal CropBlock interaction.
        if (!itemstack.m_150930_(Items.f_42409_) && !itemstack.m_150930_(Items.f_42613_)) {
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        } else {
            // Ignites (onCaughtFire clears the flower before its blast, so it cannot fire a second
            // time), then sets the block to air again with flags 11.
            this.onCaughtFire(pState, pLevel, pPos, pHit.m_82434_(), pPlayer);
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            // The item is captured before the stack is damaged or shrunk, so the stat below is
            // still awarded for it if the stack breaks or empties.
            Item item = itemstack.m_41720_();
            // No cost is taken when pPlayer.m_7500_() is true.
            if (!pPlayer.m_7500_()) {
                // f_42409_ loses one point of durability, running m_21190_(pHand) if that breaks
                // it; f_42613_ is used up one at a time.
                if (itemstack.m_150930_(Items.f_42409_)) {
                    itemstack.m_41622_(1, pPlayer, (player) -> {
                        player.m_21190_(pHand);
                    });
                } else {
                    itemstack.m_41774_(1);
                }
            }

            pPlayer.m_36246_(Stats.f_12982_.m_12902_(item));
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
    }
    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Any AbstractArrow entering the block ignites it, using the arrow's m_6350_() direction
        // and its m_6688_() owner, and is then discarded so it cannot set the flower off again.
        if (pEntity instanceof AbstractArrow) {
            this.onCaughtFire(pState, pLevel, pPos, pEntity.m_6350_(), ((AbstractArrow)pEntity).m_6688_());
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            pEntity.m_142687_(Entity.RemovalReason.DISCARDED);
        }

    }

    @Override
    public void m_7592_(Level pLevel, BlockPos pPos, Explosion pExplosion) {
        // Answers with its own power-2 explosion and sets the position to air, without the chain
        // scan that explode runs.
        if (!pLevel.f_46443_) {
            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 2.0F, Level.ExplosionInteraction.MOB);
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
        }
    }
}
