/*
 * Handles use of the bomb flower item: it plays SoundEvents.f_12473_ at the player's coordinates
 * and, when level.f_46443_ is false, builds a BombFlowerEntity, aims it with m_37251_ from
 * player.m_146909_() and m_146908_(), and adds it with m_7967_. A Stats.f_12982_ entry for this
 * item then goes to the player, and m_41774_(1) may run on the held stack before it is returned.
 */
package com.lannovia.zeldamod.item.items.bombs;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.projectile.bombs.BombFlowerEntity;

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
    public BombFlowerItem(Properties properties){
        super(properties);
    }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // The divisor lies between 0.8 and 1.2, so the pitch spans about 0.7/1.2 ≈ 0.583 to
        // 0.7/0.8 = 0.875, higher than the plain bomb's range.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 1.0F, 0.7F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        // Only this block depends on f_46443_; the sound, the stat and the stack handling around
        // it run either way.
        if (!level.f_46443_) {
            BombFlowerEntity bombEntity = new BombFlowerEntity(player, level, false);
            // The last argument is 0.86F where the bomb and water bomb items pass 0.9F; the 1.0F
            // and 1.25F before it match theirs.
            bombEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 1.0F, 1.25F, 0.86F);
            level.m_7967_(bombEntity);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // Both conditions must hold: f_35937_ false and the held stack tagged ModTags.Items.BOMBS,
        // so a bomb flower outside that tag never reaches m_41774_.
        if (!player.m_150110_().f_35937_ && player.m_21120_(hand).m_204117_(ModTags.Items.BOMBS)) {
            itemstack.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }
}
