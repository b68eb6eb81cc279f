// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Black pawn packing: the sources, largest area first, each go into the first free leaf of a binary
 * tree of rectangles that fits them, splitting that leaf along its longer leftover side.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> implements ITextureAtlasBuilder<S, T> {
	private static final Comparator<IBitmapTextureAtlasSource> LARGEST_FIRST = new Comparator<IBitmapTextureAtlasSource>() {
		@Override
		public int compare(final IBitmapTextureAtlasSource pSourceA, final IBitmapTextureAtlasSource pSourceB) {
			return Long.compare((long) pSourceB.getTextureWidth() * pSourceB.getTextureHeight(), (long) pSourceA.getTextureWidth() * pSourceA.getTextureHeight());
		}
	};

	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	/**
	 * @param pTextureAtlasBorderSpacing free pixels along the atlas' edges.
	 * @param pTextureAtlasSourceSpacing free pixels between two sources' padded areas.
	 * @param pTextureAtlasSourcePadding pixels kept around each source.
	 */
	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	/**
	 * Each source takes a cell of its size plus the padding on each side plus one spacing after it
	 * (right and up); the tree's root is the atlas less the border, grown by one spacing, so the
	 * last cell of a row or a column needs no spacing after it.
	 */
	@Override
	public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
		final ArrayList<S> sources = new ArrayList<S>(pTextureAtlasSources);
		Collections.sort(sources, LARGEST_FIRST);
		final int border = this.mTextureAtlasBorderSpacing;
		final int spacing = this.mTextureAtlasSourceSpacing;
		final int padding = this.mTextureAtlasSourcePadding;
		final Node root = new Node(border, border, pTextureAtlas.getWidth() - 2 * border + spacing, pTextureAtlas.getHeight() - 2 * border + spacing);
		for (final S source : sources) {
			final Node node = root.insert(source.getTextureWidth() + 2 * padding + spacing, source.getTextureHeight() + 2 * padding + spacing);
			if (node == null) {
				throw new TextureAtlasBuilderException("No room for " + source + " in the " + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + " atlas");
			}
			pTextureAtlas.addTextureAtlasSource(source, node.mX + padding, node.mY + padding);
		}
	}

	/** A rectangle of the atlas: a free or taken leaf, or split in two children. */
	private static class Node {
		private final int mX;
		private final int mY;
		private final int mWidth;
		private final int mHeight;
		private Node mChildA;
		private Node mChildB;
		private boolean mTaken;

		private Node(final int pX, final int pY, final int pWidth, final int pHeight) {
			this.mX = pX;
			this.mY = pY;
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		/** Returns the leaf now taken by a pWidth x pHeight cell, or null when there is no room. */
		private Node insert(final int pWidth, final int pHeight) {
			if (this.mChildA != null) {
				final Node node = this.mChildA.insert(pWidth, pHeight);
				return node != null ? node : this.mChildB.insert(pWidth, pHeight);
			}
			if (this.mTaken || pWidth > this.mWidth || pHeight > this.mHeight) {
				return null;
			}
			if (pWidth == this.mWidth && pHeight == this.mHeight) {
				this.mTaken = true;
				return this;
			}
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(this.mX, this.mY, pWidth, this.mHeight);
				this.mChildB = new Node(this.mX + pWidth, this.mY, this.mWidth - pWidth, this.mHeight);
			} else {
				this.mChildA = new Node(this.mX, this.mY, this.mWidth, pHeight);
				this.mChildB = new Node(this.mX, this.mY + pHeight, this.mWidth, this.mHeight - pHeight);
			}
			return this.mChildA.insert(pWidth, pHeight);
		}
	}
}
