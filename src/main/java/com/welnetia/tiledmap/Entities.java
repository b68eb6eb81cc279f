/*
 * Turns one typed rectangle from a tiled map into a Box2D body. addEntity saves the map size and
 * clears the shared static body. For the type "wall", addWall builds a hidden static box body. Any
 * body made is then tagged with a map whose "type" key holds the type. State passes between
 * addEntity and addWall only through static fields, so calls must not overlap.
 */
package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.zenderen.activscb.GameActivity;

import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class Entities
{
	private static Body body;
	private static float mapW;
	private static float mapH;
	
	private static HashMap<String, String> userData;
	
	public final static Object LEVEL_TYPE_WALL        	= "wall";

	public static void addEntity(GameActivity pParent, GameScene pScene, int pX, int pY, int pWidth, int pHeight, String pType, Float mapWidth,
			Float mapHeight, HashMap<String, String> pProperties)
	{
		// An empty type returns at once and leaves the static fields as the previous call set
		// them.
		if (!pType.equals(""))
		{

			mapH = mapHeight;
			mapW = mapWidth;
			// Cleared so that a body from an earlier call is not tagged again for a type that
			// builds nothing.
			body = null;

			userData = new HashMap<String, String>();

			if (pType.equals(LEVEL_TYPE_WALL))
				addWall(pScene, pX, pY, pWidth, pHeight,pProperties);

			if (body != null)
			{
				userData.put("type", pType);
				body.setUserData(userData);
			}
		}
	}

	/**
	 * Moves a top-left, y-down map position to a centre, y-up scene position. If CAMERA_HEIGHT
	 * were 800, a 32x32 tile at (64, 100) would move to (64 + 16, 800 - 100 - 16) = (80, 684).
	 */
	private static void TransferPosition(final Entity entity)
	{
		entity.setPosition(entity.getX() + entity.getWidth() * .5f, ResourcesManager.CAMERA_HEIGHT - entity.getY() - entity.getHeight() * .5f);
	}

	private static void addWall(GameScene pScene, int pX, int pY, int pWidth, int pHeight, HashMap<String, String> properties)
	{
		final Rectangle wall = new Rectangle(pX, pY, pWidth, pHeight, ResourcesManager.getInstance().vbom);
		// createBoxBody takes its place and size from the rectangle, so the conversion must come
		// first.
		TransferPosition(wall);

		wall.setVisible(false);
		body = PhysicsFactory.createBoxBody(pScene.mPhysicsWorld, wall, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		
		// Needs the scene to already have a first child layer.
		pScene.getFirstChild().attachChild(wall);
	}
}
