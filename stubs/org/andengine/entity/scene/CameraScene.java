// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/**
 * A scene laid over the camera's view rather than over the world.
 */
public class CameraScene extends Scene {
	protected Camera mCamera;

	public void setCamera(final Camera pCamera) {
		// The camera is only stored here, while AndEngine's CameraScene maps touches into the
		// camera's coordinates and draws relative to the camera.
		this.mCamera = pCamera;
	}
}
