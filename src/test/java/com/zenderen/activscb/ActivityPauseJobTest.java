/*
 * Uses Robolectric's sensor manager shadow and reflection on private fields to check three things:
 * pause and resume through the activity controller, the background change after 30 seconds, and
 * the accelerometer gravity.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.badlogic.gdx.math.Vector2;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;

import java.lang.reflect.Field;

import org.andengine.audio.music.Music;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Job 15: activity pause/resume switch the music (not when muted) and the sensor, keeping the preferences; the background changes after 30 s of play, a roll of 1 to back.png. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPauseJobTest
{
	@Test
	public void pauseAndResumeSwitchMusicAndSensorWhilePlayChangesTheBackground() throws Exception
	{
		final GamePlayer player = new GamePlayer();
		final ShadowSensorManager sensors = shadowOf((SensorManager) player.activity.getSystemService(Context.SENSOR_SERVICE));
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		// mMusic is a private static field, so it is read from the class with a null target.
		final Field field = SFXManager.class.getDeclaredField("mMusic");
		field.setAccessible(true);
		final Music music = (Music) field.get(null);
		player.controller.pause();
		assertFalse(music.isPlaying());
		player.controller.resume();
		assertTrue(music.isPlaying());
		// Resume registers exactly one accelerometer listener.
		assertEquals(1, sensors.getListeners().size());

		// This tap switches the music off; the choice is stored, so the resume after it leaves the
		// music stopped.
		player.tap(400, 470);
		player.controller.pause();
		// With the music off, pause still removes the listener.
		assertTrue(sensors.getListeners().isEmpty());
		player.controller.resume();
		assertFalse(music.isPlaying());
		assertFalse(GameData.getInstance().getmMusicSwitch());
		assertEquals(1, sensors.getListeners().size());

		MathUtils.RANDOM.setSeed(1);
		player.startGame(false);
		// At 28 s of play the background is still number 1; by 31 s it has changed, so the switch
		// falls between the two.
		player.run(28);
		assertEquals(1, Registry.sGameScene.backNo);
		player.run(3);
		assertNotEquals(1, Registry.sGameScene.backNo);
		// A roll of 1 (seed 4096 rolls it first) brings back.png back.
		MathUtils.RANDOM.setSeed(4096);
		Registry.sGameScene.updateBgRegion();
		assertEquals(1, Registry.sGameScene.backNo);
		// The atlas's private source list shows which image the background texture is now loaded
		// from.
		final Field sources = BitmapTextureAtlas.class.getDeclaredField("mTextureAtlasSources");
		sources.setAccessible(true);
		assertEquals("[gfx/main/back.png (480x800)]", sources.get(ResourcesManager.getInstance().GameBackgroundTextureAtlas).toString());

		// The sensor's tilt stays in gravity while the game pools vectors for a popped block.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1.5f, -2.5f, 9f }).build());
		final EnemySprite block = player.place(240, 300, 0);
		player.run(0.5);
		player.tap(block.getX(), block.getY());
		player.tap(block.getX(), block.getY());
		player.run(0.5);
		assertEquals(0, block.getScaleX(), 0);
		// Vector2 equality compares x and y, so gravity still holds the tilt's 1.5 and -2.5 after
		// the popped block's pooled vectors were used.
		assertEquals(new Vector2(1.5f, -2.5f), player.activity.gravity);
	}
}
