/*
 * A throwable item whose m_7203_ plays a sound at the player and spawns a BombFlower aimed from
 * the player's m_146909_ and m_146908_ values. It then counts the use as a stat and takes one from
 * the stack unless the player's f_35937_ flag is set. It matches BombItem except for the entity
 * class, a 0.7 pitch factor and a last launch argument of 0.86.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.entity.custom.projectile.BombFlower;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BombFlowerItem extends Item {

    public BombFlowerItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
        // The pitch is 0.7 divided by a value from 0.8 to 1.2, so it falls between about 0.58 and
        // 0.875.
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 1.0F, 0.7F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
        // The entity is created only when pLevel.f_46443_ is false, while the sound, stat and
        // stack change run on both sides.
        if (!pLevel.f_46443_) {
            BombFlower bombEntity = new BombFlower(pLevel, pPlayer);
            bombEntity.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 1.0F, 1.25F, 0.86F);
            pLevel.m_7967_(bombEntity);
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        if (!pPlayer.m_150110_().f_35937_)
            itemstack.m_41774_(1);


        // The same stack object is returned, with the holder's result chosen by pLevel.m_5776_().
        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }
}
