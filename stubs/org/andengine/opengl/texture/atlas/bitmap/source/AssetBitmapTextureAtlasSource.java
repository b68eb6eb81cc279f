// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.texture.atlas.bitmap.source;

import java.io.DataInputStream;
import java.io.IOException;

import android.content.Context;

/** A PNG asset; its size is read from the IHDR chunk of its header (bytes 16 to 23). */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private final int mTextureWidth;
	private final int mTextureHeight;

	/** @throws IllegalArgumentException when the asset cannot be read. */
	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		this.mAssetPath = pAssetPath;
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
			// Only a PNG's size is read here; AndEngine gets the bounds of any image format
			// through BitmapFactory.
			in.skipNBytes(16);
			this.mTextureWidth = in.readInt();
			this.mTextureHeight = in.readInt();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed to load asset: " + pAssetPath, e);
		}
	}

	@Override
	public int getTextureWidth() {
		return this.mTextureWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mTextureHeight;
	}

	@Override
	public String toString() {
		return this.mAssetPath + " (" + this.mTextureWidth + "x" + this.mTextureHeight + ")";
	}
}
