/*
 * Checks WorldContact's two helpers on contacts from a small Box2D world built here, then adds map
 * objects to the running game scene through Entities. Box2D's World is taken out of each
 * PhysicsWorld by reflection so its contact and body lists can be read. Counts taken before each
 * addition show what that addition changed.
 */
package com.zenderen.activscb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.WorldContact;
import com.welnetia.tiledmap.Entities;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules of WorldContact.isTouching/findUserData on real Box2D contacts, and of the walls Entities builds. */
@RunWith(RobolectricTestRunner.class)
public class WorldContactRulesTest
{
	@Test
	public void contactsMatchTypesAndOnlyWallsMakeBodies() throws Exception
	{
		final GamePlayer player = new GamePlayer();
		player.startGame(false);
		// Built here only to call its helpers.
		final WorldContact contact = new WorldContact(player.activity);

		// One pair overlaps, the other is 1.5 px apart (a contact, not touching).
		final PhysicsWorld small = new PhysicsWorld(new Vector2(), false, 8, 3);
		// With zero gravity the squares stay put. The 64 px squares with centres 62 px apart
		// overlap by 2 px; those with centres 65.5 px apart leave a 1.5 px gap.
		box(small, 100, 100, BodyType.StaticBody);
		box(small, 100, 162, BodyType.DynamicBody);
		box(small, 300, 100, BodyType.StaticBody);
		box(small, 300, 165.5f, BodyType.DynamicBody);
		// After one step both pairs are contacts, their bounding boxes being within Box2D's
		// margin, but only the overlapping pair touches.
		small.onUpdate(1 / 60f);
		final World world = world(small);
		assertEquals(2, world.getContactCount());
		Contact touching = world.getContactList().get(0);
		Contact apart = world.getContactList().get(1);
		// The list order is not fixed. The left pair sits near 100 / 32 = 3.1 m and the right one
		// near 300 / 32 = 9.4 m, so an x over 5 means the two were swapped.
		if (touching.getFixtureA().getBody().getPosition().x > 5)
		{
			touching = apart;
			apart = world.getContactList().get(0);
		}
		assertTrue(contact.isTouching(touching, "wall", "wall", "box", "box"));
		assertTrue(contact.isTouching(touching, "box", "wall", "wall", "box"));
		assertFalse(contact.isTouching(touching, "wall", "wall", "wall", "box"));
		assertFalse(contact.isTouching(touching, null, "wall", "box", "box"));
		assertFalse(contact.isTouching(touching, "wall", "wall", null, "box"));
		assertFalse(contact.isTouching(apart, "wall", "wall", "box", "box"));

		final HashMap<String, String> a = new HashMap<String, String>(Map.of("type", "wall"));
		final HashMap<String, String> b = new HashMap<String, String>(Map.of("type", "box", "id", "7"));
		// Both maps hold type, and a's value wins; id is only in b; size is in neither, giving
		// null.
		assertEquals("wall", contact.findUserData(a, b, "type"));
		assertEquals("7", contact.findUserData(a, b, "id"));
		assertNull(contact.findUserData(a, b, "size"));

		final GameScene scene = Registry.sGameScene;
		final World game = world(scene.mPhysicsWorld);
		final Entity layer = (Entity) scene.getFirstChild();
		final int bodies = game.getBodyCount();
		final int children = layer.getChildCount();
		// A 60x40 object at (100, 50), y down, in a 480x800 map: centre x 100 + 30 = 130, y 800 -
		// (50 + 20) = 730. These are pixels for the rectangle, divided by 32 for the body.
		Entities.addEntity(player.activity, scene, 100, 50, 60, 40, "wall", 480f, 800f, new HashMap<String, String>());
		assertEquals(bodies + 1, game.getBodyCount());
		final Array<Body> all = new Array<Body>();
		game.getBodies(all);
		Body wall = null;
		for (Body body : all)
		{
			if (body.getUserData() instanceof Map && "wall".equals(((Map<?, ?>) body.getUserData()).get("type")))
			{
				wall = body;
			}
		}
		assertEquals(BodyType.StaticBody, wall.getType());
		assertEquals(new Vector2(130 / 32f, 730 / 32f), wall.getPosition());
		assertEquals(children + 1, layer.getChildCount());
		// The new rectangle is the last child of the scene's first child.
		final IEntity rectangle = layer.getChildByIndex(children);
		assertTrue(rectangle instanceof Rectangle);
		assertEquals(130, rectangle.getX(), 0.01);
		assertEquals(730, rectangle.getY(), 0.01);

		// Types other than wall, including an empty one, add neither a body nor a child.
		Entities.addEntity(player.activity, scene, 100, 50, 60, 40, "box", 480f, 800f, new HashMap<String, String>());
		Entities.addEntity(player.activity, scene, 100, 50, 60, 40, "", 480f, 800f, new HashMap<String, String>());
		assertEquals(bodies + 1, game.getBodyCount());
		assertEquals(children + 1, layer.getChildCount());
	}

	/**
	 * The rectangle, attached to nothing, only gives the factory a 64 px square centred at (x, y).
	 */
	private static void box(PhysicsWorld world, float x, float y, BodyType type)
	{
		PhysicsFactory.createBoxBody(world, new Rectangle(x, y, 64, 64, null), type, GameScene.BOX_FIXTURE_DEF);
	}

	/**
	 * PhysicsWorld keeps its Box2D World in the private mWorld field.
	 */
	private static World world(PhysicsWorld physics) throws Exception
	{
		final Field field = PhysicsWorld.class.getDeclaredField("mWorld");
		field.setAccessible(true);
		return (World) field.get(physics);
	}
}
