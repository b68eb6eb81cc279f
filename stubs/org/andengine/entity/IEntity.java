// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * A node of the scene tree. Its position is its centre, in its parent's coordinates, with y up.
 */
public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public float getWidth();

	public float getHeight();

	public float getScaleX();

	public float getScaleY();

	public void setScale(final float pScale);

	public float getRotation();

	public void setRotation(final float pRotation);

	public void setAlpha(final float pAlpha);

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public void attachChild(final IEntity pEntity);

	public boolean detachChild(final IEntity pEntity);

	public void onAttached();

	public int getZIndex();

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);
}
