// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.extension.physics.box2d.util.constants;

public final class PhysicsConstants {
	/** Pixels in one metre of the physics world. */
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private PhysicsConstants() {
	}
}
