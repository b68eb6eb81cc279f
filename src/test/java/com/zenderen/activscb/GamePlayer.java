/*
 * Drives GameActivity for the tests as a player would. It builds the activity with Robolectric and
 * finds the render view inside the content frame. It turns game coordinates into window touches at
 * that view's place and size. Time moves only through run, which idles the main looper so engine
 * frames happen; every tap and key press is therefore followed by a short run. Static helpers
 * search the camera's HUD for texts.
 */
package com.zenderen.activscb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.HelpLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import java.time.Duration;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: starts GameActivity and plays it as a player would, by touches through its window
 * at game coordinates (480x800, y up) and keys, while the main looper's clock moves the engine.
 */
public class GamePlayer
{
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;
	/**
	 * Its window position and size scale game coordinates to pixels in touch.
	 */
	private final View renderView;

	/** Starts the game and waits for the menu. */
	public GamePlayer()
	{
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		final ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		renderView = frame.getChildAt(0);
		// Half a second for the menu to appear before any tap.
		run(0.5);
	}

	public void run(double seconds)
	{
		// Fractions are cut to whole milliseconds: 0.05 s becomes 50 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch at game coordinates, sent through the activity's window at the render view's place, as a device does. */
	public void touch(int action, float x, float y)
	{
		final int[] place = new int[2];
		renderView.getLocationInWindow(place);
		final long time = SystemClock.uptimeMillis();
		// Game x 0..480 scales to the view's width. Y is flipped because game y grows upward: y
		// 800 is the view's top and y 0 its bottom. For a 480x800 view at (0, 0), game (120, 250)
		// lands on pixel (120, 550).
		final MotionEvent event = MotionEvent.obtain(time, time, action, place[0] + x * renderView.getWidth() / 480f,
				place[1] + (800 - y) * renderView.getHeight() / 800f, 0);
		// Dispatching from the decor view passes the event down the window's view tree as a device
		// touch would.
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		// MotionEvent instances are pooled, so this one is returned once dispatch is done.
		event.recycle();
	}

	/** A finger down and up at one place, then a frame. */
	public void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// One short run so the engine processes both events before the next action.
		run(0.05);
	}

	public void back()
	{
		// Only the down event is sent; no ACTION_UP follows.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run(0.05);
	}

	/** From the menu, taps Play (classic) or Time, closes the help when it shows, and waits for "Go". */
	public void startGame(boolean timeMode)
	{
		// Play is at x 120 and Time at x 360, both at y 250.
		tap(timeMode ? 360 : 120, 250);
		run(0.5);
		// The help does not show on every start, so it is closed only when it is the current
		// layer.
		if (SceneManager.getInstance().currentLayer == HelpLayer.getInstance())
		{
			tap(288, 745);
		}
		// Four seconds cover the lead-in before play begins.
		run(4);
	}

	/** Places an enemy of a type as the game's launcher does (scale 1) and returns it. */
	public EnemySprite place(float x, float y, int type)
	{
		EnemyManager.getInstance().createEnemy(x, y, type, 1);
		// createEnemy appends, so the list's last entry is the new enemy.
		return EnemyManager.getInstance().getmEnemys().get(EnemyManager.getInstance().getmEnemys().size() - 1);
	}

	/** The text on the game's HUD that starts with the given words, or null. */
	public static String hudText(String start)
	{
		final HUD hud = ResourcesManager.getInstance().camera.getHUD();
		for (int i = 0; i < hud.getChildCount(); i++)
		{
			// The first matching text in child order is returned.
			if (hud.getChildByIndex(i) instanceof Text && ((Text) hud.getChildByIndex(i)).getText().toString().startsWith(start))
			{
				return ((Text) hud.getChildByIndex(i)).getText().toString();
			}
		}
		return null;
	}

	/** The time-mode count: the text on the HUD's time icon (the sprite whose first child is a text). */
	public static Text timeText()
	{
		final HUD hud = ResourcesManager.getInstance().camera.getHUD();
		for (int i = 0; i < hud.getChildCount(); i++)
		{
			final IEntity child = hud.getChildByIndex(i);
			// The first sprite whose first child is a text is taken as the time icon.
			if (child instanceof Sprite && ((Sprite) child).getChildCount() > 0 && ((Sprite) child).getFirstChild() instanceof Text)
			{
				return (Text) ((Sprite) child).getFirstChild();
			}
		}
		return null;
	}
}
