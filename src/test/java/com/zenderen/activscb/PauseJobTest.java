/*
 * Pauses a classic game with the back key. While StopLayer shows, a falling enemy must keep its y
 * and the enemy count must stay the same for three seconds. Resume, at (312, 400), lets the enemy
 * fall again and spawning go on. A second pause and the button at (168, 400) lead to the menu.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.StopLayer;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the back key pauses a game (its enemies stop falling); resume continues it; exit returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class PauseJobTest
{
	@Test
	public void backKeyPausesTheGameWhichResumesOrExits()
	{
		final GamePlayer player = new GamePlayer();
		player.startGame(false);
		final ArrayList<EnemySprite> enemies = EnemyManager.getInstance().getmEnemys();
		// Created at the top edge so it is still falling when the pause starts.
		EnemyManager.getInstance().createEnemy(240, 800, 0, 0.8f);
		final EnemySprite falling = enemies.get(enemies.size() - 1);
		player.back();
		assertEquals(StopLayer.getInstance(), SceneManager.getInstance().currentLayer);
		final float y = falling.getY();
		final int count = enemies.size();
		player.run(3);
		assertEquals(y, falling.getY(), 0);
		assertEquals(count, enemies.size());

		player.tap(312, 400);
		player.run(0.3);
		assertNull(SceneManager.getInstance().currentLayer);
		player.run(0.2);
		// Within 0.5 s of resume the enemy has dropped more than 10.
		assertTrue(falling.getY() < y - 10);
		player.run(1);
		assertTrue(enemies.size() > count);

		player.back();
		player.run(0.3);
		player.tap(168, 400);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MainMenuScene);
	}
}
