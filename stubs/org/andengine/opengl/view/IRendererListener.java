// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.view;

public interface IRendererListener {
	/** The render view is up: the game can be created. */
	public void onSurfaceCreated();
}
