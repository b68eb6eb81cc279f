/*
 * Checks GameData's values after a first init, then calls six setters on the singleton. Each
 * setter must write to the private "GAME_ea" preferences. A separately built GameData, initialised
 * on the same context, must read every value back.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welnetia.base.GameData;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of GameData: the defaults, and every value written kept in the "GAME_ea" preferences. */
@RunWith(RobolectricTestRunner.class)
public class GameDataRulesTest
{
	@Test
	public void defaultsAndWrittenValuesAreKept()
	{
		final Context context = RuntimeEnvironment.getApplication();
		final GameData data = GameData.getInstance();
		data.init(context);
		assertTrue(data.getmMusicSwitch());
		assertTrue(data.getmSoundSwitch());
		assertEquals(0, data.getBestScore());
		assertEquals(0, data.getClassicbestScore());
		assertEquals(1, data.getLeveltype());
		assertEquals(0, data.getFirstGame());

		data.setmMusicSwitch(false);
		data.setmSoundSwitch(true);
		data.saveBestScore(123);
		data.saveClassicBest(456);
		data.setFirstGame(3);
		data.setLeveltype(2);
		final Map<String, ?> stored = context.getSharedPreferences("GAME_ea", Context.MODE_PRIVATE).getAll();
		// Six entries for six setters means no two setters share a key.
		assertEquals(6, stored.size());
		// The values are compared as a set, so the test does not depend on the key names.
		assertEquals(Set.of(false, true, 123, 456, 3, 2), new HashSet<Object>(stored.values()));
		// The new instance's values must come from the preferences on init.
		final GameData fresh = new GameData();
		fresh.init(context);
		assertFalse(fresh.getmMusicSwitch());
		assertTrue(fresh.getmSoundSwitch());
		assertEquals(123, fresh.getBestScore());
		assertEquals(456, fresh.getClassicbestScore());
		assertEquals(3, fresh.getFirstGame());
		assertEquals(2, fresh.getLeveltype());
	}
}
