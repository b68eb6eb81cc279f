// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

/**
 * Keeps the listeners and the started and finished state, and tells the listeners of both.
 */
public abstract class EntityModifier implements IEntityModifier {
	private final ArrayList<IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifierListener<IEntity>>();
	private boolean mStarted;
	private boolean mFinished;

	public EntityModifier(final IEntityModifierListener pEntityModifierListener) {
		if (pEntityModifierListener != null) {
			this.mModifierListeners.add(pEntityModifierListener);
		}
	}

	@Override
	public void addModifierListener(final IModifierListener<IEntity> pModifierListener) {
		this.mModifierListeners.add(pModifierListener);
	}

	/** Does nothing once finished; on the first update sets the first values and tells the listeners. */
	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.onManagedInitialize(pEntity);
			this.onModifierStarted(pEntity);
		}
		return this.onManagedUpdate(pSecondsElapsed, pEntity);
	}

	protected void onManagedInitialize(final IEntity pEntity) {
	}

	/** Advances by at most pSecondsElapsed and returns the seconds used. */
	protected abstract float onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity);

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mStarted = false;
		this.mFinished = false;
	}

	protected void onModifierStarted(final IEntity pEntity) {
		this.mStarted = true;
		for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(this.mModifierListeners)) {
			listener.onModifierStarted(this, pEntity);
		}
	}

	protected void onModifierFinished(final IEntity pEntity) {
		this.mFinished = true;
		for (final IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(this.mModifierListeners)) {
			listener.onModifierFinished(this, pEntity);
		}
	}
}
