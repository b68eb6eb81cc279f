/*
 * Sets both modes' best scores, plays a game in each mode through to the game-over panel, and
 * checks which best score changes.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;

import com.welnetia.base.GameData;
import com.welnetia.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of the game-over panel: when its slide-in ends, a score above the mode's best is saved, the other mode's best is left. */
@RunWith(RobolectricTestRunner.class)
public class BestScoreRulesTest
{
	@Test
	public void onlyAHigherScoreIsSavedForItsMode()
	{
		final GamePlayer player = new GamePlayer();
		final GameData data = GameData.getInstance();
		data.saveBestScore(70);
		data.saveClassicBest(50);
		player.startGame(false);
		// 60 beats the classic best of 50, while the time best of 70 stays.
		Registry.sGameScene.updateScore(60);
		gameOver(player);
		assertEquals(60, data.getClassicbestScore());
		assertEquals(70, data.getBestScore());

		SceneManager.getInstance().hideLayer();
		data.saveClassicBest(100);
		// The score is still 60, below the new classic best of 100, so nothing changes.
		gameOver(player);
		assertEquals(100, data.getClassicbestScore());

		player.tap(130, 356);
		player.startGame(true);
		Registry.sGameScene.updateScore(80);
		gameOver(player);
		assertEquals(80, data.getBestScore());
		assertEquals(100, data.getClassicbestScore());
	}

	private static void gameOver(GamePlayer player)
	{
		// true shows the panel as game over; 0.3 s lets its slide-in end, which is when the best
		// score is saved.
		SceneManager.getInstance().showOptionsLayer(true);
		player.run(0.3);
	}
}
