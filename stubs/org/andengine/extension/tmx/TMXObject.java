// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.extension.tmx;

import java.util.ArrayList;

/** An <object> of an object group: its rectangle in map pixels (y down, as in the file) and properties. */
public class TMXObject {
	/**
	 * No name or type is read here, whereas AndEngine's TMXObject offers getName and getType.
	 */
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;
	private final ArrayList<TMXProperty> mTMXObjectProperties = new ArrayList<TMXProperty>();

	TMXObject(final int pX, final int pY, final int pWidth, final int pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getX() {
		return this.mX;
	}

	public int getY() {
		return this.mY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public ArrayList<TMXProperty> getTMXObjectProperties() {
		return this.mTMXObjectProperties;
	}
}
