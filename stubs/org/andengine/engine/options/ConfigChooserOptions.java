// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine.options;

public class ConfigChooserOptions {
	public void setRequestedMultiSampling(final boolean pRequestedMultiSampling) {
	}
}
