/*
 * A switch that powers on when pressed and stays on only while an arrow sits inside it. Pressing
 * sets POWERED, notifies neighbours and schedules a tick. When that tick arrives on a powered
 * block, checkPressed either keeps it powered and schedules the next check, or turns it off.
 */
package com.lannovia.zeldamod.block.custom.redstone_related;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class TimedShockSwitchBlock extends ShockSwitchBlock {
    /**
     * Number of ticks from a press to the first arrow check, and between later checks while an
     * arrow remains.
     */
    public final int ticksToStayPressed;
    private final boolean arrowsCanPress;


    public TimedShockSwitchBlock(BlockBehaviour.Properties properties, int ticksToStayPressed, boolean arrowsCanPress) {
        super(properties);
        this.ticksToStayPressed = ticksToStayPressed;
        this.arrowsCanPress = arrowsCanPress;
    }


    @Override
    public void press(BlockState state, Level level, BlockPos pos) {
        // Flag 3 notifies neighbours and sends the change to clients. The tick scheduled below is
        // the only path here that turns the switch back off.
        level.m_7731_(pos, state.m_61124_(POWERED, true), 3);
        this.updateNeighbours(state, level, pos);
        level.m_186460_(pos, this, this.ticksToStayPressed);
    }


    @Override
    public void m_213897_( BlockState state,
           ServerLevel serverLevel,
           BlockPos pos,
           RandomSource random) {

        // A tick that arrives while the block is unpowered does nothing.
        if(state.m_61143_(POWERED)){
            checkPressed(state, serverLevel, pos);
        }
    }


    // Stays powered while an arrow is inside the block's shape, rescheduling the check each time
    protected void checkPressed(BlockState state, Level level, BlockPos pos) {
        // Searches the bounding box of the block's shape, moved to its world position. When
        // arrowsCanPress is false the search is skipped, so the first check always releases the
        // switch.
        AbstractArrow firstArrow = this.arrowsCanPress
                ? level.m_45976_(AbstractArrow.class, state.m_60808_(level, pos).m_83215_().m_82338_(pos)).stream().findFirst().orElse(null)
                : null;
        boolean hasArrow = firstArrow != null;
        boolean wasPowered = state.m_61143_(POWERED);
        // The block is only written when the power changes. The game event's source is the arrow
        // on activation and null on release.
        if (hasArrow != wasPowered) {
            level.m_7731_(pos, state.m_61124_(POWERED, hasArrow), 3);
            this.updateNeighbours(state, level, pos);
            level.m_142346_(firstArrow, hasArrow ? GameEvent.f_223702_ : GameEvent.f_223703_, pos);
        }

        if(hasArrow){
            level.m_186460_(new BlockPos(pos), this, this.ticksToStayPressed);
        }
    }



}
