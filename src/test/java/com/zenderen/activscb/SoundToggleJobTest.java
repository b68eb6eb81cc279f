/*
 * Taps the menu's sound button at (400, 470) and checks the mute choice in three places:
 * SFXManager's flags, the static music track and GameData's switches. A menu then rebuilt through
 * SceneManager must show that choice, and a second tap on it unmutes everything.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import java.lang.reflect.Field;

import org.andengine.audio.music.Music;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the menu's sound toggle mutes and unmutes sound and music, and a new menu shows the stored choice. */
@RunWith(RobolectricTestRunner.class)
public class SoundToggleJobTest
{
	@Test
	public void toggleMutesUnmutesAndIsRemembered() throws Exception
	{
		final GamePlayer player = new GamePlayer();
		// A null target works only because mMusic is static, and the same track object is checked
		// at every step.
		final Field field = SFXManager.class.getDeclaredField("mMusic");
		field.setAccessible(true);
		final Music music = (Music) field.get(null);
		final GameData data = GameData.getInstance();
		player.tap(400, 470);
		assertTrue(SFXManager.isSoundMuted() && SFXManager.isMusicMuted());
		assertFalse(music.isPlaying());
		// init runs again on the activity first, so the switches are checked as init loads them.
		data.init(player.activity);
		assertFalse(data.getmSoundSwitch() || data.getmMusicSwitch());

		SceneManager.getInstance().createMenuFromToothScene(ResourcesManager.getInstance().engine);
		final MainMenuScene menu = (MainMenuScene) SceneManager.getInstance().getCurrentScene();
		// Tile 1 is the muted look.
		assertEquals(1, menu.soundMenu.getCurrentTileIndex());
		assertFalse(music.isPlaying());

		player.tap(400, 470);
		assertEquals(0, menu.soundMenu.getCurrentTileIndex());
		assertFalse(SFXManager.isSoundMuted() || SFXManager.isMusicMuted());
		assertTrue(music.isPlaying());
		assertTrue(data.getmSoundSwitch() && data.getmMusicSwitch());
	}
}
