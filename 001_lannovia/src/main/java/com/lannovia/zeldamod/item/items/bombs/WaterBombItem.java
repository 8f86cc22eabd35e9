/*
 * Handles use of the water bomb, keeping BombItem's use steps with its own pitch and a
 * WaterBombEntity, and adds a one-line tooltip. The m_7203_ override never calls super, so
 * BombItem's version does not run for this item and a change made there does not reach this one.
 * The tooltip line is added on every m_7373_ call, with no Screen.m_96638_() test of the kind the
 * boomerang items use.
 */
package com.lannovia.zeldamod.item.items.bombs;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.projectile.bombs.WaterBombEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WaterBombItem extends BombItem{
    public WaterBombItem(Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The divisor lies between 0.8 and 1.2, so the pitch spans about 0.2/1.2 ≈ 0.167 to
        // 0.2/0.8 = 0.25, the lowest range of the bomb items.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 1.0F, 0.2F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            WaterBombEntity bombEntity = new WaterBombEntity(player, level, false);
            // The same 1.0F, 1.25F, 0.9F arguments as the plain bomb, so only the entity type and
            // the pitch differ from it.
            bombEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 1.0F, 1.25F, 0.9F);
            level.m_7967_(bombEntity);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // As in BombItem, the held stack must carry ModTags.Items.BOMBS, so a water bomb outside
        // that tag never reaches m_41774_ even when f_35937_ is false.
        if (!player.m_150110_().f_35937_ && player.m_21120_(hand).m_204117_(ModTags.Items.BOMBS)) {
            itemstack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        components.add(Component.m_237115_("item.zeldamod.water_bomb.description").m_130940_(ChatFormatting.GOLD).m_130940_(ChatFormatting.ITALIC));
    }
}
