/*
 * Saves a best score, taps the menu's share button and reads the next started intent from
 * Robolectric's shadow. It must be a chooser wrapping a plain-text ACTION_SEND whose text contains
 * that score.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnetia.base.GameData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the menu's share button sends a chooser of a plain-text ACTION_SEND holding the best score. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest
{
	@Test
	public void shareSendsTheBestScore()
	{
		final GamePlayer player = new GamePlayer();
		// Saved before the tap, so the share text is built from it.
		GameData.getInstance().saveBestScore(4321);
		player.tap(400, 570);
		final Intent chooser = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The typed getParcelableExtra needs API level 33 or later in the Robolectric runtime.
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("4321"));
	}
}
