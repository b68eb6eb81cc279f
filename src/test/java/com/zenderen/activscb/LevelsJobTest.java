/*
 * Raises the score of a seeded classic game in three steps, then lets the engine run so the game's
 * own check updates the level. After the first step it compares the three private spawn intervals,
 * read by reflection, with their earlier values. After the other steps it collects the types of
 * enemies added during a stretch of time. Together these show faster spawns, colours 3 or 4 by
 * level 7, and types above 6 by level 8.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: in classic mode the level follows the score, with level-up text, faster spawns, more colours and then tools. */
@RunWith(RobolectricTestRunner.class)
public class LevelsJobTest
{
	@Test
	public void levelFollowsScoreWithFasterSpawnsMoreColoursAndTools() throws Exception
	{
		final GamePlayer player = new GamePlayer();
		MathUtils.RANDOM.setSeed(7);
		player.startGame(false);
		final float[] intervals = intervals();
		// 250 / (1 + 99) = 2.
		Registry.sGameScene.updateScore(250);
		// The level changes only while frames run.
		player.run(1.1);
		assertEquals(2, Registry.sGameScene.getLevel());
		assertEquals("Level Up", GamePlayer.hudText("Level Up"));
		final float[] faster = intervals();
		for (int i = 0; i < 3; i++)
		{
			assertTrue(faster[i] < intervals[i]);
		}

		// Level 7 (score 7 * 101): colours 3 and 4 join, still no tools.
		Registry.sGameScene.updateScore(707 - 250);
		player.run(1.1);
		assertEquals(7, Registry.sGameScene.getLevel());
		final Set<Integer> types = spawnedTypes(player, 12);
		assertTrue(types.contains(3) || types.contains(4));
		assertTrue(types.stream().allMatch(type -> type <= 4));

		// Level 8 (score 8 * 106): tools.
		Registry.sGameScene.updateScore(848 - 707);
		player.run(1.1);
		assertEquals(8, Registry.sGameScene.getLevel());
		assertTrue(spawnedTypes(player, 20).stream().anyMatch(type -> type > 6));
	}

	private static Set<Integer> spawnedTypes(GamePlayer player, double seconds)
	{
		// createEnemy appends, so list entries from this index on are the ones added during the
		// run.
		final int from = EnemyManager.getInstance().getmEnemys().size();
		player.run(seconds);
		final Set<Integer> types = new HashSet<Integer>();
		for (int i = from; i < EnemyManager.getInstance().getmEnemys().size(); i++)
		{
			types.add(EnemyManager.getInstance().getmEnemys().get(i).getmType());
		}
		return types;
	}

	/** The three spawn intervals (private): enemies, the second stream, tools. */
	private static float[] intervals() throws Exception
	{
		final float[] values = new float[3];
		final String[] names = { "lanucherTime", "lanucherTime3", "lanucherTime2Tool" };
		for (int i = 0; i < 3; i++)
		{
			final Field field = EnemyManager.class.getDeclaredField(names[i]);
			field.setAccessible(true);
			values[i] = field.getFloat(EnemyManager.getInstance());
		}
		return values;
	}
}
