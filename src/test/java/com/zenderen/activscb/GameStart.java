/*
 * Launches GameActivity, advances the main looper by three seconds and prints the current scene's
 * class, its type and any layer over it. Nothing is asserted, so the test passes whenever launch
 * and those three seconds run without an exception.
 */
package com.zenderen.activscb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welnetia.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): launches GameActivity with the stand-ins, lets the engine run three seconds
 * of its clock and prints what shows. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart
{
	@Test
	public void start()
	{
		Robolectric.buildActivity(GameActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		final SceneManager sceneManager = SceneManager.getInstance();
		// currentLayer is null when no layer shows, so it is checked before its class is read.
		System.out.println("Showing: " + sceneManager.getCurrentScene().getClass().getSimpleName()
				+ " (" + sceneManager.getCurrentSceneType() + ")"
				+ (sceneManager.currentLayer != null ? ", layer " + sceneManager.currentLayer.getClass().getSimpleName() : ", no layer over it"));
	}
}
