// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** A font whose glyphs live on a texture; no glyph is rendered. */
public class Font {
	private final ITexture mTexture;

	Font(final ITexture pTexture) {
		this.mTexture = pTexture;
	}

	/** Loads the font's texture. */
	public void load() {
		// Only the texture is loaded here, whereas AndEngine's Font.load also registers the font
		// with its FontManager.
		this.mTexture.load();
	}
}
