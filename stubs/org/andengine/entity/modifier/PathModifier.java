// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Moves an entity along the lines between the points of a path at an even speed.
 */
public class PathModifier extends DurationEntityModifier {
	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, pEntityModifierListener, null);
		this.mPath = pPath;
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentage) {
		final float[] xs = this.mPath.mCoordinatesX;
		final float[] ys = this.mPath.mCoordinatesY;
		float distanceLeft = this.mPath.getLength() * pPercentage;
		for (int i = 0; i < xs.length - 1; i++) {
			final float segmentLength = (float) Math.hypot(xs[i + 1] - xs[i], ys[i + 1] - ys[i]);
			if (distanceLeft <= segmentLength && segmentLength > 0) {
				final float share = distanceLeft / segmentLength;
				pEntity.setPosition(xs[i] + (xs[i + 1] - xs[i]) * share, ys[i] + (ys[i + 1] - ys[i]) * share);
				return;
			}
			distanceLeft -= segmentLength;
		}
		pEntity.setPosition(xs[xs.length - 1], ys[ys.length - 1]);
	}

	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;

		/**
		 * Arrays of unequal length pass unchecked in this stub, unlike AndEngine, whose Path
		 * throws IllegalArgumentException for them.
		 */
		public Path(final float[] pCoordinatesX, final float[] pCoordinatesY) {
			this.mCoordinatesX = pCoordinatesX;
			this.mCoordinatesY = pCoordinatesY;
		}

		public float getLength() {
			float length = 0;
			for (int i = 0; i < this.mCoordinatesX.length - 1; i++) {
				length += (float) Math.hypot(this.mCoordinatesX[i + 1] - this.mCoordinatesX[i], this.mCoordinatesY[i + 1] - this.mCoordinatesY[i]);
			}
			return length;
		}
	}
}
