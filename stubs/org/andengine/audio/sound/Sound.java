// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.audio.sound;

/** A sound's rate and volume; there is no sound device, so play() plays nothing. */
public class Sound {
	private float mRate = 1;
	private float mVolume = 1;

	Sound() {
	}

	public void play() {
	}

	public void setRate(final float pRate) {
		this.mRate = pRate;
	}

	public float getRate() {
		return this.mRate;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}
}
