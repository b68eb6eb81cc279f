/*
 * Stores Bomber directly through a fresh connector, opens the panel from the menu, and checks
 * every ArchiveSprite row against the enum in declaration order.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.welnetia.GameWorld.Archive.ArchiveSprite;
import com.welnetia.GameWorld.Archive.PlayerAchievementTypes;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.Layer.ArchiveLayer;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the menu's achievements panel lists every type, marks the unlocked ones, and closes. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsPanelJobTest
{
	@Test
	public void panelListsAndMarksAchievementsAndCloses()
	{
		final GamePlayer player = new GamePlayer();
		Registry.sPlayerStorageConnector = new PlayerStorageConnector(player.activity);
		Registry.sPlayerStorageConnector.insertAchievement(PlayerAchievementTypes.BOMBER.mTitle);
		// This menu tap opens the panel; after 0.3 s its slide has ended at y 400.
		player.tap(400, 670);
		player.run(0.3);
		final ArchiveLayer panel = ArchiveLayer.getInstance();
		assertSame(panel, SceneManager.getInstance().currentLayer);
		assertEquals(400, panel.getY(), 0);

		final Entity overlay = (Entity) panel.getFirstChild();
		int n = 0;
		// Only ArchiveSprite children are counted, so other overlay children are skipped and n
		// pairs each row with the next enum value.
		for (int i = 0; i < overlay.getChildCount(); i++)
		{
			if (overlay.getChildByIndex(i) instanceof ArchiveSprite)
			{
				final ArchiveSprite item = (ArchiveSprite) overlay.getChildByIndex(i);
				final PlayerAchievementTypes type = PlayerAchievementTypes.values()[n++];
				assertEquals(type.mTitle, item.getArchiveTitle());
				// Child 1 is the status: tile 0 unlocked, 1 locked.
				assertEquals(type == PlayerAchievementTypes.BOMBER ? 0 : 1,
						((AnimatedSprite) item.getChildByIndex(1)).getCurrentTileIndex());
			}
		}
		// Twelve rows, one per type, with none missing and none extra.
		assertEquals(PlayerAchievementTypes.values().length, n);

		// Tapping 360, 130 closes the panel, leaving no current layer.
		player.tap(360, 130);
		player.run(0.3);
		assertNull(SceneManager.getInstance().currentLayer);
	}
}
