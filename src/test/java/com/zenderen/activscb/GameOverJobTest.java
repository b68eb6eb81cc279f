/*
 * Plays two classic games to their end. Each game fills the area above the line with enemies and
 * reads the score and best from the game-over panel. The first game pops one enemy first. The
 * second starts from the panel's Restart button and ends with no points. Only the classic best in
 * GameData changes. The panel's exit returns to the menu, hides the banner and marks a full-screen
 * ad as shown.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.base.GameData;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: seven enemies above the line end the game; the panel shows score and best (saved per mode); Restart and Exit. */
@RunWith(RobolectricTestRunner.class)
public class GameOverJobTest
{
	@Test
	public void sevenHighEnemiesEndTheGameWhosePanelRestartsOrExits()
	{
		final GamePlayer player = new GamePlayer();
		player.startGame(false);
		player.run(2);
		final EnemySprite enemy = EnemyManager.getInstance().getmEnemys().get(0);
		// The first tap selects the enemy; the second pops a chain of one, worth 1 point.
		player.tap(enemy.getX(), enemy.getY());
		player.tap(enemy.getX(), enemy.getY());
		final GameScene first = Registry.sGameScene;
		assertEquals(1, first.getScore());
		fillAboveTheLine(player);
		// The game-over panel is the OptionsLayer.
		assertEquals(OptionsLayer.getInstance(), SceneManager.getInstance().currentLayer);
		assertPanel("1", "1");
		assertEquals(1, GameData.getInstance().getClassicbestScore());
		// The other mode's best stays 0 after a classic game.
		assertEquals(0, GameData.getInstance().getBestScore());

		// Restart builds a new GameScene rather than reusing the first one.
		player.tap(130, 448);
		player.run(0.5);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof GameScene);
		assertNotSame(first, SceneManager.getInstance().getCurrentScene());
		// Closes the help that shows on the new start, then waits for play.
		player.tap(288, 745);
		player.run(4);
		fillAboveTheLine(player);
		// Score 0 this time, while the best stays 1.
		assertPanel("0", "1");
		// No full-screen ad is marked until the panel's exit is tapped.
		assertFalse(GameData.getInstance().isfulladshowed);
		player.tap(130, 356);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
		assertEquals(View.INVISIBLE, GameActivity.adView.getVisibility());
		assertTrue(GameData.getInstance().isfulladshowed);
	}

	/** Drops batches of seven enemies from the top every 0.25 s until a check sees them high. */
	private static void fillAboveTheLine(GamePlayer player)
	{
		// Six batches of seven over 1.5 s, then 0.3 s more, give the game's own check time to find
		// seven enemies high; the loop never stops early.
		for (int batch = 0; batch < 6; batch++)
		{
			for (int i = 0; i < 7; i++)
			{
				// Each batch spans x 60 to 420 at the top edge, y 800, at scale 0.8.
				EnemyManager.getInstance().createEnemy(60 + 60 * i, 800, 0, 0.8f);
			}
			player.run(0.25);
		}
		player.run(0.3);
	}

	private static void assertPanel(String score, String best)
	{
		// The board is the first child of the layer's first child; its children 2 and 3 are the
		// score and best texts.
		final Entity board = (Entity) ((Entity) OptionsLayer.getInstance().getChildByIndex(0)).getChildByIndex(0);
		assertEquals(score, ((Text) board.getChildByIndex(2)).getText().toString());
		assertEquals(best, ((Text) board.getChildByIndex(3)).getText().toString());
	}
}
