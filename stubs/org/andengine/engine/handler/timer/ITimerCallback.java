// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}
