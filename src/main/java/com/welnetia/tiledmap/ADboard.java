/*
 * Provides an in-game ad strip together with an exit-confirmation panel, both drawn on the HUD
 * that init receives. init loads one randomly chosen ad image plus the panel images into a single
 * atlas. It then attaches a dimming backdrop and a board holding yes and no buttons to the HUD,
 * and attaches the ad sprite to this rectangle. show() toggles both on a static flag: it slides
 * the board and the strip in, or back out. The yes button exits the process, the no button calls
 * show() again to close, and tapping the ad opens a store listing chosen by the same random index.
 */
package com.welnetia.tiledmap;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.welnetia.manager.ResourcesManager;

import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class ADboard extends Rectangle
{
    private VertexBufferObjectManager mVertexBufferObjectManager;
    private Sprite menuBoardSprite,menuYesSprite,menuNoSprite,menuBKSprite;
	private int PADDING = 16;
	/**
	 * Static, so the open/closed state is shared by every ADboard and survives a new instance.
	 */
	public static boolean isexitmenushowed;
    private ITextureRegion mADRegion,mStoreRegion,mExitBoardMenu,mYesMenu,mNoMenu,mBKMenu;
    private BuildableBitmapTextureAtlas GamesTextureAtlas;
    private HUD hud; 
    private Random mRandom;
    private int index;
    private Intent intent;
    public ADboard(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
       super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
       // Only the rectangle is made transparent; the ad sprite attached to it keeps its own alpha,
       // so the strip shows just the ad.
       this.setAlpha(0.0f);
       this.mVertexBufferObjectManager = pVertexBufferObjectManager;
    }
  
    public void init(final HUD phud)
    {
    	hud = phud;
    	mRandom = new Random(System.currentTimeMillis());
    	// nextInt(6) + 1 gives an index from 1 to 6. It picks both the file "ad" + index + ".png"
    	// and the listing that clickAD opens.
    	index= mRandom.nextInt(6)+1;
    	// This sets the factory's base path globally, so later createFromAsset calls anywhere also
    	// resolve under "ads/" until it is set again.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("ads/");   
		this.GamesTextureAtlas = new BuildableBitmapTextureAtlas(ResourcesManager.getInstance().activity.getTextureManager(), 1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mADRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GamesTextureAtlas, ResourcesManager.getInstance().activity, "ad"+index+".png");
		this.mStoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GamesTextureAtlas, ResourcesManager.getInstance().activity, "store.png");
		this.mExitBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuboard.png");
		this.mYesMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuyes.png");
		this.mNoMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GamesTextureAtlas, ResourcesManager.getInstance().activity, "menuno.png");
	    this.mBKMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.GamesTextureAtlas, ResourcesManager.getInstance().activity, "menubk.png");
	    try {
			// The builder is given 0 border spacing, 0 source spacing and 1 source padding. If
			// packing fails, the error is logged and init carries on.
			GamesTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			GamesTextureAtlas.load();
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	    menuBKSprite = new Sprite(0,0,mBKMenu,mVertexBufferObjectManager);
		// Parked far outside the camera while the panel is closed; show() moves it to the centre
		// and stretches it.
		menuBKSprite.setPosition(-1000, -1000);
		hud.attachChild(menuBKSprite);
		
		menuBoardSprite = new Sprite(0,0,mExitBoardMenu,mVertexBufferObjectManager);
		// With its centre at minus half its height, the board's edge lines up with y = 0 and the
		// board stays outside the view until show() slides it.
		menuBoardSprite.setPosition(240, -menuBoardSprite.getHeight()*0.5f);
		hud.attachChild(menuBoardSprite);

		menuYesSprite = new Sprite(0, 0, mYesMenu, mVertexBufferObjectManager)
		{		
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) 
				{
					this.setScale(1.1f);
				}
			    if (pSceneTouchEvent.isActionUp()) 
				{
			    	this.setScale(1.0f);  	
			    	System.exit(0);
				}
				return true;
			}
		};
		// The buttons sit at one quarter and three quarters of the board's width, half way up. As
		// children of the board they slide with it, but their touch areas are registered on the
		// HUD.
		menuYesSprite.setPosition(menuBoardSprite.getWidth()*0.25f, menuBoardSprite.getHeight()*0.5f);
		hud.registerTouchArea(menuYesSprite);
		menuBoardSprite.attachChild(menuYesSprite);
			
		menuNoSprite = new Sprite(0, 0, mNoMenu, mVertexBufferObjectManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) 
				{
					// Zoom in.
					this.setScale(1.1f);
				}
			    if (pSceneTouchEvent.isActionUp()) 
				{
			    	this.setScale(1.0f);
					// While the panel is open the flag is true, so show() takes its closing
					// branch.
					show();
				}
				return true;
			}
		};
		menuNoSprite.setPosition(menuBoardSprite.getWidth()*0.75f, menuBoardSprite.getHeight()*0.5f);
		hud.registerTouchArea(menuNoSprite);
		menuBoardSprite.attachChild(menuNoSprite);
		
		Sprite mAD = new Sprite(0, 0, mADRegion, mVertexBufferObjectManager)
		{			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) 
				{
					this.setScale(1.1f);
				}
			    if (pSceneTouchEvent.isActionUp()) 
				{
			    	this.setScale(1.0f);
			    	// With no app to open the store link, the tap is only logged.
			    	try {
			    		clickAD(index);
			    	} catch (final ActivityNotFoundException e) {
			    		Debug.e(e);
			    	}
				}
				return true;
			}
		};
		
		// The ad is centred on this rectangle's width and hangs half its own height below the
		// rectangle's origin.
		mAD.setPosition(this.getWidth()*0.5f, -mAD.getHeight()*0.5f);
		hud.registerTouchArea(mAD);
		this.attachChild(mAD);
		
		Sprite mstoreSprite = new Sprite(0,0,mStoreRegion,mVertexBufferObjectManager);
		// The store badge is placed in the ad's local coordinates, inset 10 px from the ad's right
		// side and from its y = 0 edge.
		mstoreSprite.setPosition(mAD.getWidth()-(mstoreSprite.getWidth()*0.5f)-10f, (mstoreSprite.getHeight()*0.5f)+10f);
		mAD.attachChild(mstoreSprite);
		}

    private void clickAD(int index)
    {
    	// Indexes 2 to 6 each open their own listing; index 1, or any other value, falls to the
    	// default listing.
    	switch(index)
    	{
    	case 2:
    		intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id=com.fishingday.activity"));
    		ResourcesManager.getInstance().activity.startActivity(intent);
    		break;
    	case 3:
    		intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id=com.game.trafficgame"));
    		ResourcesManager.getInstance().activity.startActivity(intent);
    		break;
    	case 4:
    		intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id=com.copvsthief.activity"));
    		ResourcesManager.getInstance().activity.startActivity(intent);
    		break;
    	case 5:
    		intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id=com.gravity.bubbles"));
    		ResourcesManager.getInstance().activity.startActivity(intent);
    		break;
    	case 6:
    		intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id=com.fighter.activity"));
    		ResourcesManager.getInstance().activity.startActivity(intent);
    		break;
    	default:
    		intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse("market://details?id=com.bird.revenge"));
    		ResourcesManager.getInstance().activity.startActivity(intent);
    		break;
    	}
    	  		
    }
    private void showADBoard(){
		this.clearEntityModifiers();
		// The move always starts from y = 0, not from the current y, and eases to 480 + 270 = 750
		// over 1 s; x stays unchanged.
		this.registerEntityModifier(new MoveModifier(1f, this.getX(), 0,this.getX(), 480+270, EaseStrongOut.getInstance()));
	}
	
    private void hideADBoard(){
		this.clearEntityModifiers();
		// Reverses showADBoard, moving from 750 back to 0 over 1 s.
		this.registerEntityModifier(new MoveModifier(1f, this.getX(), 480+270,this.getX(), 0, EaseStrongOut.getInstance()));
	}
    
    public void show()
	{
		if(!isexitmenushowed)
		{
			isexitmenushowed = true;
			menuBKSprite.setPosition(240, 400);
			// The backdrop is scaled so it covers 490 x 810 around (240, 400); for example, a 100
			// x 100 image gets scale 4.9 x 8.1.
			menuBKSprite.setScale(490f/menuBKSprite.getWidth(), 810f/menuBKSprite.getHeight());	           		
			menuBoardSprite.clearEntityModifiers();
			// Slides the board over 1 s from minus half its height to half its height plus 50, so
			// it ends 50 px inside the view.
			menuBoardSprite.registerEntityModifier(new MoveModifier(1f, menuBoardSprite.getX(), -menuBoardSprite.getHeight()*0.5f,menuBoardSprite.getX(), menuBoardSprite.getHeight()*0.5f+50f, EaseStrongOut.getInstance()));
			this.showADBoard();
		}
		else
		{
			// Closing resets the backdrop's scale and parks it again; the flag is cleared last,
			// after both slide-out moves are registered.
			menuBKSprite.setScale(1.0f);
			menuBKSprite.setPosition(-1000, -1000);
			menuBoardSprite.clearEntityModifiers();
			menuBoardSprite.registerEntityModifier(new MoveModifier(1f, menuBoardSprite.getX(), menuBoardSprite.getHeight()*0.5f+50f,menuBoardSprite.getX(), -menuBoardSprite.getHeight()*0.5f, EaseStrongOut.getInstance()));
			this.hideADBoard();
			isexitmenushowed =false;
		}
		
	}

}
