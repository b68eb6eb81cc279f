// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.extension.tmx;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import android.content.res.AssetManager;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Reads a TMX map's layers (as sized entities) and object groups; tilesets and tile data are
 * skipped, since no tile is drawn.
 */
public class TMXLoader {
	private final AssetManager mAssetManager;

	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mAssetManager = pAssetManager;
	}

	/** @throws TMXLoadException when the asset is missing or is not a TMX map. */
	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			return load(in);
		} catch (final IOException | XmlPullParserException | NumberFormatException e) {
			throw new TMXLoadException("Failed to load TMX asset: " + pAssetPath, e);
		}
	}

	/** A <property> counts for the <object> it is in, else for the <objectgroup> it is in. */
	private static TMXTiledMap load(final InputStream pInputStream) throws IOException, XmlPullParserException {
		final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		parser.setInput(pInputStream, null);
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, null, "map");
		final int tileWidth = Integer.parseInt(parser.getAttributeValue(null, "tilewidth"));
		final int tileHeight = Integer.parseInt(parser.getAttributeValue(null, "tileheight"));
		final TMXTiledMap map = new TMXTiledMap();
		TMXObjectGroup group = null;
		TMXObject object = null;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			final String tag = parser.getName();
			if (event == XmlPullParser.START_TAG) {
				if (tag.equals("layer")) {
					map.getTMXLayers().add(new TMXLayer(Integer.parseInt(parser.getAttributeValue(null, "width")), Integer.parseInt(parser.getAttributeValue(null, "height")), tileWidth, tileHeight));
				} else if (tag.equals("objectgroup")) {
					group = new TMXObjectGroup();
					map.getTMXObjectGroups().add(group);
				} else if (tag.equals("object")) {
					object = new TMXObject(getObjectAttribute(parser, "x"), getObjectAttribute(parser, "y"), getObjectAttribute(parser, "width"), getObjectAttribute(parser, "height"));
					group.getTMXObjects().add(object);
				} else if (tag.equals("property")) {
					final TMXProperty property = new TMXProperty(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
					// A property of the map or of a layer has neither an object nor a group to go
					// to and is dropped here, whereas AndEngine keeps such properties on the map
					// or the layer.
					if (object != null) {
						object.getTMXObjectProperties().add(property);
					} else if (group != null) {
						group.getTMXObjectGroupProperties().add(property);
					}
				}
			} else if (event == XmlPullParser.END_TAG) {
				if (tag.equals("object")) {
					object = null;
				} else if (tag.equals("objectgroup")) {
					group = null;
				}
			}
		}
		return map;
	}

	/** Tiled may write decimals (they are cut to whole pixels); a missing one, e.g. a point's width, is 0. */
	private static int getObjectAttribute(final XmlPullParser pParser, final String pName) {
		final String value = pParser.getAttributeValue(null, pName);
		return value == null ? 0 : (int) Float.parseFloat(value);
	}
}
