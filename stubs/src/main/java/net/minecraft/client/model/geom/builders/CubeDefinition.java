// Stand-in for the host: Minecraft's CubeDefinition (one box of a part, before baking).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    public final int texU;
    public final int texV;
    public final float originX, originY, originZ;
    public final float width, height, depth;
    public final CubeDeformation grow;

    CubeDefinition(int texU, int texV, float originX, float originY, float originZ, float width, float height, float depth, CubeDeformation grow) {
        this.texU = texU;
        this.texV = texV;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.grow = grow;
    }

    /**
     * Keeps only the grown bounds and texture offset; the game's version also builds textured
     * faces from the texture size.
     */
    ModelPart.Cube bake() {
        return new ModelPart.Cube(texU, texV, originX - grow.growX, originY - grow.growY, originZ - grow.growZ,
                originX + width + grow.growX, originY + height + grow.growY, originZ + depth + grow.growZ);
    }
}
