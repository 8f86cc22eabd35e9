/*
 * Item that adds a tooltip built by ZeldaTooltipUtil from its stored style string and hidden flag.
 * The two shorter constructors fill in defaults, so a bare TooltipItem gets an empty style and
 * hidden set to true.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.util.ZeldaTooltipUtil;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TooltipItem extends Item {

    private final String style;
    private final boolean hidden;

    public TooltipItem(Properties pProperties, String style, boolean hidden) {
        super(pProperties);
        this.style = style;
        this.hidden = hidden;
    }

    /**
     * Defaults hidden to true.
     */
    public TooltipItem(Properties pProperties, String style) {
        this(pProperties, style, true);
    }

    /**
     * Chains through the style constructor, so hidden also ends up true.
     */
    public TooltipItem(Properties pProperties) {
        this(pProperties, "");
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The util takes hidden before style, the reverse of the field order. Every component it
        // returns is appended to the list passed in.
        components.addAll(ZeldaTooltipUtil.createSingleTooltip(stack, hidden, style));
    }
}
