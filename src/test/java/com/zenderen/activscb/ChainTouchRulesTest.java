/*
 * Places five enemies of different types in a row, taps each once and checks which join the chain,
 * then pops the chain to check the multiplied score.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;

import java.util.Arrays;

import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** EnemySprite.onAreaTouched: a stone never starts a chain; during one another colour is ignored, x2/x4 join and multiply. */
@RunWith(RobolectricTestRunner.class)
public class ChainTouchRulesTest
{
	@Test
	public void tapsDuringAChain()
	{
		final GamePlayer player = new GamePlayer();
		MathUtils.RANDOM.setSeed(1);
		player.startGame(false);
		final EnemyManager enemies = EnemyManager.getInstance();
		final EnemySprite[] row = new EnemySprite[5];
		// The types follow the row: stone, blue, white, x2 and x4.
		final int[] types = { 66, 3, 4, 22, 44 };
		for (int i = 0; i < 5; i++)
		{
			row[i] = player.place(80 + 70 * i, 105, types[i]);
		}
		player.run(0.3);
		// The stone alone cannot start a chain, so isTouched stays false.
		player.tap(row[0].getX(), row[0].getY());
		assertFalse(Registry.sGameWorld.isTouched());
		for (int i = 1; i < 5; i++)
		{
			player.tap(row[i].getX(), row[i].getY());
		}
		// Blue starts; white is ignored; x2 and x4 join.
		assertEquals(Arrays.asList(row[1], row[3], row[4]), enemies.getmTouchedEnemy());
		assertTrue(Registry.sGameWorld.isTouched());
		assertEquals(0, Registry.sGameScene.getScore());
		player.tap(row[1].getX(), row[1].getY());
		// Three enemies joined, so the score is 3 plus 3 times 3 times the x2 and x4 factors: 3 +
		// 72 = 75.
		assertEquals(3 + 3 * 3 * 2 * 4, Registry.sGameScene.getScore());
	}
}
