/*
 * Builds the main menu scene: a background, a pulsing logo, and touchable sprites for the archive,
 * sound toggle, share, play, timed play and exit. Each button's behaviour lives in an anonymous
 * override of onAreaTouched. Most buttons grow to 1.1 scale on press and act on release. Play and
 * time store a level type in the GameData singleton before SceneManager loads the game scene. Exit
 * and the back key share one rule: quit outright, or toggle the ADboard exit panel that createHUD
 * places on a HUD.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.welnetia.Layer.HelpLayer;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener
{  
	private ADboard mADboard;
	private HUD hud;
	public Sprite sharebutton,timebutton,playbutton,exitbutton,logo;
	public AnimatedSprite soundMenu;
	@Override
	public void createScene()
	{
		//initialize game data.
		GameData.getInstance().init(resourcesManager.context);
		createBackground();
		// Acts on press rather than release and returns false, so the touch is not consumed and
		// other touch areas may still receive it.
		Sprite ArchiveButton = new Sprite(400, 670, resourcesManager.ArchiveMenuButtonRegion, vbom) {
		    @Override
		    public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		        if (pSceneTouchEvent.isActionDown()) 
		        {
		        	SceneManager.getInstance().showArchiveLayer(true);
		        }
		        return false;
		    }
		};
		attachChild(ArchiveButton);
		registerTouchArea(ArchiveButton);
		
		soundMenu = new AnimatedSprite(0,0,ResourcesManager.getInstance().soundMenuRegion,vbom){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    // Tile 0 means sound on and tile 1 means muted; each release flips the icon and
			    // the sound and music flags together.
			    if (pSceneTouchEvent.isActionUp()) 
			    {
			    	if(this.getCurrentTileIndex()==0)
					{	this.setCurrentTileIndex(1);
						SFXManager.pauseMusic();
						SFXManager.setSoundMuted(true);
						SFXManager.setMusicMuted(true);
					}					
					else 
					{
						this.setCurrentTileIndex(0);
						SFXManager.setSoundMuted(false);
						SFXManager.setMusicMuted(false);
						SFXManager.playMusic();
						}        
			    }
			    return true;
			}
		};
		soundMenu.setPosition(400, 470);
		registerTouchArea(soundMenu);
		attachChild(soundMenu);
		
		// The starting tile comes from the stored music switch. When it is off, music is paused
		// here, but the sound and music mute flags are left as they are.
		if(!GameData.getInstance().getmMusicSwitch())
		{
			soundMenu.setCurrentTileIndex(1);
			SFXManager.pauseMusic();
		}
		else
		{
			soundMenu.setCurrentTileIndex(0);
			
		}
		sharebutton = new Sprite(400, 570, ResourcesManager.getInstance().mShareButtonRegion, vbom){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if (pSceneTouchEvent.isActionDown()) 
			    {
			    		this.setScale(1.1f);
					}
				
				if (pSceneTouchEvent.isActionUp()) 
				{
					this.setScale(1.0f);
					// The share count is bumped on every release, before the share sheet opens,
					// whether or not the user completes a share.
					int sharenumber = GameData.getInstance().getShareGame();
					sharenumber++;
					GameData.getInstance().setShareGame(sharenumber);
					Intent intent = new Intent(android.content.Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
							"SHARE FUNNY GAME");
					// The message holds the current best score and a store link built from the
					// running app's package name.
					intent.putExtra(android.content.Intent.EXTRA_TEXT,
							"My best score is "+String.valueOf(GameData.getInstance().getBestScore()) + " #Pop Pixel Block# \n"
									+ "Coming to challenge me!\n"
									+"https://play.google.com/store/apps/details?id="
									+ resourcesManager.activity.getApplicationContext().getPackageName());
					// NEW_TASK is set on the send intent; the chooser's title is the activity
					// title followed by " SHARE".
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					resourcesManager.activity.startActivity(Intent.createChooser(intent,
									resourcesManager.activity.getTitle() + " SHARE"));
				}
			    return true;
			}
		};
		registerTouchArea(sharebutton);
		attachChild(sharebutton);
		
		logo = new Sprite(168,510,ResourcesManager.getInstance().ShakeBKRegion, vbom);
		// Each cycle scales from 1.0 to 1.05 over 1 s and back over 1 s; a loop count of -1
		// repeats it without end.
		logo.registerEntityModifier(new LoopEntityModifier(null,-1,null,new SequenceEntityModifier(new ScaleModifier(1f,1f,1.05f),new ScaleModifier(1f,1.05f,1.0f)))); 
		// The z-index of 9 takes effect only when sortChildren runs, which reorders the children
		// attached so far so the logo draws over them.
		logo.setZIndex(9);
		attachChild(logo);
		sortChildren();
		
		playbutton = new Sprite(120, 250, ResourcesManager.getInstance().mPlayButtonRegion, vbom){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if (pSceneTouchEvent.isActionDown()) 
			    {
			    		this.setScale(1.1f);
					}
				
				if (pSceneTouchEvent.isActionUp()) 
				{
					this.setScale(1.0f);
					// Level type 1 selects the play mode and the time button below stores 2; both
					// then load ads and call loadToothScene.
					GameData.getInstance().setLeveltype(1);
					ResourcesManager.getInstance().activity.loadInterstitialAds();
					ResourcesManager.getInstance().activity.showBannerAds();
					SceneManager.getInstance().loadToothScene(engine);	
				}
			    return true;
			}
		};
		registerTouchArea(playbutton);
		attachChild(playbutton);

		timebutton = new Sprite(360, 250, ResourcesManager.getInstance().mTimeButtonRegion, vbom){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) 
					{
						this.setScale(1.1f);
					}
				
				if (pSceneTouchEvent.isActionUp()) 
				{
					this.setScale(1.0f);
					GameData.getInstance().setLeveltype(2);
					ResourcesManager.getInstance().activity.loadInterstitialAds();
					ResourcesManager.getInstance().activity.showBannerAds();
					SceneManager.getInstance().loadToothScene(engine);
				}
				return true;
			}
		};
		registerTouchArea(timebutton);
		attachChild(timebutton);
		
		exitbutton = new Sprite(400, 370, ResourcesManager.getInstance().mExitButtonRegion, vbom){
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			    if (pSceneTouchEvent.isActionDown()) 
			    {
			        this.setScale(1.1f);
			    }
			    if (pSceneTouchEvent.isActionUp()) 
				{
			    	this.setScale(1.0f);
			    	// If a full-screen ad has already been shown the process exits at once;
			    	// otherwise the ADboard panel is toggled, and its yes button exits.
			    	if(GameData.getInstance().isfulladshowed)
			        	System.exit(0);
			        else
			        	mADboard.show();
				}
			    return true;
			}
		};
		registerTouchArea(exitbutton);
		attachChild(exitbutton);
		
		createHUD();
		// Both layers are requested after the HUD is set; the returned instances are not kept
		// here.
		OptionsLayer.getInstance();
		HelpLayer.getInstance();	
	}

	@Override
	public void onBackKeyPressed()
	{
		// Same rule as the exit button, so the back key also toggles the panel closed when it is
		// already open.
		if(GameData.getInstance().isfulladshowed)
        	System.exit(0);
        else
        	mADboard.show();
	}
	
	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_MENU;
	}
	
	private void createHUD()
	{
		hud = new HUD();
		// The board spans the camera width and is 128 high. Its centre y is -64 - 100 = -164, so
		// it sits outside the visible area until show() moves it.
		mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
		mADboard.setPosition(240, -mADboard.getHeight()*0.5f-100);
		// init needs the HUD before the board is attached, because it attaches its panel sprites
		// and touch areas to that HUD.
		mADboard.init(hud);
		hud.attachChild(mADboard);
		// Setting the HUD on the camera keeps the exit panel fixed on screen regardless of scene
		// content.
		ResourcesManager.getInstance().camera.setHUD(hud);
	}
	
	@Override
	public void disposeScene()
	{	
		// Children are detached and modifiers, update handlers and touch areas cleared before
		// dispose(); System.gc() only asks for a collection.
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		dispose();
		System.gc();
	}
	
	private void createBackground() 
	{
		attachChild(new Sprite(240, 400, resourcesManager.menu_background_region, vbom));
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {
		// Returns false so no scene-level touch is consumed; button input goes through the
		// registered touch areas.
		return false;
	}

}
