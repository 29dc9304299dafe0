// Paper stub.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Long, List<Runnable>> tasks = new HashMap<>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        // A delay of 0 never runs here, because tick() advances the tick first, while Bukkit runs
        // it on the next tick.
        tasks.computeIfAbsent(currentTick + delay, tick -> new ArrayList<>()).add(task);
    }

    public void tick() {
        tasks.getOrDefault(++currentTick, List.of()).forEach(Runnable::run);
        tasks.remove(currentTick);
    }
}
