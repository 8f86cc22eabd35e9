/*
 * A rod whose use result depends on two player checks, m_20096_ and m_6047_. With m_20096_ true
 * and m_6047_ false, it sets the player's middle motion component to 1.3, plays a sound, spawns
 * two particles, adds a 20-long effect, charges 2 against the stack and passes 18 to m_41524_.
 * With both checks true, it adds 4 to the stack's m_41773_ value, fires a GustProjectile and
 * passes 25. With m_20096_ false, it starts a hold whose m_5929_ calls pin the middle component at
 * -0.27. Using it on a COURAGE_FLAME block enchants it once.
 */
package com.lannovia.zeldamod.item.items.rods;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.entity.projectile.magic.GustProjectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class TornadoRodItem extends Item {
    public TornadoRodItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {

        // The jump branch and the gust branch both need m_20096_, and m_6047_ picks between them,
        // so a call runs at most one of the two as long as neither check changes mid-call.
        if(player.m_20096_() && !player.m_6047_()) {
            Vec3 vec3 = player.m_20184_();
            player.m_183634_();
            // Keeps the first and third components read into vec3 and replaces only the middle
            // one, after m_183634_ has run.
            player.m_20334_(vec3.f_82479_, 1.3, vec3.f_82481_);

            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12191_, SoundSource.NEUTRAL, 1.0F, 2.0F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));

            // The 18 passed to m_41524_ here is shorter than the 25 the gust branch passes.
            player.m_36335_().m_41524_(this, 18);

            //randomly offset the particle spawn position
            double particle_x = player.m_20185_() + (player.m_217043_().m_188499_() ? 0.1 : 0);
            // The random term is scaled by 0, so both particles sit 1.2 above m_20186_. Only x and
            // z vary: for example 0.1 and 0.8 when both boolean draws are true, and 0 and 0 when
            // both are false.
            double particle_y = player.m_20186_() + player.m_217043_().m_188501_() * 0 + 1.2;
            double particle_z = player.m_20189_() + (player.m_217043_().m_188499_() ? 0.8 : 0);

            player.m_9236_().m_7106_(ParticleTypes.f_123796_, particle_x, particle_y, particle_z,0, 0, 0);
            // The second particle is the same point moved 0.2 on x, e.g. x+0.3 when the first got
            // the 0.1 offset.
            player.m_9236_().m_7106_(ParticleTypes.f_123796_, particle_x + 0.2, particle_y, particle_z, 0, 0, 0);

            player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 20, 0, true, false));

            ItemStack itemstack = player.m_21120_(hand);

            // The callback sends m_21166_ for both hand slots, whichever hand held the rod.
            itemstack.m_41622_(2, player, (player_) -> {
                player_.m_21166_(EquipmentSlot.MAINHAND);
                player_.m_21166_(EquipmentSlot.OFFHAND);
            });

        }
        // Runs on every call, before the air and gust checks and whether or not the jump branch
        // ran.
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // In the air, the rod's hand is passed to m_6672_, which sets up the hold that m_5929_
        // acts on; the off hand call after it then finds the use already started.
        if(!player.m_20096_()) {
            player.m_6672_(hand);
            player.m_6672_(InteractionHand.OFF_HAND);
        }
        if(player.m_20096_() && player.m_6047_() ) {
            ItemStack itemstack = player.m_21120_(hand);
            // Example: with m_41776_ at 100 and a value of 97, the new value 101 reaches the limit
            // and the count is set to 0; the gust below is still fired on that same call.
            itemstack.m_41721_(itemstack.m_41773_() + 4);
            if(itemstack.m_41773_() >= itemstack.m_41776_()) {
                itemstack.m_41764_(0);
            }
            GustProjectile gust = new GustProjectile(world, player);
            // Uses the player's m_146909_ and m_146908_ with 1.0, 0.5 and 0.7 as the last three
            // arguments.
            gust.m_37251_(player, player.m_146909_(), player.m_146908_(), 1.0F, 0.5F, 0.7F);
            world.m_7967_(gust);
            player.m_36335_().m_41524_(this, 25);
        }


        return super.m_7203_(world, player, hand);
    }

    public UseAnim m_6164_(ItemStack pStack) {
        // BLOCK is returned for every stack.
        return UseAnim.BLOCK;
    }

    @Override
    public void m_5929_(Level pLevel, LivingEntity livingEntity, ItemStack pStack, int pRemainingUseDuration) {
        // Precondition: the user must be a Player, since the cast is unchecked and any other
        // LivingEntity throws ClassCastException.
        Player player = (Player) livingEntity;
        Vec3 vec3 = player.m_20184_();

        player.m_183634_();
        // Each call resets the middle component to -0.27 while keeping the other two, so the fall
        // speed stays fixed however long the hold lasts.
        player.m_20334_(vec3.f_82479_, -0.27, vec3.f_82481_);
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        // A hit charges 6 against the stack, three times the jump's 2, and the callback names only
        // MAINHAND.
        pStack.m_41622_(6, pAttacker, (player_) -> {
            player_.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // Fixed at 72000 for any stack; m_5929_ ignores its remaining-duration argument, so
        // nothing in this class reads the count.
        return 72000;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);

        // Any block other than COURAGE_FLAME returns FAIL without touching the stack.
        if (blockstate.m_60713_(ZeldaBlocks.COURAGE_FLAME.get())) {
            // The enchantment is added once, and the check on f_44962_ comes before any change.
            if(!pContext.m_43722_().getAllEnchantments().containsKey(Enchantments.f_44962_)) {
                pContext.m_43722_().m_41663_(Enchantments.f_44962_, 1);
                pContext.m_43725_().m_5594_(pContext.m_43723_(), blockpos, SoundEvents.f_276532_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            // SUCCESS is returned for a COURAGE_FLAME block even when the enchantment was already
            // present and no sound played.
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;

    }

    //render tooltip
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        // The description line is added only when Screen.m_96638_ is true, and the base tooltip
        // lines follow in both cases.
        if(Screen.m_96638_()) {
            pTooltip.add(Component.m_237115_("item.tornado_rod.description").m_130940_(ChatFormatting.GREEN).m_130940_(ChatFormatting.ITALIC));
        }
        super.m_7373_(pStack, pLevel, pTooltip, pFlag);
    }
}
