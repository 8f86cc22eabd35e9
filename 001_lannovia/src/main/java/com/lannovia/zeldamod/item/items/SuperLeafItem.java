/*
 * Gives the player an upward boost on use. It plays a sound at the player, keeps the first and
 * third components of the stored motion vector while setting the middle one to 0.6, charges 1
 * against the held stack through m_41622_, and then returns the base Item result.
 */
package com.lannovia.zeldamod.item.items;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class SuperLeafItem extends Item {
    public SuperLeafItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        Vec3 vec3 = player.m_20184_();
        ItemStack itemstack = player.m_21120_(hand);

        // The pitch argument divides 0.2 by a random term: a draw of 0.5 gives 0.5*0.4+0.8 = 1.0,
        // so the pitch is 0.2.
        world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_271390_, SoundSource.NEUTRAL, 1.0F, 0.2F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
        player.m_20334_(vec3.f_82479_, 0.6, vec3.f_82481_);

        itemstack.m_41622_(1, player, (player_) -> {
            player_.m_21190_(hand);
        });
        return super.m_7203_(world, player, hand);
    }
}
