// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/**
 * The camera's heads-up display: it gets touches before the scene and has no background.
 */
public class HUD extends CameraScene {
	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
