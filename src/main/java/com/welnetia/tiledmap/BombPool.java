/*
 * Pools animated bomb sprites using AndEngine's GenericPool, so they are reused rather than
 * created for each use. A new sprite is attached to GameScene.LastLayer once, when it is
 * allocated, and stays attached. Recycling only hides it, parks it and stops its updates, and
 * obtainSprite turns it back on at the requested spot.
 */
package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class BombPool extends GenericPool<AnimatedSprite>{
	private ITiledTextureRegion mTextureRegion;
	protected final GameScene mpScene;
	public BombPool(final ITiledTextureRegion pTextureRegion,final GameScene pScene) {
		// A null region is rejected here, because onAllocatePoolItem builds every sprite from it.
		if(pTextureRegion == null) {
			throw new IllegalArgumentException("The texture region must not be NULL");
		}
		mTextureRegion = pTextureRegion;
		mpScene = pScene;
	}
	
	@Override
	public synchronized AnimatedSprite obtainPoolItem() {
		// The sprite is reset on every hand-out, whether it is new or recycled, so earlier state
		// does not carry over.
		final AnimatedSprite bomb = super.obtainPoolItem();
		bomb.reset();
		return bomb;
	}
	
	@Override
	public synchronized void recyclePoolItem(final AnimatedSprite bomb) {
		bomb.setVisible(false);
		// Parked at (0, 700), hidden and with updates off until obtainSprite re-enables them.
		bomb.setPosition(0, 700);
		bomb.setIgnoreUpdate(true);
		super.recyclePoolItem(bomb);
	}
	
	@Override
	protected AnimatedSprite onAllocatePoolItem() {
		// Each new sprite is attached to the static LastLayer right away; recycling never detaches
		// it, so every bomb allocated stays in that layer.
		final AnimatedSprite bomb = new AnimatedSprite(0,480,mTextureRegion,ResourcesManager.getInstance().vbom);
		bomb.setCullingEnabled(true);
		GameScene.LastLayer.attachChild(bomb); 
		return bomb;
	}
	
	public AnimatedSprite obtainSprite(final float pX, final float pY) {
		final AnimatedSprite bs = obtainPoolItem();
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX, pY);
		return bs;
	}

}
