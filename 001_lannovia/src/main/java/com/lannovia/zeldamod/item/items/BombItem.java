/*
 * A throwable item whose m_7203_ plays a sound at the player. Where the level's f_46443_ is false,
 * it spawns a BombProjectile aimed from the player's m_146909_ and m_146908_ values with launch
 * arguments 1.0, 1.25 and 0.9. It then records a use stat and takes one from the stack unless the
 * player's f_35937_ flag is set.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.entity.custom.projectile.BombProjectile;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BombItem extends Item {

    public BombItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
        // The pitch ranges from about 0.42 to 0.63.
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 1.0F, 0.5F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!pLevel.f_46443_) {
            BombProjectile bombEntity = new BombProjectile(pLevel, pPlayer);
            bombEntity.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 1.0F, 1.25F, 0.9F);
            pLevel.m_7967_(bombEntity);
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        // The stat above is counted even when this decrement is skipped, so with f_35937_ set a
        // stack of 1 stays at 1.
        if (!pPlayer.m_150110_().f_35937_)
            itemstack.m_41774_(1);


        // The possibly reduced stack object is returned in place of the held one, with the result
        // chosen by pLevel.m_5776_().
        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }
}
