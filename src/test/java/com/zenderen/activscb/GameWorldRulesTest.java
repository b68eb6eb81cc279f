/*
 * Calls GameWorld's checks directly on a started classic game. No frames run between placing
 * enemies and checking, so every enemy stays where it was placed. It covers the bomb's count at 69
 * and 71 away, and checkGameOver ending the game at seven high enemies but not at six.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GameWorld: checkBombAround's radius of 70 and the most one bomb took, checkGameOver's count of enemies above y 480. */
@RunWith(RobolectricTestRunner.class)
public class GameWorldRulesTest
{
	@Test
	public void bombRadiusAndGameOverCount()
	{
		final GamePlayer player = new GamePlayer();
		player.startGame(false);
		// No enemy has spawned yet, and no frame runs below: the enemies stay where they are placed.
		Registry.sGameWorld.checkGameOver();
		assertNull(SceneManager.getInstance().currentLayer);

		// The bomb counts itself and the enemy 69 away, not the one 71 away.
		final EnemySprite bomb = player.place(240, 300, 77);
		player.place(309, 300, 0);
		player.place(169, 300, 0);
		Registry.sGameWorld.checkBombAround(bomb);
		assertEquals(2, Registry.sGameWorld.getBombBlocks());
		// Each bomb counts anew: a lone one (1), then one with a neighbour (2), keep the record of 2.
		Registry.sGameWorld.checkBombAround(player.place(60, 450, 77));
		player.place(420, 450, 0);
		// This bomb and the enemy at 420 are 40 apart, a count of 2, which equals the record
		// already held.
		Registry.sGameWorld.checkBombAround(player.place(380, 450, 77));
		assertEquals(2, Registry.sGameWorld.getBombBlocks());

		// Six enemies at y 600, above 480, are not yet enough.
		for (int i = 0; i < 6; i++)
		{
			player.place(60 + 60 * i, 600, 0);
		}
		Registry.sGameWorld.checkGameOver();
		assertNull(SceneManager.getInstance().currentLayer);
		// The seventh high enemy brings the game-over panel.
		player.place(420, 600, 0);
		Registry.sGameWorld.checkGameOver();
		assertEquals(OptionsLayer.getInstance(), SceneManager.getInstance().currentLayer);
	}
}
