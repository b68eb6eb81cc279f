// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

/** Places sources of type S in an atlas of type T. */
public interface ITextureAtlasBuilder<S, T> {
	/** @throws TextureAtlasBuilderException when a source finds no room. */
	public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
