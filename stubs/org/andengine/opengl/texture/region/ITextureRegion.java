// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.texture.region;

/** A part of a texture, of the size of the image it was made from. */
public interface ITextureRegion {
	public float getWidth();

	public float getHeight();
}
