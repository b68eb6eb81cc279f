/*
 * Plays a real chain through the enemy manager and touch input, then follows the unlock into
 * storage, the popup, the achievements panel and a freshly synced achievements list.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Archive.PlayerAchievement;
import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.Layer.ArchiveLayer;
import com.welnetia.manager.SceneManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: a chain of four unlocks "Nice Chain": stored, announced by the popup, marked in the panel, kept. */
@RunWith(RobolectricTestRunner.class)
public class AchievementUnlockJobTest
{
	@Test
	public void chainOfFourUnlocksNiceChainOnce()
	{
		final GamePlayer player = new GamePlayer();
		player.startGame(false);
		final List<EnemySprite> enemies = EnemyManager.getInstance().getmEnemys();
		for (int i = 0; i < 4; i++)
		{
			// Four type-3 enemies at x 90, 190, 290 and 390 and y 800; run(2) lets them move
			// before they are tapped.
			EnemyManager.getInstance().createEnemy(90 + 100 * i, 800, 3, 0.8f);
		}
		final List<EnemySprite> blues = new ArrayList<EnemySprite>(enemies.subList(enemies.size() - 4, enemies.size()));
		player.run(2);
		for (EnemySprite blue : blues)
		{
			player.tap(blue.getX(), blue.getY());
		}
		// Tapping only selects the enemies; nothing pops or unlocks until an already chosen enemy
		// is tapped again.
		assertTrue(unlocked().isEmpty());
		player.tap(blues.get(0).getX(), blues.get(0).getY());
		// Advances in 0.1 s steps, for at most 2.5 s, until the unlock reaches storage.
		for (int i = 0; i < 25 && unlocked().isEmpty(); i++)
		{
			player.run(0.1);
		}
		assertEquals("Nice Chain", unlocked().get(0).getAchievementTitle());
		assertEquals(1, unlocked().size());
		player.run(0.6);
		final Sprite popup = Registry.sGameScene.archiveFrame;
		assertEquals(115, popup.getX(), 0);

		// This tap opens the achievements panel. There, item 0, Nice Chain, shows the unlocked
		// tile and item 1 still shows the locked one; the tap at 360, 130 then closes the panel.
		player.tap(445.5f, 755.5f);
		player.run(0.3);
		assertEquals(ArchiveLayer.getInstance(), SceneManager.getInstance().currentLayer);
		final Entity panel = (Entity) ArchiveLayer.getInstance().getChildByIndex(0);
		assertEquals(0, status(panel, 0));
		assertEquals(1, status(panel, 1));
		player.tap(360, 130);
		player.run(3);

		final float x = popup.getX();
		// A new synced list already knows Nice Chain, so its save starts no popup and the popup's
		// x stays where it was.
		final PlayerAchievements next = new PlayerAchievements();
		next.sync();
		next.save();
		player.run(0.3);
		assertEquals(x, popup.getX(), 0);
	}

	private static List<PlayerAchievement> unlocked()
	{
		return Registry.sPlayerStorageConnector.selectAllAchievements();
	}

	/** The status tile of the panel's item i (its first child is the title). */
	private static int status(Entity panel, int i)
	{
		// Inside each ArchiveSprite, child 1 is the status sprite, because it is attached right
		// after the icon.
		return ((AnimatedSprite) ((Entity) panel.getChildByIndex(1 + i)).getChildByIndex(1)).getCurrentTileIndex();
	}
}
