// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.extension.tmx;

/** A <property name value/> of an object or an object group. */
public class TMXProperty {
	private final String mName;
	private final String mValue;

	TMXProperty(final String pName, final String pValue) {
		this.mName = pName;
		this.mValue = pValue;
	}

	public String getName() {
		return this.mName;
	}

	public String getValue() {
		return this.mValue;
	}
}
