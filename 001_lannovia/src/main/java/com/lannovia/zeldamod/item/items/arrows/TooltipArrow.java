/*
 * Arrow item base whose tooltip adds a single description line. The line is built from the string
 * m_41778_ returns for the stack, plus ".description", and uses a fixed Style. A hidden flag
 * decides whether that line needs shift held. The subclasses in this package supply the Style and
 * m_6394_.
 */
package com.lannovia.zeldamod.item.items.arrows;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class TooltipArrow extends ArrowItem {

    /**
     * Applied whole to the description component through m_6270_.
     */
    private final Style style;
    /**
     * When true the description is shown only while shift is held. When false it is always shown.
     */
    private final boolean hidden;

    public TooltipArrow(Properties pProperties, Style style, boolean hidden) {
        super(pProperties);

        this.style = style;
        this.hidden = hidden;
    }

    public TooltipArrow(Properties pProperties, Style style) {
        // Defaults hidden to true, which is what every arrow subclass here relies on.
        this(pProperties, style, true);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        if(hidden) {
            // With shift up, nothing is added.
            if (Screen.m_96638_/*hasShiftDown*/())
                components.add(Component.m_237115_(stack.m_41778_() + ".description").m_6270_(this.style));
            // The return keeps the hidden case from falling through and adding the description a
            // second time.
            return;

        }

        // Reached only when hidden is false.
        components.add(Component.m_237115_(stack.m_41778_() + ".description").m_6270_(this.style));
    }
}
