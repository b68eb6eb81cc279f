// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float percentage = pSecondsElapsed / pDuration;
		if (percentage <= 0 || percentage >= 1) {
			return Math.max(0, Math.min(1, percentage));
		}
		final double period = 0.3;
		return (float) (1 + Math.pow(2, -10 * percentage) * Math.sin((percentage - period / 4) * 2 * Math.PI / period));
	}
}
