// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine.options;

public class TouchOptions {
	public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
	}
}
