// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.opengl.font;

/** Nothing to manage: nothing is drawn or played. */
public class FontManager {
}
