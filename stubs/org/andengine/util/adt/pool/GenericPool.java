// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

/**
 * Hands out recycled items first and allocates new ones when none is left.
 */
public abstract class GenericPool<T> {
	private final ArrayDeque<T> mAvailableItems = new ArrayDeque<T>();

	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		final T item = this.mAvailableItems.poll();
		return item != null ? item : this.onAllocatePoolItem();
	}

	public synchronized void recyclePoolItem(final T pItem) {
		// No onHandleRecycleItem hook runs here, unlike AndEngine's pool.
		this.mAvailableItems.push(pItem);
	}
}
