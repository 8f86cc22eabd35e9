/*
 * Defines a tiered melee item whose main-hand attribute map is built once in the constructor from
 * a damage value and a speed value. m_7167_ serves that map only for EquipmentSlot.MAINHAND and
 * falls back to TieredItem for every other slot. Each hit spends 1 point through m_41622_. Using
 * the item on a block in the ModTags.Blocks.HAMMER tag passes that position to the level's
 * m_46953_ and returns SUCCESS; any other block gives FAIL. The tooltip gains two gray lines only
 * while Screen.m_96638_ is true.
 */
package com.lannovia.zeldamod.item.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.lannovia.zeldamod.custom.ModTags;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class HammerItem extends TieredItem {
    /**
     * Holds the sum of the constructor's damage modifier and the tier's m_6631_ value; it is read
     * by getDamage and by the attack modifier.
     */
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public HammerItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Properties pProperties) {
        super(pTier, pProperties);
        // The int modifier widens to float before the addition; for example, a modifier of 5 with
        // a tier value of 3.0 gives 8.0.
        this.attackDamage = pAttackDamageModifier + pTier.m_6631_();
        // The multimap is immutable and stored in a field, so every main-hand query returns this
        // same map instance.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // f_41374_ and f_41375_ are inherited Item fields passed as the modifier ids. Both entries
        // use ADDITION, so their values are added to the attributes rather than scaling them.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", pAttackSpeedModifier, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public float getDamage() {
        return attackDamage;
    }

    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        // The instanceof test holds for this class and for any subclass, so every call returns
        // true.
        return this instanceof HammerItem;
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        return !pPlayer.m_7500_();
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // The lambda receives the attacker and calls m_21166_ with MAINHAND, but only if m_41622_
        // chooses to invoke it.
        pStack.m_41622_(1, pAttacker, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

    @Override
    @NotNull
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // Any slot other than MAINHAND gets the TieredItem result, so none of this item's damage
        // or speed modifiers apply there.
        return pEquipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(pEquipmentSlot);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);
        // Only blocks carrying the HAMMER tag are affected. The false flag and the context's
        // player are handed to m_46953_ together with the clicked position.
        if (blockstate.m_204336_(ModTags.Blocks.HAMMER)) {
            level.m_46953_(blockpos, false, pContext.m_43723_());
            return InteractionResult.SUCCESS;
        } else {
            return InteractionResult.FAIL;
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // Both lines are added only when Screen.m_96638_ is true; otherwise the tooltip list is
        // left unchanged.
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_("item.hammer.description_basic").m_130940_(ChatFormatting.GRAY).m_130940_(ChatFormatting.ITALIC));
            components.add(Component.m_237115_("item.hammer.description_advanced").m_130940_(ChatFormatting.GRAY).m_130940_(ChatFormatting.ITALIC));
        }
    }
}
