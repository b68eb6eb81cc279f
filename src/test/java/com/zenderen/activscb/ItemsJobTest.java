/*
 * Plays a time-mode game and places items by their type numbers to check each effect through taps.
 * Seeding MathUtils.RANDOM before startGame makes the game's random choices the same on every run.
 * Each part places its items at y 105, near the ground, and taps them where they rest.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;

import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: bomb, x2/x4, stone, time and ice items in a time-mode game. */
@RunWith(RobolectricTestRunner.class)
public class ItemsJobTest
{
	private final EnemyManager enemies = EnemyManager.getInstance();

	@Test
	public void itemsBombMultiplyAddTimeAndSlowTheGame()
	{
		final GamePlayer player = new GamePlayer();
		MathUtils.RANDOM.setSeed(1);
		player.startGame(true);
		// Bomb: it and a neighbour 50 away go, one 100 away stays.
		final EnemySprite bomb = player.place(400, 105, 77);
		final EnemySprite near = player.place(350, 105, 0);
		final EnemySprite far = player.place(300, 105, 0);
		// One tap sets the bomb off; it and the neighbour 50 away count 2.
		player.tap(bomb.getX(), bomb.getY());
		assertEquals(2, Registry.sGameWorld.getBombBlocks());
		player.run(0.5);
		// The popped neighbour has dropped below y 0; the one 100 away still rests above the
		// ground at 85.
		assertTrue(near.getY() < 0);
		assertTrue(far.getY() > 85);

		// A stone starts no chain; x2 and x4 join the blue that starts one: a chain of three.
		final EnemySprite x2 = player.place(60, 105, 22);
		final EnemySprite x4 = player.place(110, 105, 44);
		final EnemySprite blue = player.place(160, 105, 3);
		final EnemySprite stone = player.place(220, 105, 66);
		player.run(0.3);
		player.tap(stone.getX(), stone.getY());
		// The stone tap sets nothing touched and does not join the touched list.
		assertFalse(Registry.sGameWorld.isTouched());
		assertFalse(enemies.getmTouchedEnemy().contains(stone));
		player.tap(x2.getX(), x2.getY());
		player.tap(x4.getX(), x4.getY());
		player.tap(blue.getX(), blue.getY());
		// The second tap on the blue pops the chain of three with x2 and x4: 3 + 3*3*2*4 = 75.
		player.tap(blue.getX(), blue.getY());
		assertEquals(3 + 3 * 3 * 2 * 4, Registry.sGameScene.getScore());

		// Time: read the count just after it changed, so no second ticks before the check.
		final EnemySprite clock = player.place(420, 105, 88);
		final Text time = GamePlayer.timeText();
		final String shown = time.getText().toString();
		// Waits at most 40 steps of 0.05 s, 2 s in all, for the count to change.
		for (int i = 0; i < 40 && shown.equals(time.getText().toString()); i++)
		{
			player.run(0.05);
		}
		final int before = Integer.parseInt(time.getText().toString());
		player.tap(clock.getX(), clock.getY());
		player.run(0.4);
		final int added = Integer.parseInt(time.getText().toString()) - before;
		// A range is checked because the count may tick during the tap and the 0.4 s run.
		assertTrue(added >= 12 && added <= 15);

		// Ice: 2.4 scene seconds at half speed.
		final EnemySprite ice = player.place(360, 105, 55);
		player.run(0.3);
		player.tap(ice.getX(), ice.getY());
		assertTrue(Registry.sGameScene.isSlowMotionActive);
		// 2.4 scene seconds at half speed last 4.8 s of looper time: still slow after 4.5 s, over
		// after 5 s.
		player.run(4.5);
		assertTrue(Registry.sGameScene.isSlowMotionActive);
		player.run(0.5);
		assertFalse(Registry.sGameScene.isSlowMotionActive);
	}
}
