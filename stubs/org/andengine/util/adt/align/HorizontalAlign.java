// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	/**
	 * Only CENTER exists here; AndEngine also has LEFT and RIGHT.
	 */
	CENTER
}
