/*
 * Moves the score of a started classic game to chosen values and calls checkLevelStatus once for
 * each, reading the level back. Traced through the rule: 199 / (1 + 99) = 1 and 200 / 100 = 2.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GameScene.checkLevelStatus: the level becomes score / (level + 99) when that is higher. */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest
{
	@Test
	public void levelFollowsScoreOverLevelPlus99()
	{
		final GamePlayer player = new GamePlayer();
		player.startGame(false);
		assertEquals(1, levelAt(199));
		assertEquals(2, levelAt(200));
		// 706 / (2 + 99) = 6, four levels up in one check.
		assertEquals(6, levelAt(706));
		// Now divided by 105.
		assertEquals(6, levelAt(734));
		// 735 / (6 + 99) = 7.
		assertEquals(7, levelAt(735));
	}

	private static int levelAt(int score)
	{
		// updateScore adds, so the difference to the current score is passed.
		Registry.sGameScene.updateScore(score - Registry.sGameScene.getScore());
		Registry.sGameScene.checkLevelStatus();
		return Registry.sGameScene.getLevel();
	}
}
