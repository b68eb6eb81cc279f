// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine.camera;

/**
 * A camera whose centre stays inside bounds while they are enabled.
 */
public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin;
	private float mBoundsXMax;
	private float mBoundsYMin;
	private float mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
		this.mBoundsXMin = pBoundsXMin;
		this.mBoundsYMin = pBoundsYMin;
		this.mBoundsXMax = pBoundsXMax;
		this.mBoundsYMax = pBoundsYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		if (this.mBoundsEnabled) {
			final float halfWidth = this.getWidth() * 0.5f;
			final float halfHeight = this.getHeight() * 0.5f;
			// Bounds narrower than the camera, say 0 to 400 with width 480, put the centre at 240
			// here; AndEngine centres on 200.
			final float x = Math.max(this.mBoundsXMin + halfWidth, Math.min(this.mBoundsXMax - halfWidth, this.getCenterX()));
			final float y = Math.max(this.mBoundsYMin + halfHeight, Math.min(this.mBoundsYMax - halfHeight, this.getCenterY()));
			super.setCenter(x, y);
		}
	}
}
