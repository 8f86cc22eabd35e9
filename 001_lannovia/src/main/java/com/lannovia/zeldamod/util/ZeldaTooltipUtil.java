package com.lannovia.zeldamod.util;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

/**
 * Builds the one-line description tooltip ("<description id>.description") of the mod's items.
 */
public class ZeldaTooltipUtil {

    /**
     * The style string is an optional leading "i" for italic followed by a colour name ("ired", "iaqua",
     * "ipurple"); an empty string leaves the line unstyled. A hidden line shows only while shift is held.
     */
    public static List<Component> createSingleTooltip(ItemStack stack, boolean hidden, String style) {
        // Returns an empty, immutable list rather than null, so callers can add it without a
        // check.
        if (hidden && !Screen.m_96638_()) {
            return List.of();
        }
        MutableComponent line = Component.m_237115_(stack.m_41778_() + ".description");
        String colour = style;
        // A style of "i" alone gives italic with no colour.
        if (colour.startsWith("i")) {
            line = line.m_130940_(ChatFormatting.ITALIC);
            colour = colour.substring(1);
        }
        if (!colour.isEmpty()) {
            line = line.m_130940_(colour(colour.toUpperCase(Locale.ROOT)));
        }
        return List.of(line);
    }

    private static ChatFormatting colour(String name) {
        for (ChatFormatting formatting : ChatFormatting.values()) {
            // ChatFormatting has no PURPLE, so "purple" resolves to LIGHT_PURPLE, while "red" and
            // "aqua" match exactly.
            if (formatting.name().equals(name) || formatting.name().equals("LIGHT_" + name)) {
                return formatting;
            }
        }
        // An unknown colour throws when the tooltip is built instead of silently leaving the line
        // uncoloured.
        throw new IllegalArgumentException("Unknown tooltip colour: " + name);
    }
}
