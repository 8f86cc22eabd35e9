/*
 * Collects an item's tooltip lines through its tooltip method and checks the first line's
 * translation key, colour and italics, with and without the static Screen.shiftDown flag. Some
 * items always add their line; others add it only while the flag is true.
 */
package com.lannovia.zeldamod.item.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.lannovia.zeldamod.TestWorld;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TooltipTest {
    static {
        // TestWorld.level() runs once when the class loads, before any test builds an ItemStack.
        // The level it returns is not kept.
        TestWorld.level();
    }

    static List<Component> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        // Called with a null level and TooltipFlag.f_256752_; lines collects whatever the item
        // adds.
        item.m_7373_(new ItemStack(item), null, lines, TooltipFlag.f_256752_);
        return lines;
    }

    @AfterEach
    void releaseShift() {
        // Screen.shiftDown is static, so it is reset after every test, including failed ones, to
        // keep it from leaking into later tests.
        Screen.shiftDown = false;
    }

    @Test
    void descriptionLineInItsStyleAndHiddenOnesOnlyWithShift() {
        MutableComponent blue = (MutableComponent) tooltip(ZeldaItems.BLUE_RING.get()).get(0);
        assertEquals("item.zeldamod.blue_ring.description", blue.getKey());
        assertEquals(ChatFormatting.AQUA, blue.getStyle().getColor());
        assertTrue(blue.getStyle().isItalic());

        // Without shift, the red ring and the fire arrow must add no lines at all.
        assertTrue(tooltip(ZeldaItems.RED_RING.get()).isEmpty());
        assertTrue(tooltip(ZeldaItems.FIRE_ARROW.get()).isEmpty());
        // From here on shift counts as held, so the purple ring and the fire arrow each lead with
        // their description line.
        Screen.shiftDown = true;
        MutableComponent purple = (MutableComponent) tooltip(ZeldaItems.PURPLE_RING.get()).get(0);
        assertEquals("item.zeldamod.purple_ring.description", purple.getKey());
        assertEquals(ChatFormatting.LIGHT_PURPLE, purple.getStyle().getColor());
        MutableComponent arrow = (MutableComponent) tooltip(ZeldaItems.FIRE_ARROW.get()).get(0);
        assertEquals("item.zeldamod.fire_arrow.description", arrow.getKey());
        assertEquals(ChatFormatting.RED, arrow.getStyle().getColor());
        assertTrue(arrow.getStyle().isItalic());
    }
}
