/*
 * Runs a HUD panel's load and show hooks each time the panel is shown.
 */
package com.welnetia.base;

import org.andengine.entity.scene.CameraScene;

/**
 * A panel shown as the HUD's child scene. Every showing loads it afresh: what an earlier showing
 * loaded is unloaded and cleared first.
 */
public abstract class ManagedLayer extends CameraScene
{
	private boolean mLayerLoaded = false;

	public void onShowManagedLayer()
	{
		// On a second showing, the old content is unloaded and its children, touch areas and
		// update handlers are stripped, so the reload does not stack duplicates on top of them.
		if (mLayerLoaded)
		{
			onUnloadLayer();
			detachChildren();
			clearTouchAreas();
			clearUpdateHandlers();
		}
		onLoadLayer();
		mLayerLoaded = true;
		onShowLayer();
	}

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
