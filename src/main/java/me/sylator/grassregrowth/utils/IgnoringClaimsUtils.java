package me.sylator.grassregrowth.utils;

import me.sylator.grassregrowth.Main;

import org.bukkit.entity.Player;

/**
 * The only state is membership in Main.playerIgnoringClaims. Calling toggle twice leaves a player
 * as they started.
 */
public class IgnoringClaimsUtils {

    /**
     * Toggles if the player is ignoring claims or not.
     *
     * @param p The player to update
     * @return True if the player is ignoring claims now.
     */
    public static boolean toggle(Player p) {

        if (Main.playerIgnoringClaims.contains(p)) {

            Main.playerIgnoringClaims.remove(p);

            return false;

        }else {

            Main.playerIgnoringClaims.add(p);

            return true;

        }

    }

    /**
     * Get the status of a player.
     *
     * @param p The player to check.
     * @return Status of the player. True if ignoring claims.
     */
    public static boolean getStatus(Player p) {

        if (Main.playerIgnoringClaims.contains(p)) return true;

        return false;

    }

}
