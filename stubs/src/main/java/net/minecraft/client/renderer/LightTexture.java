// Stand-in for the host: Minecraft's LightTexture (packs block and sky light into one int).
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int FULL_BRIGHT = m_109885_(15, 15);

    public static int m_109885_(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }
}
