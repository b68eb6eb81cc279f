package com.welnetia.tiledmap;

import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.scene.GameScene;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Same scheme as BombPool, but the enemies live on GameScene.FirstLayer.
 */
public class EnemyPool extends GenericPool<EnemySprite>{
	private ITextureRegion mTextureRegion;
	protected final GameScene mpScene;
	public EnemyPool(final ITextureRegion pTextureRegion,final GameScene pScene) {
		// Only the region is checked; pScene may be null.
		if(pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
		mTextureRegion = pTextureRegion;
		mpScene = pScene;
	}
	
	@Override
	public synchronized EnemySprite obtainPoolItem() {
		final EnemySprite bullet = super.obtainPoolItem();
		bullet.reset();
		return bullet;
	}
	
	@Override
	public synchronized void recyclePoolItem(final EnemySprite bullet) {
		bullet.setVisible(false);
		// Parked at (0, 700) with updates off until it is obtained again.
		bullet.setPosition(0, 700);
		bullet.setIgnoreUpdate(true);
		super.recyclePoolItem(bullet);
	}
	
	@Override
	protected EnemySprite onAllocatePoolItem() {
		final EnemySprite bullet = new EnemySprite(0,480,mTextureRegion);
		bullet.setCullingEnabled(true);
		// GameScene.FirstLayer must exist before the first allocation.
		GameScene.FirstLayer.attachChild(bullet); 
		return bullet;
	}
	
	public EnemySprite obtainNinjaSprite(final float pX, final float pY) {
		final EnemySprite bs = obtainPoolItem();
		// Restores updating and visibility; callers should obtain through this method.
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX, pY);
		return bs;
	}
}
