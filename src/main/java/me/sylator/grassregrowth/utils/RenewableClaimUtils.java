package me.sylator.grassregrowth.utils;

import me.sylator.grassregrowth.Main;
import me.sylator.grassregrowth.enums.RegrowthStatus;
import me.ryanhamshire.GriefPrevention.Claim;

/**
 * A claim is ACTIVATED exactly when Main.renewableClaims contains it.
 */
public class RenewableClaimUtils {

    /**
     * This toggles a specific claim renewable.
     *
     * @param c The claim whose status is updated.
     * @return renewable status for a specific claim.
     */
    public static RegrowthStatus toggle(Claim c) {

        // Returns the claim's state after the flip, not before it.
        if (Main.renewableClaims.contains(c)) {

            Main.renewableClaims.remove(c);

            return RegrowthStatus.DEACTIVATED;

        }else {

            Main.renewableClaims.add(c);

            return RegrowthStatus.ACTIVATED;

        }

    }

    /**
     * Get the status of a specific claim.
     *
     * @param c The claim to check.
     * @return The regrowth status of the claim.
     */
    public static RegrowthStatus getStatus(Claim c) {

        if (Main.renewableClaims.contains(c)) return RegrowthStatus.ACTIVATED;

        return RegrowthStatus.DEACTIVATED;

    }

}
