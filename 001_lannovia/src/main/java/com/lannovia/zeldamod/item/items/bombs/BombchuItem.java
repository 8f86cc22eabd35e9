/*
 * Handles use of the bombchu: when f_46443_ is false it spawns a BombchuEntity at the user's
 * coordinates, passes the three components of user.m_20252_(1.0F) to m_20334_, sets m_146922_ from
 * m_6080_(), adds it to the level and plays SoundEvents.f_12473_ through the user. Unlike the
 * other bomb items here, it gives no Stats entry and checks no f_35937_ flag before m_41774_(1).
 */
package com.lannovia.zeldamod.item.items.bombs;

import com.lannovia.zeldamod.entity.projectile.bombs.bombchu.BombchuEntity;
import com.lannovia.zeldamod.item.items.TooltipItem;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BombchuItem extends TooltipItem {

    public BombchuItem(Properties properties) {
        // TooltipItem receives the "iyellow" key and false; this class adds no tooltip code of its
        // own.
        super(properties, "iyellow", false);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player user, InteractionHand hand) {
        if(!world.f_46443_) {
            BombchuEntity bombEntity = new BombchuEntity(world, user.m_20185_(), user.m_20186_(), user.m_20189_(), user);
            Vec3 vec3d = user.m_20252_(1.0F);
            bombEntity.m_20334_(vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_);
            bombEntity.m_146922_(user.m_6080_());
            world.m_7967_(bombEntity);
            // The sound is played only inside this branch, whereas the bomb items play theirs
            // regardless of f_46443_.
            user.m_6330_(SoundEvents.f_12473_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // This runs outside the f_46443_ branch, whenever the held item is a BombchuItem; the
        // return then reads the hand again rather than keeping a local stack.
        if(user.m_21120_(hand).m_41720_() instanceof BombchuItem)
            user.m_21120_(hand).m_41774_(1);

        return InteractionResultHolder.m_19092_(user.m_21120_(hand), world.m_5776_());
    }
}
