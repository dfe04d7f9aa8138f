/*
 * Claim regrowth state; the listener lets outsideClaims blocks regrow inside a claim only when it
 * is ACTIVATED.
 */
package me.sylator.grassregrowth.enums;

public enum RegrowthStatus {

	ACTIVATED,
	DEACTIVATED;
	
}
