// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.text;

/**
 * Only WORDS here, whereas AndEngine's AutoWrap also has other modes.
 */
public enum AutoWrap {
	WORDS
}
