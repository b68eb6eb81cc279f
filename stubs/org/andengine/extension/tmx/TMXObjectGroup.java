// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.extension.tmx;

import java.util.ArrayList;

/** An <objectgroup>: its objects and its own properties, in file order. */
public class TMXObjectGroup {
	private final ArrayList<TMXObject> mTMXObjects = new ArrayList<TMXObject>();
	private final ArrayList<TMXProperty> mTMXObjectGroupProperties = new ArrayList<TMXProperty>();

	TMXObjectGroup() {
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return this.mTMXObjects;
	}

	public ArrayList<TMXProperty> getTMXObjectGroupProperties() {
		return this.mTMXObjectGroupProperties;
	}
}
