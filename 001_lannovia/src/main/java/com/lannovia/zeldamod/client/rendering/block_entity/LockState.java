/*
 * Three lock states with lowercase string forms; canOpen holds for NO_LOCK and UNLOCKED, and
 * opposite swaps LOCKED and UNLOCKED but leaves NO_LOCK as it is.
 */
package com.lannovia.zeldamod.client.rendering.block_entity;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum LockState implements StringRepresentable {
    LOCKED,
    NO_LOCK,
    UNLOCKED,
    ;

    public boolean canOpen()
    {
        return this.equals(NO_LOCK) || this.equals(UNLOCKED);
    }

    public LockState opposite()
    {
        return this == NO_LOCK ? NO_LOCK : this == UNLOCKED ? LOCKED : UNLOCKED;
    }

    @NotNull
    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
