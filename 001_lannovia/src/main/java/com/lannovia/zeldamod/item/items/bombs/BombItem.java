/*
 * Handles use of the plain bomb: SoundEvents.f_12473_ is played at the player's coordinates and,
 * when f_46443_ is false, a BombEntity is built, aimed with m_37251_ from the player's m_146909_()
 * and m_146908_() values and added to the level. The player then gets a Stats.f_12982_ entry for
 * this item, and m_41774_(1) may run on the held stack. WaterBombItem extends this class but
 * replaces this method wholly.
 */
package com.lannovia.zeldamod.item.items.bombs;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.projectile.bombs.BombEntity;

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

    public BombItem(Properties properties){
        super(properties);
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The pitch ranges from about 0.417 to 0.625.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 1.0F, 0.5F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        // The entity is created and added only on this branch; everything else in the method runs
        // regardless of f_46443_.
        if (!level.f_46443_) {
            BombEntity bombEntity = new BombEntity(player, level, false);
            bombEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 1.0F, 1.25F, 0.9F);
            level.m_7967_(bombEntity);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // The tag is tested on a fresh m_21120_(hand) read while m_41774_ runs on the stack
        // captured at the start; if f_35937_ is true or the tag is absent, the stack is returned
        // without change.
        if (!player.m_150110_().f_35937_ && player.m_21120_(hand).m_204117_(ModTags.Items.BOMBS)) {
            itemstack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
