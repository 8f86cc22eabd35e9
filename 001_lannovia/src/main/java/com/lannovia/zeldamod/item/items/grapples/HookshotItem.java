/*
 * Implements a launcher shared by the hookshot and the longshot. Each use applies 40 to this item
 * through m_36335_, plays a sound, sets the player on the new Hookshot, spends 3 through m_41622_
 * and aims the projectile. Next, Properties is called with a value chosen by which registered item
 * the stack matches. Finally the projectile is spawned and a stat is recorded. The tooltip shows
 * either an advanced or a basic yellow line.
 */
package com.lannovia.zeldamod.item.items.grapples;

import com.lannovia.zeldamod.entity.projectile.grapples.Hookshot;
import com.lannovia.zeldamod.item.ZeldaItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class HookshotItem extends Item {
    public HookshotItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pHand) {
        ItemStack itemstack = player.m_21120_(pHand);
        Hookshot projectile = new Hookshot(pLevel, player);
        // The 40 is applied to this item on every use, before the type checks below, so the
        // hookshot and the longshot both receive it.
        player.m_36335_().m_41524_(this, 40);
        pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, -4.0F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
        projectile.m_5602_(player);
        // Spends 3 through m_41622_, and the callback passes the hand that was used to m_21190_.
        itemstack.m_41622_(3, player, (entity) -> {
            entity.m_21190_(pHand);
        });
        // This aiming runs first; the Properties calls below then receive the player's m_146909_
        // and m_146908_ values again.
        projectile.m_37251_(player, player.f_19860_, player.f_19859_, 1.0F, 1.6F, 0F);
        // The hookshot passes 15 and the longshot 30 as the second argument, with every other
        // argument the same. A stack matching neither item skips Properties and is spawned with
        // only the aiming above.
        if (itemstack.m_150930_(ZeldaItems.HOOKSHOT.get())) projectile.Properties(itemstack, 15, 10, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F);
        if (itemstack.m_150930_(ZeldaItems.LONGSHOT.get())) projectile.Properties(itemstack, 30, 10, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F);
        pLevel.m_7967_(projectile);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // Screen.m_96638_ picks exactly one of the two lines, so the tooltip always gains one
        // line.
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_("item.hookshot.description_advanced").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        } else {
            components.add(Component.m_237115_("item.hookshot.description_basic").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        }
    }
}
