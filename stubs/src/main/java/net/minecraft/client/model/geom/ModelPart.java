// Stand-in for the host: Minecraft's ModelPart (a posed box tree; keeps its numbers, draws nothing).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector4f;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float f_104203_;
    public float yRot;
    public float f_104205_;
    public float xScale = 1f;
    public float yScale = 1f;
    public float zScale = 1f;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return part;
    }

    public void loadPose(PartPose pose) {
        x = pose.x;
        y = pose.y;
        z = pose.z;
        f_104203_ = pose.xRot;
        yRot = pose.yRot;
        f_104205_ = pose.zRot;
        xScale = yScale = zScale = 1f;
    }

    public void copyFrom(ModelPart other) {
        x = other.x;
        y = other.y;
        z = other.z;
        f_104203_ = other.f_104203_;
        yRot = other.yRot;
        f_104205_ = other.f_104205_;
        xScale = other.xScale;
        yScale = other.yScale;
        zScale = other.zScale;
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.m_85837_(x / 16f, y / 16f, z / 16f);
        if (f_104203_ != 0 || yRot != 0 || f_104205_ != 0) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, yRot, f_104203_));
        }
        if (xScale != 1f || yScale != 1f || zScale != 1f) {
            poseStack.m_85841_(xScale, yScale, zScale);
        }
    }

    /**
     * Ignores packedLight, packedOverlay and the four color values, which the game's ModelPart
     * writes into every vertex it emits.
     */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        if (!visible || (cubes.isEmpty() && children.isEmpty())) {
            return;
        }
        poseStack.m_85836_();
        translateAndRotate(poseStack);
        Matrix4f pose = poseStack.last().pose();
        for (Cube cube : cubes) {
            cube.emit(pose, consumer);
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
        }
        poseStack.m_85849_();
    }

    public static final class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;
        public final int texU, texV;

        public Cube(int texU, int texV, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            this.texU = texU;
            this.texV = texV;
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
        }

        /**
         * Emits only the eight corner positions of each box, with no texture, color, light,
         * overlay or normal data; the game's ModelPart writes a textured four-vertex quad for each
         * face instead.
         */
        void emit(Matrix4f pose, VertexConsumer consumer) {
            for (int i = 0; i < 8; i++) {
                Vector4f v = new Vector4f((i & 1) == 0 ? minX : maxX, (i & 2) == 0 ? minY : maxY, (i & 4) == 0 ? minZ : maxZ, 16f).div(16f);
                pose.transform(v);
                consumer.vertex(v.x, v.y, v.z);
            }
        }
    }
}
