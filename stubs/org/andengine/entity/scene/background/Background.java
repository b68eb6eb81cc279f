// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.scene.background;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * A scene's backdrop of one colour; the scene updates it every frame (drawing, and so the
 * colour, is the renderer's).
 */
public class Background implements IUpdateHandler {
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
