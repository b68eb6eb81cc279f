/*
 * Opens the help panel from the help button during a classic game and checks its page sprite. The
 * page sprite is the first child of the layer's first child. The next button moves it from tile 0
 * to 1 and back to 0, and the close button removes the layer.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welnetia.Layer.HelpLayer;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the help button opens the help panel; next flips its two pages; close hides it. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest
{
	@Test
	public void helpButtonOpensPagesThatFlipAndClose()
	{
		final GamePlayer player = new GamePlayer();
		player.startGame(false);
		assertNull(SceneManager.getInstance().currentLayer);
		// The help button near the top left of the 480x800 field.
		player.tap(34.5f, 755.5f);
		player.run(0.3);
		assertEquals(HelpLayer.getInstance(), SceneManager.getInstance().currentLayer);
		final AnimatedSprite pages = (AnimatedSprite) ((Entity) HelpLayer.getInstance().getChildByIndex(0)).getChildByIndex(0);
		assertEquals(0, pages.getCurrentTileIndex());
		// Next, at (408, 745), moves to the second page; a second tap wraps back to the first.
		player.tap(408, 745);
		assertEquals(1, pages.getCurrentTileIndex());
		player.tap(408, 745);
		assertEquals(0, pages.getCurrentTileIndex());

		// Close, at (288, 745), is the same place startGame taps to close the help.
		player.tap(288, 745);
		player.run(0.3);
		assertNull(SceneManager.getInstance().currentLayer);
	}
}
