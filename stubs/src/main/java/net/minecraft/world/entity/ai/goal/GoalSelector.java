// Stand-in for the host: Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/** Goals by priority (lower first); each control flag is held by at most one running goal. */
public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        // Sorted by priority here; Minecraft keeps goals in insertion order in a linked set and
        // does not sort them.
        entries.sort(Comparator.comparingInt(e -> e.priority));
    }

    public void m_25363_(Goal goal) {
        for (Entry e : new ArrayList<>(entries)) {
            if (e.goal == goal) {
                if (e.running) stop(e);
                entries.remove(e);
            }
        }
    }

    /** Stops goals that can't go on, starts the ones that may and can, then ticks all running goals. */
    public void tick() {
        List<Entry> snapshot = new ArrayList<>(entries);
        for (Entry e : snapshot) {
            if (e.running && (blocked(e) || !e.goal.m_8045_())) stop(e);
        }
        for (Entry e : snapshot) {
            if (e.running || !entries.contains(e) || blocked(e) || !canReplaceHolders(e)) continue;
            if (!e.goal.m_8036_()) continue;
            for (Goal.Flag flag : e.goal.getFlags()) {
                Entry holder = locks.get(flag);
                if (holder != null && holder != e && holder.running) stop(holder);
                locks.put(flag, e);
            }
            e.running = true;
            e.goal.m_8056_();
        }
        tickRunningGoals(true);
    }

    /** Ticks running goals: all of them, or only those that must update every tick. */
    public void tickRunningGoals(boolean all) {
        for (Entry e : new ArrayList<>(entries)) {
            if (e.running && (all || e.goal.m_183429_())) e.goal.m_8037_();
        }
    }

    /**
     * Returns a fresh list of bare goals; Minecraft returns its live set of wrapped goals carrying
     * priority and running state.
     */
    public List<Goal> getAvailableGoals() {
        List<Goal> list = new ArrayList<>();
        for (Entry e : entries) list.add(e.goal);
        return list;
    }

    private boolean blocked(Entry e) {
        for (Goal.Flag flag : e.goal.getFlags()) if (disabledFlags.contains(flag)) return true;
        return false;
    }

    private boolean canReplaceHolders(Entry e) {
        for (Goal.Flag flag : e.goal.getFlags()) {
            Entry holder = locks.get(flag);
            if (holder != null && holder != e && holder.running
                    && !(holder.goal.isInterruptable() && e.priority < holder.priority)) return false;
        }
        return true;
    }

    private void stop(Entry e) {
        e.running = false;
        locks.values().removeIf(h -> h == e);
        e.goal.m_8041_();
    }
}
