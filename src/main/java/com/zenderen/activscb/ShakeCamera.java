/*
 * Passes its position and size straight to BoundCamera and adds no behaviour of its own.
 */
package com.zenderen.activscb;

import org.andengine.engine.camera.BoundCamera;

/**
 * The game's camera: a bound camera over the 480x800 world.
 */
public class ShakeCamera extends BoundCamera
{
	public ShakeCamera(float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
	}
}
