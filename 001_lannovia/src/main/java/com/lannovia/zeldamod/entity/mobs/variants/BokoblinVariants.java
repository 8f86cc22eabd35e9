package com.lannovia.zeldamod.entity.mobs.variants;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Skins a bokoblin or moblin can spawn with, saved and synced by id.
 */
public enum BokoblinVariants {
    DEFAULT(0),
    BLUE(1),
    BLACK(2);

    /**
     * Sorting by id makes BY_ID[n] hold id n only while the ids run 0 to n-1 with no gap.
     */
    private static final BokoblinVariants[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(BokoblinVariants::getId)).toArray(BokoblinVariants[]::new);
    private final int id;

    BokoblinVariants(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * An id past the last variant wraps around, so every non-negative id maps to one.
     */
    public static BokoblinVariants byId(int id) {
        // An id of 4 wraps to BLUE. A negative id keeps its sign under %, so the lookup throws.
        return BY_ID[id % BY_ID.length];
    }
}
