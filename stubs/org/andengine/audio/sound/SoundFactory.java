// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {
	private static String sAssetBasePath = "";

	/** pAssetBasePath ends with "/", e.g. "sfx/". */
	public static void setAssetBasePath(final String pAssetBasePath) {
		// Unchecked here; AndEngine throws unless the path is empty or ends with "/".
		sAssetBasePath = pAssetBasePath;
	}

	/** @throws IOException when the asset cannot be opened. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
