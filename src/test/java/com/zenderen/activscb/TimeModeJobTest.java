/*
 * Starts a timed game with a fixed random seed and advances game time through GamePlayer, reading
 * the time label and SceneManager's current layer as it goes.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welnetia.Layer.OptionsLayer;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: time mode counts 60 seconds down and then shows the game-over panel. */
@RunWith(RobolectricTestRunner.class)
public class TimeModeJobTest
{
	@Test
	public void timeModeCountsDownToTheGameOverPanel()
	{
		final GamePlayer player = new GamePlayer();
		MathUtils.RANDOM.setSeed(5);
		player.startGame(true);
		final Text time = GamePlayer.timeText();
		assertEquals("60", time.getText().toString());
		// 60 - 30.3 leaves 29.7 s and the label reads 30; after 59.6 s in all, 0.4 s remain and it
		// reads 1, so a partly spent second still shows.
		player.run(30.3);
		assertEquals("30", time.getText().toString());
		assertNull(SceneManager.getInstance().currentLayer);
		player.run(29.3);
		assertEquals("1", time.getText().toString());
		assertNull(SceneManager.getInstance().currentLayer);
		player.run(1);
		assertEquals(OptionsLayer.getInstance(), SceneManager.getInstance().currentLayer);
	}
}
