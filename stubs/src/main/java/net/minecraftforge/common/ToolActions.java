// Stand-in for the host: Forge's ToolActions.
package net.minecraftforge.common;

import java.util.Set;

public class ToolActions {
    public static final ToolAction SHEARS_DIG = ToolAction.get("shears_dig");
    public static final ToolAction SHEARS_CARVE = ToolAction.get("shears_carve");
    public static final ToolAction SWORD_DIG = ToolAction.get("sword_dig");

    /**
     * Forge's default shears and sword sets hold more actions than these two.
     */
    public static final Set<ToolAction> DEFAULT_SHEARS_ACTIONS = Set.of(SHEARS_DIG, SHEARS_CARVE);
    public static final Set<ToolAction> DEFAULT_SWORD_ACTIONS = Set.of(SWORD_DIG);
}
