// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.util.modifier.ease;

/**
 * Lacks AndEngine's DEFAULT constant.
 */
public interface IEaseFunction {
	/** How far along (0 to 1, or past for a bounce) the value is at this time of the duration. */
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
