/*
 * Places queued blocks after a delay counted in runs of a repeating sync task. Each run lowers
 * every block's count; at zero the block is set back if its spot is air and no player stands
 * within one block, else requeued for five runs.
 */
package me.sylator.grassregrowth.queues;

import java.util.ArrayList;
import java.util.HashMap;

import me.sylator.grassregrowth.Main;
import me.sylator.grassregrowth.objects.RegrowingBlock;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class BlockPlaceQueue {

    private int id;

    private int time;

    private HashMap<RegrowingBlock, Integer> blocksInQueue;

    public BlockPlaceQueue(int time) {

        // Seconds to ticks at 20 per second: 3 gives a 60-tick delay and period.
        this.time = time * 20;

        startQueue();

    }

    private void startQueue() {

        this.blocksInQueue = new HashMap<>();

        this.id = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {

            @Override
            public void run() {

                try {

                    // Loops over a copy so entries can be removed or re-added mid-loop.
                    for (RegrowingBlock b : new ArrayList<>(blocksInQueue.keySet())) {

                        int restTime = blocksInQueue.get(b) - 1;

                        // With a 60-tick period, a count of 2 expires on the second run, about 6
                        // seconds in; a count below 1 never reaches zero.
                        if (restTime == 0) {

                            blocksInQueue.remove(b);
                            setBlock(b);

                        } else {

                            blocksInQueue.put(b, restTime);

                        }

                    }

                }catch(Exception e) {

                    // Errors are ignored so the repeating task keeps running.

                }

            }

        }, this.time, this.time);

    }

    public void restartQueue() {

        Bukkit.getScheduler().cancelTask(this.id);
        // Starting again replaces the map, so pending blocks are dropped.
        startQueue();

    }

    public void addBlock(RegrowingBlock b, int time) {

        this.blocksInQueue.put(b, time);

    }

    private void setBlock(RegrowingBlock b) {

        if (b.getBlockLocation().getBlock().getType() != Material.AIR) return;

        // Delay the regrowth while a player stands on the spot.
        for (Player p : b.getBlockLocation().getWorld().getPlayers()) {

            if (p.getLocation().distance(b.getBlockLocation()) <= 1.0D) {

                addBlock(b, 5);
                return;

            }

        }

        b.getBlockLocation().getBlock().setTypeIdAndData(b.getBlockMaterial().getId(), b.getBlockDataByte(), false);

    }

}
