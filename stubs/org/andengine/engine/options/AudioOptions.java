// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine.options;

public class AudioOptions {
	/**
	 * Ignored here; AndEngine stores the flag.
	 */
	public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
		return this;
	}

	public AudioOptions setNeedsSound(final boolean pNeedsSound) {
		return this;
	}
}
