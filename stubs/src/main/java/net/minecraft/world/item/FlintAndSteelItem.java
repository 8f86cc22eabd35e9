// Stand-in for the host: Minecraft's FlintAndSteelItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Item.Properties properties) {
        super(properties);
    }

    /** Lights fire on the clicked face when fire can go there. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // Unlike Minecraft, a campfire, candle or candle cake is not lit here, and no sound or
        // game event follows the fire.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (!BaseFireBlock.m_49255_(level, pos, context.m_8125_())) return InteractionResult.FAIL;
        level.m_7731_(pos, BaseFireBlock.m_49245_(level, pos), 11);
        Player player = context.m_43723_();
        if (player != null) {
            EquipmentSlot slot = context.m_43724_() == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            context.m_43722_().m_41622_(1, player, p -> p.m_21166_(slot));
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
