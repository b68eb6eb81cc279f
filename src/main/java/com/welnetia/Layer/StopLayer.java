/*
 * Builds a singleton pause panel: a darker overlay with exit and restart buttons side by side at
 * mid-height. It slides between a parked spot 480 units below centre and the screen centre, using
 * the same kind of frame handlers as the end-of-round panel. onShowLayer slides it in. Exit leaves
 * the game scene at once, while restart only slides the panel out and hides the layer through
 * SceneManager, with no scene reload.
 */
package com.welnetia.Layer;

import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.zenderen.activscb.Registry;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class StopLayer extends ManagedLayer {

    private static final StopLayer INSTANCE = new StopLayer();


    public static StopLayer getInstance() {
        return INSTANCE;
    }

    @Override
    public void onLoadLayer() {
        Rectangle overlay = new Rectangle(0, 0, ResourcesManager.CAMERA_WIDTH,
                ResourcesManager.CAMERA_HEIGHT, ResourcesManager.getInstance().engine.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Swallow all touches so the game below does not receive them
                if (pSceneTouchEvent.isActionUp() && pTouchAreaLocalX < getWidth() && pTouchAreaLocalX > 0 && pTouchAreaLocalY < getHeight()) {
                }
                return true;
            }
        };
        // 70% black hides more of the paused game than the end-of-round panel's 36%.
        overlay.setColor(0, 0, 0, 0.7f);
        attachChild(overlay);

        Sprite exittMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, ResourcesManager.getInstance().vbom) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Scales to 110% while pressed; the exit happens on release only.
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1.0f);
                    SFXManager.playClick(1, 0.5f);
                    Registry.sGameScene.exitGameScene();
                }

                return true;

            }
        };
        // The buttons sit at 35% and 65% of the overlay width on its centre line, e.g. x=280 and
        // x=520 for an 800-wide overlay.
        exittMenu.setPosition(overlay.getWidth() * 0.35f, overlay.getHeight() * 0.5f);
        registerTouchArea(exittMenu);
        overlay.attachChild(exittMenu);

        Sprite restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, ResourcesManager.getInstance().vbom) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1.0f);
                    SFXManager.playClick(1, 0.5f);
                    // Only slides the panel away; nothing here restarts or reloads the game scene.
                    onHideLayer();

                }

                return true;

            }
        };
        restartMenu.setPosition(overlay.getWidth() * 0.65f, overlay.getHeight() * 0.5f);
        registerTouchArea(restartMenu);
        overlay.attachChild(restartMenu);



        // Start off-screen below the visible area
        setPosition(ResourcesManager.CAMERA_WIDTH / 2, ResourcesManager.CAMERA_HEIGHT / 2 + 480);


    }

    /**
     * Raises the layer 3600 units per second, clamped at screen centre so it never overshoots; the
     * 480-unit trip takes about 0.13 seconds. The frame after arrival unregisters the handler.
     */
    IUpdateHandler SlideIn = new IUpdateHandler() {

        @Override
        public void onUpdate(float pSecondsElapsed) {
            if (StopLayer.getInstance().getY() > ResourcesManager.CAMERA_HEIGHT / 2) {
                StopLayer.getInstance().setPosition(StopLayer.getInstance().getX(), Math.max(StopLayer.getInstance().getY()-3600*pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT/2));
            } else {
                StopLayer.getInstance().unregisterUpdateHandler(this);


            }

        }
        @Override
        public void reset() {

        }

    };

    /**
     * Lowers the layer at the same rate to the parked position, then unregisters itself and asks
     * SceneManager to hide the layer.
     */
    IUpdateHandler SlideOut = new IUpdateHandler() {

        @Override
        public void onUpdate(float pSecondsElapsed) {
            if (StopLayer.getInstance().getY() < ResourcesManager.CAMERA_HEIGHT / 2 + 480 ) {
                StopLayer.getInstance().setPosition(StopLayer.getInstance().getX(), Math.min(StopLayer.getInstance().getY()+3600*pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT/2 + 480));
            } else {
                StopLayer.getInstance().unregisterUpdateHandler(this);
                SceneManager.getInstance().hideLayer();

            }

        }
        @Override
        public void reset() {

        }

    };

    @Override
    public void onShowLayer() {
        registerUpdateHandler(SlideIn);

    }
    @Override
    public void onHideLayer() {
        // A second tap, or one while the panel still slides in, leaves only this slide running.
        unregisterUpdateHandler(SlideIn);
        unregisterUpdateHandler(SlideOut);
        registerUpdateHandler(SlideOut);
    }
    @Override
    public void onUnloadLayer() {

    }

}
