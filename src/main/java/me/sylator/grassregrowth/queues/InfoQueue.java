/*
 * Tracks players for a limited number of runs of a repeating sync task: each run lowers every
 * player's count and removes those reaching zero, and isUserInQueue reports whether a player is
 * still tracked.
 */
package me.sylator.grassregrowth.queues;

import java.util.ArrayList;
import java.util.HashMap;

import me.sylator.grassregrowth.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class InfoQueue {

    private int id;

    private int time;

    private HashMap<Player, Integer> playersInQueue;

    public InfoQueue(int time) {

        // Seconds to ticks at 20 per second, used as both the first delay and the period.
        this.time = time * 20;

        startQueue();

    }

    private void startQueue() {

        this.playersInQueue = new HashMap<>();

        this.id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {

            @Override
            public void run() {

                for (Player p : new ArrayList<>(playersInQueue.keySet())) {

                    int restTime = playersInQueue.get(p) - 1;

                    if (restTime == 0) {

                        playersInQueue.remove(p);

                    }else {

                        playersInQueue.put(p, restTime);

                    }

                }

            }

        }, this.time, this.time);

    }

    public void restartQueue() {

        Bukkit.getScheduler().cancelTask(this.id);
        // The map is recreated here, so restarting clears every tracked player.
        startQueue();

    }

    public void addUser(Player p, int time) {

        this.playersInQueue.put(p, time);

    }

    public boolean isUserInQueue(Player p) {

        return this.playersInQueue.containsKey(p);

    }

}
