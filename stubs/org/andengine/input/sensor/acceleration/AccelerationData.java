// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.input.sensor.acceleration;

/**
 * One reading of the accelerometer, in m/s^2 along the device's axes.
 */
public class AccelerationData {
	private final float[] mValues;

	public AccelerationData(final float[] pValues) {
		// No axis swap for screen rotation, unlike AndEngine.
		this.mValues = pValues.clone();
	}

	public float getX() {
		return this.mValues[0];
	}

	public float getY() {
		return this.mValues[1];
	}
}
