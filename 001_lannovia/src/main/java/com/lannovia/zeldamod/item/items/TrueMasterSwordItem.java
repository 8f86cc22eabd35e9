/*
 * Defines a sword that refuses book enchantments, mines blocks tagged DEMON at 28 against 1 for
 * every other block, and always reports true from m_5812_. Using it while m_6047_ holds and
 * f_46443_ is false plays a sound, spawns a SwordBeam just below the player's m_20299_ point,
 * records a use stat and returns the m_19092_ result. Any other use passes the stack through
 * m_19098_. The tooltip shows one advanced line when Screen.m_96638_ is true and two basic lines
 * otherwise.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.custom.projectile.SwordBeam;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TrueMasterSwordItem extends SwordItem {
    public TrueMasterSwordItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier,pProperties);
    }

    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        // Returns false for every book, whatever it holds.
        return false;
    }

    //change speed values if block has custom tags
    @Override
    public float m_8102_(ItemStack pStack, BlockState pState) {
        // The tag check is the only thing consulted, so the stack's own state never changes the 28
        // or 1 result.
        if(pState.m_204336_(ModTags.Blocks.DEMON)) {
            return 28.0F;
        } else {
            return 1.0F;
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pHand) {
        ItemStack itemstack = player.m_21120_(pHand);
        // With f_46443_ true or m_6047_ false, no sound, beam or stat happens and the stack comes
        // back through m_19098_.
        if(!pLevel.f_46443_ && player.m_6047_()) {
            pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12317_, SoundSource.PLAYERS, 0.8F, 5F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));

            SwordBeam projectile = new SwordBeam(pLevel, player);
            // The owner is set before position and heading, and the beam is added to the level
            // only after all three are set.
            projectile.m_5602_(player);
            // Starts the beam at the point from m_20299_(1.0f) moved 0.1 down on y, so a point at
            // y 65.62 becomes 65.52.
            projectile.m_146884_(player.m_20299_(1.0f).m_82520_(0, -0.1, 0));
            // Aims with the player's f_19860_ and f_19859_ values, passing 0, 1.6 and 0 as the
            // last three arguments.
            projectile.m_37251_(player, player.f_19860_, player.f_19859_, 0.0F, 1.6F, 0.0F);
            pLevel.m_7967_(projectile);

            player.m_36246_(Stats.f_12982_.m_12902_(this));
            // The flag passed with the stack comes from m_5776_ on the level, not from the sneak
            // or side checks above.
            return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
        } else {
            return InteractionResultHolder.m_19098_(itemstack);
        }
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }

    //render tooltip
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The gold italic translation keys are looked up at render time; only the advanced key
        // shows while m_96638_ is true.
        if(Screen.m_96638_()) {
            pTooltip.add(Component.m_237115_("item.master_sword_true.description_advanced").m_130940_(ChatFormatting.GOLD).m_130940_(ChatFormatting.ITALIC));
        } else {
            pTooltip.add(Component.m_237115_("item.master_sword_true.description_basic_1").m_130940_(ChatFormatting.GOLD).m_130940_(ChatFormatting.ITALIC));
            pTooltip.add(Component.m_237115_("item.master_sword_true.description_basic_2").m_130940_(ChatFormatting.GOLD).m_130940_(ChatFormatting.ITALIC));
        }
    }
}
