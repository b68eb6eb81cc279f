/*
 * Starts a game, places a wall from map data through Entities and an enemy above it, then runs one
 * second of game time. The click sound's volume, read from SFXManager by reflection, shows whether
 * the landing was noticed.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.utils.Array;
import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;
import com.welnetia.tiledmap.Entities;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 16: a map object typed "wall" becomes a static wall body; an enemy landing on it clicks. */
@RunWith(RobolectricTestRunner.class)
public class WorldContactJobTest
{
	@Test
	public void wallFromMapClicksWhenAnEnemyLandsOnIt() throws Exception
	{
		final GamePlayer player = new GamePlayer();
		// No help, whose close plays the click too.
		GameData.getInstance().setFirstGame(2);
		player.startGame(false);
		final Field field = SFXManager.class.getDeclaredField("mClick");
		field.setAccessible(true);
		final Sound click = (Sound) field.get(null);
		// Volume is 1 before the wall exists, so the 0.5 checked at the end was set during the
		// run.
		assertEquals(1, click.getVolume(), 0);

		// A map object 200x20 with its top-left at (140, 380), y down.
		Entities.addEntity(player.activity, Registry.sGameScene, 140, 380, 200, 20, "wall", 480f, 800f,
				new HashMap<String, String>());
		// The enemy starts at x 240, over the wall's middle, and at y 500, above the wall's top
		// edge at 800 - 380 = 420.
		EnemyManager.getInstance().createEnemy(240, 500, 0, 1);
		final List<EnemySprite> enemies = EnemyManager.getInstance().getmEnemys();
		final EnemySprite enemy = enemies.get(enemies.size() - 1);
		final Array<Body> bodies = new Array<Body>();
		enemy.getEnemyBody().getWorld().getBodies(bodies);
		Body wall = null;
		for (Body body : bodies)
		{
			if (body.getUserData() instanceof HashMap && "wall".equals(((HashMap<?, ?>) body.getUserData()).get("type")))
			{
				wall = body;
			}
		}
		assertEquals(BodyType.StaticBody, wall.getType());
		// Centre in metres at 32 px each: x = 140 + 200 / 2 = 240, y = 800 - (380 + 20 / 2) = 410.
		assertEquals(240 / 32f, wall.getPosition().x, 0.01);
		assertEquals(410 / 32f, wall.getPosition().y, 0.01);

		player.run(1);
		assertTrue(enemy.getY() > 420);
		assertEquals(0.5f, click.getVolume(), 0);
	}
}
