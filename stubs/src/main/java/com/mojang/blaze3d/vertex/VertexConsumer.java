// Stand-in for the host: Blaze3D's VertexConsumer; it takes vertex positions and draws nothing.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    default void vertex(float x, float y, float z) {
    }
}
