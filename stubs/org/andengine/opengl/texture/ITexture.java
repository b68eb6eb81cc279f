// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.texture;

/** A texture that is loaded to and unloaded from the (absent) hardware: only the state is kept. */
public interface ITexture {
	public void load();

	public void unload();
}
