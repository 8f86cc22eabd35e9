/*
 * Keeps a disguise block state for a shadow block, saves it with the block's data and syncs it to
 * clients. setDisguise stores a state, marks the entity changed and, once a level exists, sends a
 * block update. The update tag then carries the disguise, and on the client both handleUpdateTag
 * and onDataPacket restore it from that tag. getAppearance returns a non-null state by assigning a
 * fallback first. The constructor that takes a type lets subclasses such as the hidden variant
 * register their own type.
 */
package com.lannovia.zeldamod.block.entity.shadow_blocks;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.ZeldaBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;

public class ShadowBlockEntity extends BlockEntity {

    /**
     * Null until set by setDisguise, a loaded tag or an update tag; getAppearance replaces null
     * with the fallback state.
     */
    private BlockState disguise;

    public ShadowBlockEntity(BlockEntityType<?> pType, BlockPos pWorldPosition, BlockState pBlockState) {
        super(pType, pWorldPosition, pBlockState);
    }

    public ShadowBlockEntity(BlockPos pos, BlockState state) {
        super(ZeldaBlockEntities.SHADOW_BLOCK_ENTITY.get(), pos, state);
    }

    public AABB getRenderBoundingBox() {
        return Shapes.m_83144_().m_83215_().m_82338_(this.m_58899_());
    }

    /**
     * The disguise is written under the key "disguise" only when one is set, so an entity without
     * a disguise saves no such key.
     */
    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);

        if(disguise != null) {
            pTag.m_128405_("disguise", Block.m_49956_(disguise));
        }
    }

    /**
     * A tag without the key leaves the current disguise untouched rather than clearing it.
     */
    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        if(pTag != null && pTag.m_128441_("disguise")) {
            disguise = Block.m_49803_(pTag.m_128451_("disguise"));
        }
    }

    public BlockState getDisguise() {
        return disguise;
    }

    /**
     * Null is ignored, so once a disguise is set this method can never clear it.
     */
    public void setDisguise(BlockState newDisguise) {
        if(newDisguise != null) {
            disguise = newDisguise;
            m_6596_();
            // Sends the change to clients; skipped while the entity has no level yet.
            if(this.f_58857_ != null) {
                this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
            }
        }
    }

    /**
     * Assigns the fallback state when no disguise is set. Every call goes through setDisguise, so
     * every call marks the entity changed and, once it has a level, sends a block update.
     */
    public BlockState getAppearance() {
        setDisguise(disguise != null ? disguise : Blocks.f_50126_.m_49966_());
        return getDisguise();
    }

    public static BlockEntityType<ShadowBlockEntity> createShadowType() {
        return BlockEntityType.Builder.m_155273_(ShadowBlockEntity::new, new Block[]{ZeldaBlocks.SHADOW_BLOCK.get()}).m_58966_(null);
    }

    /**
     * The tag sent to clients carries the same disguise entry as the saved data.
     */
    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        if(disguise != null) {
            tag.m_128405_("disguise", Block.m_49956_(disguise));
        }
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
        // As in load, a tag without the key leaves the disguise as it is.
        if(tag.m_128441_("disguise")) {
            disguise = Block.m_49803_(tag.m_128451_("disguise"));
        }
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        // Routes the packet's tag through handleUpdateTag, so packet updates and full update tags
        // restore the disguise the same way.
        handleUpdateTag(pkt.m_131708_());
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from this entity, so its tag comes from the update tag above.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    // Vanilla update-packet hook, delegating to getUpdatePacket
    @Nullable
    public Packet m_58483_() {
        return getUpdatePacket();
    }
}
