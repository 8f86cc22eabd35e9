/*
 * Spawns a SandProjectile from the player after playing a sound and adding 2 to a counter on the
 * held stack. It also adds a yellow italic tooltip line when a screen check passes, and returns a
 * float of 12 or 1 depending on a block tag.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.entity.projectile.magic.SandProjectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SandWandItem extends Item {
    public SandWandItem(Properties pProperties) {
        super(pProperties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        player.m_36335_().m_41524_(this, 38);
        // Pitch is -2.0 divided by (value * 0.4 + 0.8). A value of 0.5 gives a divisor of 1.0 and
        // a pitch of -2.0.
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12332_, SoundSource.NEUTRAL, 1.0F, -2.0F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
        ItemStack stack = player.m_21120_(hand);

        // Each call adds 2, so starting from zero with an m_41776_ of 10, the fifth call reaches
        // 10 and the check below sets the count to 0.
        stack.m_41721_(stack.m_41773_() + 2);
        // The wand is used up once its damage reaches the maximum
        if (stack.m_41773_() >= stack.m_41776_()) {
            stack.m_41764_(0);
        }
        SandProjectile projectile = new SandProjectile(world, player);
        // The projectile gets the player, the player's f_19860_ and f_19859_, and 0.0F, 1.4F, 0.0F
        // before m_7967_ adds it to the world.
        projectile.m_37251_(player, player.f_19860_, player.f_19859_, 0.0F, 1.4F, 0.0F);
        world.m_7967_(projectile);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // The returned result comes from the superclass, only after every step above has run.
        return super.m_7203_(world, player, hand);

    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The description line is added only while Screen.m_96638_() is true; otherwise only the
        // superclass adds lines.
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_("item.sand_rod.description").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        }

        super.m_7373_(stack, level, components, flag);
    }

    /**
     * Returns 12.0F for any state matching BlockTags.f_13029_ and 1.0F for every other state.
     */
    public float m_8102_(ItemStack pStack, BlockState pState) {
        if (pState.m_204336_(BlockTags.f_13029_)) {
            return 12.0F;
        }
        return 1.0F;
    }
}
