/*
 * Places four blue enemies in a row, chains and pops them, and checks the score, the HUD texts and
 * that the popped sprites return to the pool.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a chain of one colour, popped by tapping a chosen enemy again, scores with combo and bonus; its sprites are pooled. */
@RunWith(RobolectricTestRunner.class)
public class ChainJobTest
{
	@Test
	public void chainOfFourScoresShowsComboAndBonusAndIsPooled()
	{
		final GamePlayer player = new GamePlayer();
		MathUtils.RANDOM.setSeed(1);
		player.startGame(false);
		final EnemyManager enemies = EnemyManager.getInstance();
		final List<EnemySprite> chain = new ArrayList<EnemySprite>();
		for (int i = 0; i < 4; i++)
		{
			// Blue: level 1 spawns only green, red and yellow.
			chain.add(player.place(80 + 50 * i, 105, 3));
		}
		player.run(0.5);
		for (EnemySprite enemy : chain)
		{
			player.tap(enemy.getX(), enemy.getY());
		}
		assertEquals(0, Registry.sGameScene.getScore());
		player.tap(chain.get(1).getX(), chain.get(1).getY());
		assertEquals("Combo x4\n+16", GamePlayer.hudText("Combo x"));
		// "Nice!\nBonus+" is 12 characters long, so substring(12) leaves just the bonus number.
		final int bonus = Integer.parseInt(GamePlayer.hudText("Nice!\nBonus+").substring(12));
		// The score is 4, plus the combo's 16 (4 times 4), plus the bonus.
		assertEquals(4 + 4 * 4 + bonus, Registry.sGameScene.getScore());

		player.run(0.4);
		assertEquals(0, chain.get(0).getScaleX(), 0);
		// After the pop animation the sprites leave the active list, and placing another blue
		// reuses one of them.
		player.run(2.2);
		for (EnemySprite enemy : chain)
		{
			assertFalse(enemies.getmEnemys().contains(enemy));
		}
		assertTrue(chain.contains(player.place(240, 600, 3)));
	}
}
