// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

/**
 * An engine that updates at most the given number of times a second.
 */
public class LimitedFPSEngine extends Engine {
	/**
	 * Nothing is added; Engine here already paces its updates.
	 */
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions, pFramesPerSecond);
	}
}
