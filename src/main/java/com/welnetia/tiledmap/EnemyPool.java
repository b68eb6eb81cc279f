/*
 * Pools EnemySprite objects in the same way BombPool does, but from a single texture region. A new
 * enemy is attached to GameScene.FirstLayer when it is allocated and stays there. Recycling hides
 * it, moves it to (0, 700) and disables updates, and obtainSprite re-enables it at the given
 * coordinates.
 */
package com.welnetia.tiledmap;

import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.scene.GameScene;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class EnemyPool extends GenericPool<EnemySprite>{
	private ITextureRegion mTextureRegion;
	protected final GameScene mpScene;
	public EnemyPool(final ITextureRegion pTextureRegion,final GameScene pScene) {
		if(pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
		mTextureRegion = pTextureRegion;
		mpScene = pScene;
	}
	
	@Override
	public synchronized EnemySprite obtainPoolItem() {
		final EnemySprite enemy = super.obtainPoolItem();
		// Reset runs on every hand-out so a recycled enemy starts from a clean entity state.
		enemy.reset();
		return enemy;
	}
	
	@Override
	public synchronized void recyclePoolItem(final EnemySprite enemy) {
		enemy.setVisible(false);
		enemy.setPosition(0, 700);
		enemy.setIgnoreUpdate(true);
		super.recyclePoolItem(enemy);
	}
	
	@Override
	protected EnemySprite onAllocatePoolItem() {
		// Allocation needs FirstLayer to exist already, since the enemy is attached to it at once
		// and is never detached on recycle.
		final EnemySprite enemy = new EnemySprite(0,480,mTextureRegion);
		enemy.setCullingEnabled(true);
		GameScene.FirstLayer.attachChild(enemy); 
		return enemy;
	}
	
	public EnemySprite obtainSprite(final float pX, final float pY) {
		final EnemySprite bs = obtainPoolItem();
		// Updates and visibility are restored explicitly after reset, undoing what recyclePoolItem
		// switched off.
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX, pY);
		return bs;
	}
}
