// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.font;

import java.io.IOException;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	/** pAssetBasePath ends with "/", e.g. "font/". */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** @throws IllegalArgumentException when the font asset cannot be opened. */
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		final String assetPath = sAssetBasePath + pAssetPath;
		try {
			pAssetManager.open(assetPath).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed to load asset: " + assetPath, e);
		}
		// pFontManager, pSize, pAntiAlias and pColor are ignored here; AndEngine builds the font's
		// glyphs from them.
		return new Font(pTexture);
	}
}
