// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** A font of a given size whose glyphs live on a texture; no glyph is rendered. */
public class Font {
	private final ITexture mTexture;
	private final float mSize;

	Font(final ITexture pTexture, final float pSize) {
		this.mTexture = pTexture;
		this.mSize = pSize;
	}

	/** Loads the font's texture. */
	public void load() {
		this.mTexture.load();
	}
}
