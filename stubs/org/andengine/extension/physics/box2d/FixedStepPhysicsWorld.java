// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * A physics world stepped in fixed steps of 1 / stepsPerSecond, however long the frames are.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	/** After a long pause, at most this many steps are taken in one update; the rest is dropped. */
	private static final int MAXIMUM_STEPS_PER_UPDATE = 5;

	private final float mStepLength;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.mStepLength = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mDisposed) {
			return;
		}
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (this.mSecondsElapsedAccumulator >= this.mStepLength && steps < MAXIMUM_STEPS_PER_UPDATE) {
			this.mWorld.step(this.mStepLength, this.mVelocityIterations, this.mPositionIterations);
			this.mSecondsElapsedAccumulator -= this.mStepLength;
			steps++;
		}
		// Keeps only the part of a step still owed, so a backlog past the cap is not carried over.
		this.mSecondsElapsedAccumulator %= this.mStepLength;
		this.updatePhysicsConnectors(pSecondsElapsed);
	}
}
