// Stand-in for the host: Minecraft's DoubleBlockCombiner (double chest halves).
package net.minecraft.world.level.block;

public class DoubleBlockCombiner {
    public interface NeighborCombineResult<S> {
        <T> T m_5649_(DoubleBlockCombiner.Combiner<? super S, T> combiner);
    }

    public interface Combiner<S, T> {
        T m_6502_();
    }
}
