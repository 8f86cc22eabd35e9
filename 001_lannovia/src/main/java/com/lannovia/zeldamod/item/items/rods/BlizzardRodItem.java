/*
 * A stronger variant of IceRodItem that overrides its use method outright instead of calling it.
 * One use sets a value of 45 through m_41524_, adds 3 wear and plays a low-pitched sound. It then
 * spawns three IceProjectiles in a fan and records the stat. It also returns a mining speed of 8
 * on tagged blocks, where the parent returns 6.
 */
package com.lannovia.zeldamod.item.items.rods;

import com.lannovia.zeldamod.entity.projectile.magic.IceProjectile;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlizzardRodItem extends IceRodItem {

    public BlizzardRodItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // The value 45 is passed for this item; IceRodItem passes 38 and is skipped here.
        player.m_36335_().m_41524_(this, 45);

        // Wear the rod down and remove it once fully used up
        ItemStack item = player.m_21120_(hand);
        // For example, with m_41776_ at 100 and current wear 98, adding 3 gives 101. Since 101 ≥
        // 100, the count is set to 0.
        item.m_41721_(item.m_41773_() + 3);
        if (item.m_41773_() >= item.m_41776_()) {
            item.m_41764_(0);
        }

        // The pitch is -2 divided by 0.8 plus 0.4 times the value from m_188501_. For values in
        // [0,1) it lies between -2.5 and about -1.67.
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144205_, SoundSource.NEUTRAL, 1.0F, -2.0F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));

        IceProjectile iceEntity = new IceProjectile(world, player);
        // The centre projectile is aimed along f_19860_ and f_19859_ with 1.8 as speed, faster
        // than IceRodItem's 1.3.
        iceEntity.m_37251_(player, player.f_19860_, player.f_19859_, 0.0F, 1.8F, 0.9F);
        world.m_7967_(iceEntity);

        IceProjectile iceEntity2 = new IceProjectile(world, player);
        IceProjectile iceEntity3 = new IceProjectile(world, player);

        // The side projectiles shift the second angle by ±15, giving a three-way spread at the
        // same speed.
        iceEntity2.m_37251_(player, player.f_19860_, player.f_19859_ + 15.0f, 0.0F, 1.8F, 0.9F);
        iceEntity3.m_37251_(player, player.f_19860_, player.f_19859_ - 15.0f, 0.0F, 1.8F, 0.9F);

        world.m_7967_(iceEntity2);
        world.m_7967_(iceEntity3);

        player.m_36246_(Stats.f_12982_.m_12902_(this));

        // The result is built here with m_19098_ instead of super. This keeps IceRodItem's single
        // projectile and extra wear from also running.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }

    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // Blocks in BlockTags.f_144279_ mine at 8; every other block mines at 1.
        if (pState.m_204336_(BlockTags.f_144279_)) return 8f;
        return 1.0f;
    }
}
