// Stand-in for the host: Forge's logical side.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT,
    SERVER
}
