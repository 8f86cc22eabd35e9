// Stand-in for the host: Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    /**
     * The order here is north, south, west, east, while Minecraft's horizontal facing runs north,
     * east, south, west, so cycling visits the values in a different order.
     */
    public static final DirectionProperty f_61374_ = DirectionProperty.m_156018_("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final IntegerProperty f_61389_ = IntegerProperty.m_61631_("charges", 0, 4);
    public static final EnumProperty<ChestType> f_61392_ = EnumProperty.m_61587_("type", ChestType.class);
    public static final IntegerProperty f_61409_ = IntegerProperty.m_61631_("age", 0, 7);
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    public static final EnumProperty<AttachFace> f_61376_ = EnumProperty.m_61587_("face", AttachFace.class);
    public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15);
    public static final IntegerProperty f_61407_ = IntegerProperty.m_61631_("age", 0, 3);
}
