/*
 * Checks SFXManager's static mute controls against GameData's switches and against its private
 * static music and pop sound, read by reflection. Music mute pauses the music, and resumeMusic
 * does not override it. Each toggle returns the new muted state and stores its opposite as the
 * switch. A muted playPop leaves the sound's rate and volume unchanged; an unmuted one sets them.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;

import java.lang.reflect.Field;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of SFXManager: mute switches kept and stored, music paused or played, muted sounds and music stay silent. */
@RunWith(RobolectricTestRunner.class)
public class SoundRulesTest
{
	@Test
	public void muteSwitchesSilenceAndAreStored() throws Exception
	{
		// Building the player starts the game, which gives SFXManager its music and sounds; the
		// player itself is not used.
		new GamePlayer();
		final GameData data = GameData.getInstance();
		final Music music = (Music) field("mMusic");
		final Sound pop = (Sound) field("mPop");

		SFXManager.setMusicMuted(true);
		assertTrue(SFXManager.isMusicMuted());
		assertFalse(music.isPlaying());
		assertFalse(data.getmMusicSwitch());
		// Resume while muted leaves the music stopped.
		SFXManager.resumeMusic();
		assertFalse(music.isPlaying());
		// The toggle returns false, now unmuted, and the music plays again.
		assertFalse(SFXManager.toggleMusicMuted());
		assertTrue(music.isPlaying());
		assertTrue(data.getmMusicSwitch());
		// Pause followed by resume leaves it playing.
		SFXManager.pauseMusic();
		SFXManager.resumeMusic();
		assertTrue(music.isPlaying());
		assertTrue(SFXManager.toggleMusicMuted());
		assertFalse(music.isPlaying());
		assertFalse(data.getmMusicSwitch());
		SFXManager.setMusicMuted(false);
		assertTrue(music.isPlaying());
		assertTrue(data.getmMusicSwitch());

		SFXManager.setSoundMuted(true);
		assertTrue(SFXManager.isSoundMuted());
		assertFalse(data.getmSoundSwitch());
		final float rate = pop.getRate();
		final float volume = pop.getVolume();
		// The unchanged rate and volume show that the muted call set nothing on the sound.
		SFXManager.playPop(1.5f, 0.3f);
		assertEquals(rate, pop.getRate(), 0);
		assertEquals(volume, pop.getVolume(), 0);
		assertFalse(SFXManager.toggleSoundMuted());
		assertTrue(data.getmSoundSwitch());
		SFXManager.playPop(1.5f, 0.3f);
		assertEquals(1.5f, pop.getRate(), 0);
		assertEquals(0.3f, pop.getVolume(), 0);
		assertTrue(SFXManager.toggleSoundMuted());
		assertFalse(data.getmSoundSwitch());
		SFXManager.setSoundMuted(false);
		assertFalse(SFXManager.isSoundMuted());
		assertTrue(data.getmSoundSwitch());
	}

	private static Object field(String name) throws Exception
	{
		final Field field = SFXManager.class.getDeclaredField(name);
		field.setAccessible(true);
		// get(null) works because the fields are static.
		return field.get(null);
	}
}
