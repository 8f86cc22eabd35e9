/*
 * A redstone power source toggled by playing the ocarina at it or, for players with instant
 * building, by any right-click. Each change goes through press, slam or pull, which write POWERED
 * and notify the block and five of its neighbours so the power change reaches them. While POWERED,
 * it gives strong power on every side and weak power on all sides but one. Removal repeats the
 * notifications so neighbours stop receiving power.
 */
package com.lannovia.zeldamod.block.custom.ocarina_blocks;

import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

public class MaskBlock extends Block {
   /**
    * True while the block emits signal strength 15.
    */
   public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

   public MaskBlock(BlockBehaviour.Properties pProperties) {
      super(pProperties);
   }

   @Override
   public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
      // The ocarina path is limited to the main hand; the instant-build path below is not.
      if (pHand == InteractionHand.MAIN_HAND) {
         if (pPlayer.m_21205_().m_150930_(ZeldaItems.OCARINA.get())){
            // The cooldown on the ocarina item blocks repeated playing, and instant-build players
            // are left to the branch below so one click does not toggle twice.
            if (!pPlayer.m_36335_().m_41519_(pPlayer.m_21205_().m_41720_()) && !pPlayer.m_150110_().f_35937_){
               this.press(pState, pLevel, pPos);
               pLevel.m_5594_(null, pPos, ModSounds.SONG_ZELDA.get(), SoundSource.BLOCKS, 0.4F, 1.0F);
               // 250 ticks is 12.5 seconds at the normal 20 ticks per second.
               pPlayer.m_36335_().m_41524_(pPlayer.m_21205_().m_41720_(), 250);
               pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
            }      
         }
      }
      // Checked apart from the hand and the held item, so instant-build players toggle the block
      // with any right-click.
      if (pPlayer.m_150110_().f_35937_) {
         this.press(pState, pLevel, pPos);
         // pState still holds the value from before press toggled it, so 0.6 plays when switching
         // off and 0.5 when switching on.
         float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
         pLevel.m_5594_(null, pPos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1.0F, pitch);
         pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
      }

      // SUCCESS is returned even when nothing changed, so the off hand is not tried for this
      // click.
      return InteractionResult.SUCCESS;
   }

   private void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
         // Updates around the block itself and around the positions below and on the four
         // horizontal sides, so blocks powered through those neighbours also update; the position
         // above is left out.
         pLevel.m_46672_(pPos, this);
         pLevel.m_46672_(pPos.m_7495_(), this);
         pLevel.m_46672_(pPos.m_122029_(), this);
         pLevel.m_46672_(pPos.m_122024_(), this);
         pLevel.m_46672_(pPos.m_122019_(), this);
         pLevel.m_46672_(pPos.m_122012_(), this);
   }

   public void press(BlockState pState, Level pLevel, BlockPos pPos) {
       // Toggles POWERED; flag 3 notifies neighbours and syncs clients.
       pState = pState.m_61122_(POWERED);
       pLevel.m_7731_(pPos, pState, 3);
       this.updateNeighbours(pState, pLevel, pPos);
   }
   public void slam(BlockState pState, Level pLevel, BlockPos pPos) {
      // Forces POWERED on whatever its current value; calling it again leaves the state the same
      // but still sends updates.
      pState = pState.m_61124_(POWERED, true);
      pLevel.m_7731_(pPos, pState, 3);
      this.updateNeighbours(pState, pLevel, pPos);
   }
   public void pull(BlockState pState, Level pLevel, BlockPos pPos) {
      pState = pState.m_61124_(POWERED, false);
      // Forces POWERED off; this level call uses the same update flags as the explicit 3 above.
      pLevel.m_46597_(pPos, pState);
      this.updateNeighbours(pState, pLevel, pPos);
   }

   public BlockState m_5573_(BlockPlaceContext pContext) {
      // Placed blocks start unpowered.
      return this.m_49966_().m_61124_(POWERED, false);
   }

   public boolean m_7899_(BlockState pState) {
      // Marks the block as a signal source so redstone wire connects to it.
      return true;
   }

   public int m_6378_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
      // Weak power of 15 to every neighbour except the block below while the block is powered.
      return pBlockState.m_61143_(POWERED) && Direction.UP != pSide ? 15 : 0;
   }

   public int m_6376_(BlockState pBlockState, BlockGetter pBlockAccess, BlockPos pPos, Direction pSide) {
      // Strong power of 15 on every side while powered, which also passes through solid blocks it
      // touches.
      return pBlockState.m_61143_(POWERED) ? 15 : 0;
   }

   protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
      pBuilder.m_61104_(POWERED);
   }

   @Override
   public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState,
         boolean pIsMoving) {
    
      // Skips piston moves and changes that keep this block, so a POWERED toggle does not run this
      // cleanup.
      if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
        // The wider update is needed only when powered, since only then were neighbours receiving
        // power from it.
        if (pState.m_61143_(POWERED)) {
            this.updateNeighbours(pState, pLevel, pPos);
        }

        // Then notifies around each adjacent position, whatever the state.
        for (Direction direction : Direction.values()) {
            pLevel.m_46672_(pPos.m_121945_(direction), this);
         }
        
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
     }
   }
   
}
