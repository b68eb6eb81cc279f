/*
 * Adds up game time across updates and calls onTaskDue once the sum reaches the interval, then
 * counts again from zero.
 */
package com.welnetia.GameWorld.BGManager;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * A task that a BackgroundManager runs every given number of seconds of game time.
 */
public abstract class BackgroundManagerIntervalTask implements IUpdateHandler
{
	private final float mInterval;
	private float mElapsed;

	public BackgroundManagerIntervalTask(float seconds)
	{
		mInterval = seconds;
	}

	/**
	 * Called once the interval has passed, with the seconds since the last call.
	 */
	public abstract void onTaskDue(float pSecondsElapsed);

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		mElapsed += pSecondsElapsed;
		if( mElapsed >= mInterval )
		{
			final float elapsed = mElapsed;
			// Time past the interval is dropped, not carried over: with a 1 s interval and 0.6 s
			// updates, the calls come at 1.2 s and again at 2.4 s.
			mElapsed = 0;
			onTaskDue(elapsed);
		}
	}

	@Override
	public void reset()
	{
		mElapsed = 0;
	}
}
