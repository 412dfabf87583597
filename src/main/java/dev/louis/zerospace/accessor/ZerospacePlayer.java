/*
 * Declares a release countdown setter, two tick getters and two deathworld yes/no checks.
 */
package dev.louis.zerospace.accessor;

public interface ZerospacePlayer {
	void setTicksTillRelease(int ticks);

	long getReleaseTick();

	long getRemainingDeathPenaltyTick();

	boolean canLeaveDeathworld();
	boolean shouldSendToDeathworld();
}
