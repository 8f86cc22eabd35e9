// Stand-in for the host: Minecraft's NbtUtils.
package net.minecraft.nbt;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class NbtUtils {
    private NbtUtils() {}

    public static IntArrayTag m_129226_(UUID id) {
        long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
        return new IntArrayTag(new int[]{(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo});
    }

    public static UUID m_129233_(Tag tag) {
        if (!(tag instanceof IntArrayTag a)) {
            throw new IllegalArgumentException("Expected UUID-Tag to be of type IntArrayTag, but found " + tag);
        }
        int[] v = a.getAsIntArray();
        if (v.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + v.length + ".");
        return new UUID((long) v[0] << 32 | (v[1] & 0xFFFFFFFFL), (long) v[2] << 32 | (v[3] & 0xFFFFFFFFL));
    }

    public static CompoundTag writeBlockPos(BlockPos pos) {
        CompoundTag t = new CompoundTag();
        t.m_128405_("X", pos.m_123341_());
        t.m_128405_("Y", pos.m_123342_());
        t.m_128405_("Z", pos.m_123343_());
        return t;
    }

    public static BlockPos readBlockPos(CompoundTag t) {
        return new BlockPos(t.m_128451_("X"), t.m_128451_("Y"), t.m_128451_("Z"));
    }

    // Name = block id, StateId = the global state id (keeps the properties).
    public static CompoundTag writeBlockState(BlockState state) {
        CompoundTag t = new CompoundTag();
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (id != null) t.putString("Name", id.toString());
        t.m_128405_("StateId", Block.m_49956_(state));
        return t;
    }

    public static BlockState readBlockState(CompoundTag t) {
        if (t.m_128441_("StateId")) {
            BlockState s = Block.m_49803_(t.m_128451_("StateId"));
            String name = t.getString("Name");
            ResourceLocation id = ForgeRegistries.BLOCKS.getKey(s.m_60734_());
            if (name.isEmpty() || (id != null && id.toString().equals(name))) return s;
        }
        Block block = t.getString("Name").isEmpty() ? null : ForgeRegistries.BLOCKS.getValue(new ResourceLocation(t.getString("Name")));
        return block != null ? block.m_49966_() : Block.m_49803_(0);
    }
}
