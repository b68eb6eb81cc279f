package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: bomb, x2/x4, stone, time and ice items in a time-mode game. */
@RunWith(RobolectricTestRunner.class)
public class ItemsJobTest
{
	private final EnemyManager enemies = EnemyManager.getInstance();

	@Test
	public void itemsBombMultiplyAddTimeAndSlowTheGame()
	{
		final GamePlayer player = new GamePlayer();
		MathUtils.RANDOM.setSeed(1);
		player.startGame(true);
		// Bomb: it and a neighbour 50 away go, one 100 away stays.
		final EnemySprite bomb = place(400, 77);
		final EnemySprite near = place(350, 0);
		final EnemySprite far = place(300, 0);
		player.tap(bomb.getX(), bomb.getY());
		assertEquals(2, Registry.sGameWorld.getBombBlocks());
		player.run(0.5);
		assertTrue(near.getY() < 0);
		assertTrue(far.getY() > 85);

		// A stone starts no chain; x2 and x4 join the blue that starts one: a chain of three.
		final EnemySprite x2 = place(60, 22);
		final EnemySprite x4 = place(110, 44);
		final EnemySprite blue = place(160, 3);
		final EnemySprite stone = place(220, 66);
		player.run(0.3);
		player.tap(stone.getX(), stone.getY());
		assertFalse(Registry.sGameWorld.isTouched());
		assertFalse(enemies.getmTouchedEnemy().contains(stone));
		player.tap(x2.getX(), x2.getY());
		player.tap(x4.getX(), x4.getY());
		player.tap(blue.getX(), blue.getY());
		player.tap(blue.getX(), blue.getY());
		assertEquals(3 + 3 * 3 * 2 * 4, Registry.sGameScene.getScore());

		// Time: read the count just after it changed, so no second ticks before the check.
		final EnemySprite clock = place(420, 88);
		final Text time = timeText();
		final String shown = time.getText().toString();
		for (int i = 0; i < 40 && shown.equals(time.getText().toString()); i++)
		{
			player.run(0.05);
		}
		final int before = Integer.parseInt(time.getText().toString());
		player.tap(clock.getX(), clock.getY());
		player.run(0.4);
		final int added = Integer.parseInt(time.getText().toString()) - before;
		assertTrue(added >= 12 && added <= 15);

		// Ice: 2.4 scene seconds at half speed.
		final EnemySprite ice = place(360, 55);
		player.run(0.3);
		player.tap(ice.getX(), ice.getY());
		assertTrue(Registry.sGameScene.isSlowMotionActive);
		player.run(4.5);
		assertTrue(Registry.sGameScene.isSlowMotionActive);
		player.run(0.5);
		assertFalse(Registry.sGameScene.isSlowMotionActive);
	}

	private EnemySprite place(float x, int type)
	{
		enemies.createEnemy(x, 105, type, 1);
		return enemies.getmEnemys().get(enemies.getmEnemys().size() - 1);
	}

	/** The HUD's time icon: the sprite whose first child is a text. */
	private static Text timeText()
	{
		final HUD hud = ResourcesManager.getInstance().camera.getHUD();
		for (int i = 0; i < hud.getChildCount(); i++)
		{
			final IEntity child = hud.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getChildCount() > 0 && ((Sprite) child).getFirstChild() instanceof Text)
			{
				return (Text) ((Sprite) child).getFirstChild();
			}
		}
		return null;
	}
}
