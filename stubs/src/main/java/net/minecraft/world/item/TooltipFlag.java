// Stand-in for the host: Minecraft's TooltipFlag.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** NORMAL */
    Default f_256752_ = new Default(false);
    /** ADVANCED */
    Default f_256730_ = new Default(true);

    /** isAdvanced */
    boolean m_7050_();

    record Default(boolean advanced) implements TooltipFlag {
        @Override
        public boolean m_7050_() {
            return advanced;
        }
    }
}
