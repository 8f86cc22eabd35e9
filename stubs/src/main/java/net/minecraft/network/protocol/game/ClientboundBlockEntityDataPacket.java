// Stand-in for the host: Minecraft's ClientboundBlockEntityDataPacket (a block entity's update tag).
package net.minecraft.network.protocol.game;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    private final BlockPos pos;
    private final BlockEntityType<?> type;
    @Nullable
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, @Nullable CompoundTag tag) {
        this.pos = pos;
        this.type = type;
        // Stores an empty tag as is; Minecraft stores null for an empty update tag.
        this.tag = tag;
    }

    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity blockEntity) {
        CompoundTag tag = blockEntity.m_5995_();
        return new ClientboundBlockEntityDataPacket(blockEntity.m_58899_(), blockEntity.m_58903_(), tag);
    }

    @Nullable
    public CompoundTag m_131708_() { return tag; }
}
