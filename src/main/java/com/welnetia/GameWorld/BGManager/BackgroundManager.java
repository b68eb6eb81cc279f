/*
 * Forwards the game scene's update ticks and resets to every added task, in the order the tasks
 * were added. start hooks it into Registry.sGameScene, so the tasks stop when that scene goes.
 */
package com.welnetia.GameWorld.BGManager;

import com.zenderen.activscb.Registry;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Runs its tasks with the game scene's updates, so they stop when that scene is disposed.
 */
public class BackgroundManager implements IUpdateHandler
{
	private final ArrayList<BackgroundManagerIntervalTask> mTasks = new ArrayList<BackgroundManagerIntervalTask>();

	public void addTask(BackgroundManagerIntervalTask task)
	{
		mTasks.add(task);
	}

	/**
	 * Registers on Registry.sGameScene, which must be the scene being built.
	 */
	public void start()
	{
		Registry.sGameScene.registerUpdateHandler(this);
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		// Tasks must not be added from inside a task's onUpdate, because changing the ArrayList
		// during this loop makes the iteration throw.
		for( BackgroundManagerIntervalTask task : mTasks )
			task.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset()
	{
		for( BackgroundManagerIntervalTask task : mTasks )
			task.reset();
	}
}
