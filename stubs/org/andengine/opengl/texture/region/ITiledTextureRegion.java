// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.texture.region;

/** An image cut in columns x rows tiles; getWidth()/getHeight() are one tile's size. */
public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();
}
