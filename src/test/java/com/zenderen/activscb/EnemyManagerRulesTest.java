/*
 * Checks EnemyManager's chain scoring and the floors of its spawn intervals inside a started
 * classic game. Points are read as score differences on Registry.sGameScene, so the game must be
 * started before pop runs. The private interval fields are read by reflection.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;

import com.welnetia.GameWorld.Enemy.EnemyManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EnemyManager: RemoveTouchedEnemy's score (n, then n*n*x2*x4 from two, multipliers reset) and the spawn interval floors. */
@RunWith(RobolectricTestRunner.class)
public class EnemyManagerRulesTest
{
	private final EnemyManager enemies = EnemyManager.getInstance();

	@Test
	public void chainScoresAndSpawnFloors() throws Exception
	{
		final GamePlayer player = new GamePlayer();
		player.startGame(false);
		assertEquals(1, pop(1));
		enemies.setX2(2);
		enemies.setX4(4);
		// Three blues with x2 at 2 and x4 at 4 score 3 + 3*3*2*4 = 75.
		assertEquals(3 + 3 * 3 * 2 * 4, pop(3));
		// Two blues now score 2 + 2*2 = 6, so the previous RemoveTouchedEnemy put both multipliers
		// back.
		assertEquals(2 + 2 * 2, pop(2));

		// Four hundred calls drive every interval far enough that the asserted values can only be
		// their floors.
		for (int i = 0; i < 200; i++)
		{
			enemies.UpdateLanucherTimes(30);
			enemies.UpdateLanucherTimes(70);
		}
		assertEquals(0.4f, interval("lanucherTime"), 0);
		assertEquals(0.45f, interval("lanucherTime3"), 0);
		assertEquals(3f, interval("lanucherTime2Tool"), 0);
	}

	/** Chooses n new blue enemies and pops them; returns the points. */
	private int pop(int n)
	{
		for (int i = 0; i < n; i++)
		{
			enemies.createEnemy(80 + 50 * i, 300, 3, 1);
			// createEnemy appends, so the last list entry is the new enemy; putting it in the
			// touched list does what the player's taps would do.
			enemies.getmTouchedEnemy().add(enemies.getmEnemys().get(enemies.getmEnemys().size() - 1));
		}
		// The score difference around RemoveTouchedEnemy is what the chain earned.
		final int before = Registry.sGameScene.getScore();
		enemies.RemoveTouchedEnemy();
		return Registry.sGameScene.getScore() - before;
	}

	private float interval(String name) throws Exception
	{
		final Field field = EnemyManager.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.getFloat(enemies);
	}
}
