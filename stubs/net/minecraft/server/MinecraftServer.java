// Plain stand-in for Minecraft's MinecraftServer: only what MVO World uses.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final PlayerList playerList = new PlayerList();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /**
     * Tasks run only when runQueuedTasks is called, which ServerLevel.tick does; no thread is
     * involved.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    // Runs the tasks queued so far; tasks they queue wait for the next call.
    public void runQueuedTasks() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerLevel createLevel(ResourceKey<Level> dimension, long seed) {
        ServerLevel level = new ServerLevel(this, dimension, seed);
        levels.put(dimension, level);
        return level;
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return getLevel(Level.OVERWORLD);
    }
}
