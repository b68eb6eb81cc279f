// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.audio.music;

/** A music track's playing state and volume; there is no sound device. */
public class Music {
	private boolean mPlaying;
	private float mVolume = 1;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	/** With no sound device, a track never ends: looping changes nothing here. */
	public void setLooping(final boolean pLooping) {
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public float getVolume() {
		return this.mVolume;
	}
}
