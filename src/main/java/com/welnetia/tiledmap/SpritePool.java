/*
 * Pools sprites of one texture region so they are reused instead of built each time. A new sprite
 * is attached to the constructor's scene and stays attached. Recycling only hides it, parks it at
 * (0, 700) and stops its updates. ObtainSprite undoes those steps at the position it is given.
 * Obtaining and recycling are synchronized, so threads take turns using the pool.
 */
package com.welnetia.tiledmap;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.zenderen.activscb.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite>{
	 
    private ITextureRegion mTextureRegion;
 
    protected final GameActivity mParent;
    /**
     * Typed as BaseScene so both constructors can store either kind of scene here.
     */
    private BaseScene mScene;
 
    public SpritePool(final ITextureRegion pTextureRegion,final GameActivity pParent,final GameScene toothscene) {
        mTextureRegion = pTextureRegion;
        mParent = pParent;
        mScene = toothscene;
    }
    public SpritePool(final ITextureRegion pTextureRegion,final GameActivity pParent,final MainMenuScene MainMenuScene) {
        mTextureRegion = pTextureRegion;
        mParent = pParent;
        mScene = MainMenuScene;
    }
 
    @Override
    public synchronized Sprite obtainPoolItem() {
        // The superclass returns a recycled sprite, or calls onAllocatePoolItem when none is free.
        Sprite sprite = super.obtainPoolItem();        
        //Reset the sprite available from the pool
        sprite.reset();
        return sprite;
    }
 
    @Override
    public synchronized void recyclePoolItem(Sprite sprite) {
        //Reset before reassigning to the pool
        sprite.setVisible(false);
        sprite.setPosition(0, 700);
        sprite.setIgnoreUpdate(true);
        // Call the superclass's method
        super.recyclePoolItem(sprite);
    }
 
    @Override
    protected Sprite onAllocatePoolItem() {
        // A plain obtainPoolItem caller gets the sprite here at (0, 480); ObtainSprite moves it.
        Sprite sprite = new Sprite(0, 480, mTextureRegion, ResourcesManager.getInstance().vbom);
        // Attached only once, when the sprite is first created; recycling never detaches it.
        mScene.attachChild(sprite);
        sprite.setZIndex(1);
        sprite.setVisible(true);
        return sprite;
    }
    
    public Sprite ObtainSprite(float px, float py)
    {
    	final Sprite mEnemySprite = obtainPoolItem();
    	// Restores the update flag and visibility that recyclePoolItem turned off.
    	mEnemySprite.setIgnoreUpdate(false);
		mEnemySprite.setVisible(true);
		mEnemySprite.setPosition(px, py);
        return mEnemySprite;
    }
}
