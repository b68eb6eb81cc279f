// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

/** A <layer>: an entity the size of its tiles, centred on them; no tile is drawn. */
public class TMXLayer extends Entity {
	TMXLayer(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
		super(pTileColumns * pTileWidth * 0.5f, pTileRows * pTileHeight * 0.5f, pTileColumns * pTileWidth, pTileRows * pTileHeight);
	}
}
