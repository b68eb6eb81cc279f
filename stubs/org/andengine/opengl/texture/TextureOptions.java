// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.texture;

/** Filtering choices; with no renderer they only name the option. */
public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

	private TextureOptions() {
	}
}
