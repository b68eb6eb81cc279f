/*
 * Drives the menu's exit board with taps and the back key, and checks the store intent its ad
 * sends and that Yes reaches System.exit. exits catches that call with a temporary SecurityManager
 * whose checkExit throws, so the test JVM keeps running; the earlier manager is restored
 * afterwards. The last part shows that once a full-screen ad has been shown, the exit button and
 * the back key leave at once without opening the board.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnetia.base.GameData;
import com.welnetia.tiledmap.ADboard;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the exit button and back key toggle the exit board; No closes it, its ad opens the store, Yes exits; after an interstitial, exit is at once. */
@RunWith(RobolectricTestRunner.class)
public class ExitJobTest
{
	@Test
	public void exitBoardTogglesOpensItsAdAndExits()
	{
		final GamePlayer player = new GamePlayer();
		player.tap(400, 370);
		assertTrue(ADboard.isexitmenushowed);
		player.run(1);
		player.tap(340, 150);
		assertFalse(ADboard.isexitmenushowed);
		player.back();
		assertTrue(ADboard.isexitmenushowed);
		player.back();
		assertFalse(ADboard.isexitmenushowed);

		// Reopens the board for the ad taps.
		player.back();
		player.run(1);
		player.tap(240, 626);
		final Intent ad = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, ad.getAction());
		assertEquals("market", ad.getData().getScheme());
		// With no app to open the store link, a tap on the ad leaves the board open.
		shadowOf(player.activity.getApplication()).checkActivities(true);
		player.tap(240, 626);
		assertNull(shadowOf(player.activity).getNextStartedActivity());
		assertTrue(ADboard.isexitmenushowed);
		// Yes, at (140, 150), calls System.exit while the board is open.
		assertTrue(exits(() -> player.tap(140, 150)));

		// No closes the board before the interstitial is loaded and shown.
		player.tap(340, 150);
		player.run(1);
		player.activity.loadInterstitialAds();
		player.activity.showInterstitialAds();
		// This flag, set by showInterstitialAds, is what makes the next exits immediate.
		assertTrue(GameData.getInstance().isfulladshowed);
		assertTrue(exits(() -> player.tap(400, 370)));
		assertTrue(exits(player::back));
		// Neither immediate exit opened the board.
		assertFalse(ADboard.isexitmenushowed);
	}

	/** Whether the action calls System.exit. */
	@SuppressWarnings("removal")
	private static boolean exits(Runnable action)
	{
		// Kept so the finally block can restore it whatever the action does.
		final SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager()
		{
			// Allows every other permission, so installing this manager and restoring the previous
			// one are not refused.
			@Override
			public void checkPermission(Permission permission)
			{
			}

			@Override
			public void checkExit(int status)
			{
				// Turns the exit into an exception that unwinds back to exits instead of ending
				// the JVM.
				throw new SecurityException("exit");
			}
		});
		try
		{
			action.run();
			// Reaching here means the action finished without asking to exit.
			return false;
		}
		catch (SecurityException e)
		{
			return true;
		}
		finally
		{
			System.setSecurityManager(previous);
		}
	}
}
