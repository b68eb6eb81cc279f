/*
 * Drives PlayerAchievements.save through the global Registry game state, checking the stored
 * titles, the popup text and the toast count after each call. Only the chain counter is set, so
 * only chain achievements become due. The checks show one unlock per save and no repeats, an
 * unusual title stored unchanged, and a fresh connector with a synced list recognising everything
 * after a relaunch.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welnetia.GameWorld.Archive.PlayerAchievement;
import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.scene.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rules of achievements: each unlocked once, stored, announced one a save, "God Like" also by a toast; kept and known after a relaunch. */
@RunWith(RobolectricTestRunner.class)
public class AchievementRulesTest
{
	@Test
	public void achievementsAreUnlockedOnceAndKept()
	{
		final GamePlayer player = new GamePlayer();
		player.startGame(false);
		final GameScene scene = Registry.sGameScene;
		// A chain of 4 meets only Nice Chain's threshold of 4.
		Registry.sGameWorld.setRemovedBlocks(4);
		save();
		assertEquals(List.of("Nice Chain"), titles());
		assertEquals("Nice Chain: Remove 4 in a chain", announced(scene));
		// Nice Chain is already unlocked and Great Chain needs 6, so this save changes nothing.
		save();
		assertEquals(List.of("Nice Chain"), titles());
		assertNull(announced(scene));
		assertNull(ShadowToast.getTextOfLatestToast());

		// Met together, they are unlocked and announced one a save, so each popup is seen.
		Registry.sGameWorld.setRemovedBlocks(10);
		save();
		assertEquals(List.of("Nice Chain", "Great Chain"), titles());
		assertEquals("Great Chain: Remove 6 in a chain", announced(scene));
		save();
		assertEquals("Awesome Chain: Remove 8 in a chain", announced(scene));
		save();
		assertEquals(List.of("Nice Chain", "Great Chain", "Awesome Chain", "God Like"), titles());
		assertEquals("God Like: Remove 10 in a chain", announced(scene));
		// Only God Like calls UseSystemNotification, so there is a single toast after all four
		// unlocks.
		assertEquals(1, ShadowToast.shownToastCount());

		final String odd = "It's \"x\"'); DROP TABLE achievements; --";
		// Inserted directly rather than through save; it is the fifth row because rows come back
		// in insertion order.
		Registry.sPlayerStorageConnector.insertAchievement(odd);
		assertEquals(odd, titles().get(4));

		// As after a relaunch: a fresh connector and sync know them all.
		Registry.sPlayerStorageConnector.close();
		Registry.sPlayerStorageConnector = new PlayerStorageConnector(player.activity);
		Registry.sPlayerAchievements = new PlayerAchievements();
		Registry.sPlayerAchievements.sync();
		// removedBlocks is still 10, but sync loaded all four chain titles, so save finds nothing
		// new and the toast count stays at 1.
		save();
		assertEquals(5, titles().size());
		assertNull(announced(scene));
		assertEquals(1, ShadowToast.shownToastCount());
	}

	/** Saves with the popup cleared first. */
	private static void save()
	{
		// Clearing the popup's modifiers first lets announced report only what this save started.
		Registry.sGameScene.archiveFrame.clearEntityModifiers();
		Registry.sPlayerAchievements.save();
	}

	/** The popup's text if save() started it, else null. */
	private static String announced(GameScene scene)
	{
		return scene.archiveFrame.getEntityModifierCount() == 0 ? null
				: ((Text) scene.archiveFrame.getChildByIndex(2)).getText().toString();
	}

	private static List<String> titles()
	{
		final List<String> titles = new ArrayList<String>();
		for (PlayerAchievement achievement : Registry.sPlayerStorageConnector.selectAllAchievements())
		{
			titles.add(achievement.getAchievementTitle());
		}
		return titles;
	}
}
