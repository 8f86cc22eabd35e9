package com.lannovia.zeldamod.item.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class AscendItem extends Item {
    public AscendItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The ray runs from 2 to 10 above the player, so use needs a ceiling over the player.
        HitResult hitResult = level.m_45547_(new ClipContext(player.m_20182_().m_82520_(0.0D, 2.0D, 0.0D), player.m_20182_().m_82520_(0.0D, 10.0D, 0.0D), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        if (hitResult.m_6662_().equals(HitResult.Type.BLOCK)) {
            // Checks the two blocks the player takes 10 up, 11 and 12 above the block under the
            // feet; use starts only when both are air and the ray hit a block.
            BlockPos roof = player.m_20097_().m_6630_(12);
            BlockState blockState = level.m_8055_(roof);
            if (blockState.m_60713_(Blocks.f_50016_) && level.m_8055_(roof.m_7495_()).m_60713_(Blocks.f_50016_))
                player.m_6672_(hand);
        }

        return super.m_7203_(level, player, hand);
    }

    /**
     * Runs each tick while the item is held in use; particles are spawned on the client side only,
     * 2 blocks above the player.
     */
    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        Player player = (Player)livingEntity;
        if (level.f_46443_) {
            double particleX = player.m_20185_();
            double particleY = player.m_20186_() + 2.0D;
            double particleZ = player.m_20189_();
            player.m_9236_().m_7106_(ParticleTypes.f_123748_, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * On release the player is moved straight up 10 blocks, to the spot checked when use began; the
     * look vector read here has no effect.
     */
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        Player player = (Player) livingEntity;
        player.m_20154_();

        player.m_6021_(player.m_20185_(), player.m_20186_() + 10.0f, player.m_20189_());

    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }


    /**
     * Very long maximum use time so use effectively lasts until the player lets go.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        if (Screen.m_96638_())
                components.add(Component.m_237113_("Ascend through the floor").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC));
        super.m_7373_(stack, level, components, tooltipFlag);
    }
}
