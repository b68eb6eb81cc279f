// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite showing one tile of a tiled region; animate() steps through the tiles in time.
 */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private boolean mAnimationStarted;
	private long mFrameDuration;
	private long mFrameTimeElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pCurrentTileIndex) {
		this.mCurrentTileIndex = pCurrentTileIndex;
	}

	/** Shows every tile for pFrameDurationEach milliseconds, once (the game never loops it). */
	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pAnimationListener) {
		// pLoop is ignored here, whereas AndEngine's animate keeps repeating the tiles when it is
		// true.
		this.mFrameDuration = pFrameDurationEach;
		this.mAnimationListener = pAnimationListener;
		this.mFrameTimeElapsed = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationStarted = false;
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		// A null listener throws here on the first update after animate, whereas AndEngine checks
		// for null and then just skips the callbacks.
		if (!this.mAnimationStarted) {
			this.mAnimationStarted = true;
			this.mAnimationListener.onAnimationStarted(this, 1);
		}
		this.mFrameTimeElapsed += Math.round(pSecondsElapsed * 1000);
		while (this.mAnimationRunning && this.mFrameTimeElapsed >= this.mFrameDuration) {
			this.mFrameTimeElapsed -= this.mFrameDuration;
			final int oldTileIndex = this.mCurrentTileIndex;
			if (oldTileIndex + 1 < this.mTileCount) {
				this.mCurrentTileIndex = oldTileIndex + 1;
				this.mAnimationListener.onAnimationFrameChanged(this, oldTileIndex, this.mCurrentTileIndex);
			} else {
				this.mAnimationRunning = false;
				this.mAnimationListener.onAnimationFinished(this);
			}
		}
	}

	@Override
	public void reset() {
		super.reset();
		this.mAnimationRunning = false;
		this.mCurrentTileIndex = 0;
	}

	public interface IAnimationListener {
		public void onAnimationStarted(final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount);

		public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite, final int pOldFrameIndex, final int pNewFrameIndex);

		public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite, final int pRemainingLoopCount, final int pInitialLoopCount);

		public void onAnimationFinished(final AnimatedSprite pAnimatedSprite);
	}
}
