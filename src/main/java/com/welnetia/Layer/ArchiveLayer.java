/*
 * A singleton achievements panel that slides up over the screen. onLoadLayer builds a dark overlay
 * with a title, one ArchiveSprite per PlayerAchievementTypes constant and a close button, then
 * parks the layer 480 units below the centre. onShowLayer starts SlideIn, which re-applies the
 * unlocked flags once the panel reaches the centre. The close button starts SlideOut, which hides
 * the layer through SceneManager when the panel reaches its parked position and then runs
 * loadNextStep with the step the button stored. Unlocked achievements come from
 * Registry.sPlayerStorageConnector, which is created on first use and shared through the static
 * registry.
 */
package com.welnetia.Layer;

import com.welnetia.GameWorld.Archive.ArchiveSprite;
import com.welnetia.GameWorld.Archive.PlayerAchievement;
import com.welnetia.GameWorld.Archive.PlayerAchievementTypes;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.zenderen.activscb.Registry;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class ArchiveLayer extends ManagedLayer
{
	private static final ArchiveLayer INSTANCE = new ArchiveLayer();
	private Rectangle overlay;
	
	/**
	 * One entry per achievement type, in enum declaration order; index i drives both the grid
	 * position and the unlock matching.
	 */
	private ArrayList<ArchiveSprite> mArchives;
	/**
	 * Filled from storage once in initArchiveItems; UpdateArchives reads this list again, not
	 * storage.
	 */
	private ArrayList<PlayerAchievement> unlockedAchievements;
	
	public static ArchiveLayer getInstance()
	{
		return INSTANCE;
	}
	
	@Override
	public void onLoadLayer() 
	{
		// Both lists must exist before initArchiveItems fills them, and the overlay must exist
		// before items are attached to it.
		mArchives = new ArrayList<ArchiveSprite>();
		unlockedAchievements = new ArrayList<PlayerAchievement>();
		
		overlay = new Rectangle(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, ResourcesManager.getInstance().engine.getVertexBufferObjectManager());
		overlay.setColor(0, 0, 0, 0.77f);
		attachChild(overlay);
		Sprite title = new Sprite(240, 720, ResourcesManager.getInstance().ArchiveTitle, ResourcesManager.getInstance().vbom );
		overlay.attachChild(title);
		
		initArchiveItems();

	    // Close button
		Sprite reagainButton = new Sprite(0.75f  * overlay.getWidth(), 130
				, ResourcesManager.getInstance().mExitButtonRegion
				, ResourcesManager.getInstance().vbom)
				{
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{
						// Press feedback: the button shrinks to 0.96 on down and goes back to 1 on
						// up.
						if(pSceneTouchEvent.isActionDown())
							this.setScale(0.96f);
						if(pSceneTouchEvent.isActionUp())
						{
							this.setScale(1f);
							ArchiveLayer.this.onHideLayer();		
							// SlideOut reads this once the panel is off screen; step 2 makes
							// loadNextStep call hideLayer.
							currentStep = 2;
						}
						
						return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
				};
		overlay.attachChild(reagainButton);
		registerTouchArea(reagainButton);		
		
		// Start below the screen
		setPosition(ResourcesManager.CAMERA_WIDTH/2f, ResourcesManager.CAMERA_HEIGHT/2f + 480f);
	}
	
	@Override
	public void onShowLayer() 
	{	
		registerUpdateHandler(SlideIn);
	}
	
	@Override
	public void onHideLayer() 
	{	
		// A second tap, or one while the panel still slides in, leaves only this slide running.
		unregisterUpdateHandler(SlideIn);
		unregisterUpdateHandler(SlideOut);
		registerUpdateHandler(SlideOut);
	}

	@Override
	public void onUnloadLayer() {
	}
	
	// ==================
	private int currentStep;
	/**
	 * Moves the layer up by 3600 units per second (60*60*elapsed), clamped at the screen centre so
	 * it never overshoots. Example: at 60 frames a second each frame moves about 60 units, so the
	 * 480-unit trip takes 8 frames; on the frame after arrival the unlock flags are refreshed and
	 * the handler removes itself.
	 */
	IUpdateHandler SlideIn = new IUpdateHandler() 
	{			
		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			if (getInstance().getY() > ResourcesManager.CAMERA_HEIGHT/2f ) 
			{
				getInstance().setPosition(getInstance().getX(),  Math.max(getInstance().getY() - 60f*60f*pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT/2f));
			} 
			else 
			{
				// Them' Achievement
				UpdateArchives();
				
				getInstance().unregisterUpdateHandler(this);		
			}	
		}

		@Override
		public void reset() {	}
	};
	
	/**
	 * Mirror of SlideIn, moving down to 480 below the centre. It unregisters, hides the layer and
	 * runs the stored step only after arriving, so the panel finishes leaving before anything else
	 * loads.
	 */
	IUpdateHandler SlideOut = new IUpdateHandler() 
	{			
		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			if (getInstance().getY() < ResourcesManager.CAMERA_HEIGHT/2f + 480f ) 
			{
				getInstance().setPosition(getInstance().getX(),  Math.min(getInstance().getY() + 60f*60f*pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT/2f + 480f));
			} 
			else 
			{
				getInstance().unregisterUpdateHandler(this);	
				// AN canh manager
				SceneManager.getInstance().hideLayer();
				
				// Tranh ve man khac
				loadNextStep(currentStep);
			}	
		}

		@Override
		public void reset() {	}
	};
	
	/**
	 * Step 1 builds the menu scene from the engine and step 2 hides the current layer; any other
	 * value, including the default 0, does nothing.
	 */
	public void loadNextStep(int StepID)
	{
		switch(StepID)
		{
			case 1 : SceneManager.getInstance().createMenuFromToothScene(ResourcesManager.getInstance().engine);break;
			case 2 : SceneManager.getInstance().hideLayer();break;
		}
	}
	
	public void initArchiveItems() 
	{		
		for( PlayerAchievementTypes eacheAchi : PlayerAchievementTypes.values() )
		{
			// Each sprite is titled with mTitle so that it can later be matched against stored
			// achievements; positions are set in the loop below.
			ArchiveSprite mArchive = new ArchiveSprite(0, 0);
			mArchive.setArchiveTitle(eacheAchi.mTitle);
			mArchive.Init(eacheAchi.mTitle, eacheAchi.mDescription, 1);
			
			mArchives.add(mArchive);
			overlay.attachChild(mArchive);
		}
		
		// The connector is built with the activity only if no earlier code has set it.
		if( Registry.sPlayerStorageConnector == null )
			Registry.sPlayerStorageConnector = new PlayerStorageConnector(
					ResourcesManager.getInstance().activity);
		
		unlockedAchievements = Registry.sPlayerStorageConnector.selectAllAchievements();
		// Set vi tri: two columns, rows step down by 70
		float PosX = 120, PosY = 640;
		// Grid fill: even indices sit in the left column at x 120 and move the cursor right, odd
		// ones sit at x 360 and move it back left and 70 down. Example: items 0, 1 and 2 land at
		// (120,640), (360,640) and (120,570).
		for(int i = 0; i < mArchives.size(); i++ )
		{			
			mArchives.get(i).setPosition(PosX, PosY);
			if( i % 2 == 0 )
			{
				PosX = 360;
			}
			else
			{
				PosX = 120;
				PosY -= 70;
			}	
			
			// Mo Achievement
			for( int k = 0; k < unlockedAchievements.size(); k++ )
			{
				// Exact String.equals match on titles; every archive whose title appears among the
				// stored entries is unlocked, and the nested scan costs items times stored
				// entries.
				if(unlockedAchievements.get(k)
						.getAchievementTitle().equals(mArchives.get(i).getArchiveTitle()))
					mArchives.get(i).setUnlock();
			}
		}	
	}
	
	/**
	 * Same title matching as initArchiveItems, without repositioning; it works on the list already
	 * in memory.
	 */
	public void UpdateArchives()
	{
		for(int i = 0; i < mArchives.size(); i++ )
		{
			// Mo Achievement
			for( int k = 0; k < unlockedAchievements.size(); k++ )
			{
				if(unlockedAchievements.get(k)
						.getAchievementTitle().equals(mArchives.get(i).getArchiveTitle()))
					mArchives.get(i).setUnlock();
			}
		}
	}
}
