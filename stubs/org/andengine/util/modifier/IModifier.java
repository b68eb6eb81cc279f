// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.util.modifier;

/**
 * A change of an item over time; onUpdate returns the seconds it used.
 */
public interface IModifier<T> {
	public void reset();

	public boolean isFinished();

	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public void addModifierListener(final IModifierListener<T> pModifierListener);

	public interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
