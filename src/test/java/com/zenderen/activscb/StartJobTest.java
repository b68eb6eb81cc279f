/*
 * Starts GameActivity through Robolectric, then advances the main looper clock to watch the splash
 * give way to the menu. The music track and the HUD are read from the shared ResourcesManager and
 * SFXManager.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;
import com.welnetia.tiledmap.ADboard;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.hud.HUD;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the splash shows first with the music playing, then the menu after 0.1 s with its HUD. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest
{
	@Test
	public void splashThenMenuWithItsHud() throws Exception
	{
		Robolectric.buildActivity(GameActivity.class).setup();
		final ResourcesManager resources = ResourcesManager.getInstance();
		assertTrue(resources.engine.getScene() instanceof SplashScene);
		final Field music = SFXManager.class.getDeclaredField("mMusic");
		music.setAccessible(true);
		assertTrue(((Music) music.get(null)).isPlaying());

		// idleFor runs only what falls due by then. At 80 ms the splash is still up and at 130 ms
		// the menu is, so the switch lands between them.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
		assertTrue(resources.engine.getScene() instanceof SplashScene);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertTrue(resources.engine.getScene() instanceof MainMenuScene);
		final HUD hud = resources.camera.getHUD();
		boolean board = false;
		// The board may sit at any HUD index, so every child is checked.
		for (int i = 0; i < hud.getChildCount(); i++)
		{
			board |= hud.getChildByIndex(i) instanceof ADboard;
		}
		assertTrue(board);
	}
}
