// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine.handler;

/**
 * Something that is advanced once a frame by the engine, a scene or an entity.
 */
public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
