/*
 * A singleton two-page help panel, shown as a dark overlay that slides in from below. onLoadLayer
 * builds the overlay, an AnimatedSprite whose tile index 0 or 1 is the current page, a close
 * button and a page-switch button, then parks the layer 480 units below the centre. onShowLayer
 * starts SlideIn, which returns the panel to page 0 while it moves up. The close button calls
 * onHideLayer, whose SlideOut moves the panel back down and then hides the layer through
 * SceneManager.
 */
package com.welnetia.Layer;

import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class HelpLayer extends ManagedLayer
{
	private static final HelpLayer INSTANCE = new HelpLayer();
	public static HelpLayer getInstance()
	{
		return INSTANCE;
	}
	
	private Sprite nextMenu;
	private AnimatedSprite help;
	
	@Override
	public void onLoadLayer() 
	{
		Rectangle overlay = new Rectangle(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, ResourcesManager.getInstance().engine.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, float pTouchAreaLocalX ,float pTouchAreaLocalY)
			 {
		        	if (pSceneTouchEvent.isActionUp() && pTouchAreaLocalX < this.getWidth() && pTouchAreaLocalX > 0
		        			&& pTouchAreaLocalY <this.getHeight()) 
		        	{
		            }
		        	// Swallow every touch on the overlay
		        	return true;
			 }
		};
		overlay.setColor(0, 0, 0, 0.82f);
		attachChild(overlay);	
		
		{
			// Centred on the overlay, 10 units low; tile 0 is the first page and tile 1 the
			// second, and nextMenu toggles between them.
			help = new AnimatedSprite(overlay.getWidth() * 0.5f, overlay.getHeight() * 0.5f - 10, ResourcesManager.getInstance().Help1Region, ResourcesManager.getInstance().vbom);
			help.setCurrentTileIndex(0);
			overlay.attachChild(help);
		}
		
		{// Close help
			Sprite exittMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, ResourcesManager.getInstance().vbom) 	{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 	{
					// The button grows to 1.1 on press and returns to 1 on release; returning true
					// consumes every event on it.
					if (pSceneTouchEvent.isActionDown()) 
						this.setScale(1.1f);
	
					if (pSceneTouchEvent.isActionUp()) {
						this.setScale(1f);
						
						// Play click sound
				        SFXManager.playClick(1, 0.5f);
						
				        // Only starts the slide-out; the layer is hidden when SlideOut reaches its
				        // parked position.
				        HelpLayer.this.onHideLayer();
					}
	
					return true;
				}
			};
			// Both buttons sit at y 745; the exit button is at 0.6 and the switch button at 0.85
			// of the overlay width.
			exittMenu.setPosition(overlay.getWidth() * 0.6f, 735 + 10);
			registerTouchArea(exittMenu);
			overlay.attachChild(exittMenu);
		}
		
		{// Switch help page
			nextMenu = new Sprite(0, 0, ResourcesManager.getInstance().nextButtonRegion, ResourcesManager.getInstance().vbom) 	{
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 	{
					if (pSceneTouchEvent.isActionDown()) 
						this.setScale(1.1f);
	
					if (pSceneTouchEvent.isActionUp()) 
					{
						this.setScale(1f);
						// Play click sound
				        SFXManager.playClick(1, 0.5f);
				        // Doi. Hyd`
				        if( help.getCurrentTileIndex() == 0 )
				        {
				        	// Toggles between the two pages; the switch button is mirrored while
				        	// page 1 shows and unmirrored on page 0.
				        	help.setCurrentTileIndex(1);		
				        	this.setFlippedHorizontal(true);
				        }
				        else
				        {
				        	help.setCurrentTileIndex(0);
				        	this.setFlippedHorizontal(false);	
				        }
					}
	
					return true;
				}
			};
			nextMenu.setPosition(overlay.getWidth() * 0.85f, 735 + 10);
			registerTouchArea(nextMenu);
			overlay.attachChild(nextMenu);
		}
		// Start below the screen
		setPosition(ResourcesManager.CAMERA_WIDTH/2f, ResourcesManager.CAMERA_HEIGHT/2f + 480f);
	}
	
	@Override
	public void onShowLayer() 
	{	
		// Each show runs the slide from wherever the layer sits; after loading, that is 480 below
		// the centre.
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

	
	/**
	 * While the layer is below the centre, each frame puts it back on page 0 with the switch
	 * button unmirrored and then moves it up by 3600 units per second, clamped at the centre.
	 * Example: at 60 frames a second that is about 60 units per frame, so 480 units take 8 frames,
	 * and on the next frame the handler unregisters.
	 */
	IUpdateHandler SlideIn = new IUpdateHandler() 
	{			
		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			if (getInstance().getY() > ResourcesManager.CAMERA_HEIGHT/2f ) 
			{
				// Ve` ban dau 
				if(help.getCurrentTileIndex() != 0)
				{
					help.setCurrentTileIndex(0);
					nextMenu.setFlippedHorizontal(false);
				}
				getInstance().setPosition(getInstance().getX(),  Math.max(getInstance().getY() - 60f*60f*pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT/2f));
			} 
			else 
			{
				getInstance().unregisterUpdateHandler(this);		
			}	
		}

		@Override
		public void reset() {	}
	};
	
	/**
	 * Moves down at the same rate, clamped at 480 below the centre, then unregisters and hides the
	 * layer; no further step is loaded.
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
			}	
		}

		@Override
		public void reset() {	}
	};
	
}
