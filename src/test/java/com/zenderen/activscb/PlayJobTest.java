/*
 * Taps Play on the menu and checks the game scene, the visible banner and the help layer, with
 * play not yet started. After the help is closed and four seconds pass, play has started. Four
 * seconds more let spawned enemies fall and land.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.HelpLayer;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: Play starts a game with the banner shown; help on the first games; ready/go; enemies fall onto the ground. */
@RunWith(RobolectricTestRunner.class)
public class PlayJobTest
{
	@Test
	public void playStartsGameWhoseEnemiesFallOntoTheGround()
	{
		final GamePlayer player = new GamePlayer();
		player.tap(120, 250);
		player.run(0.5);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof GameScene);
		assertEquals(View.VISIBLE, GameActivity.adView.getVisibility());
		assertEquals(HelpLayer.getInstance(), SceneManager.getInstance().currentLayer);
		// Play does not start while the help shows.
		assertFalse(Registry.sGameWorld.isGameStart());

		player.tap(288, 745);
		player.run(4);
		assertTrue(Registry.sGameWorld.isGameStart());
		player.run(4);
		assertFalse(EnemyManager.getInstance().getmEnemys().isEmpty());
		for (EnemySprite enemy : EnemyManager.getInstance().getmEnemys())
		{
			// The ground's top is at y 85; nothing falls through it.
			assertTrue(enemy.getY() > 85);
		}
		// The first enemy has come down to the ground: above 85 but below 130.
		assertTrue(EnemyManager.getInstance().getmEnemys().get(0).getY() < 130);
	}
}
