/*
 * Builds a singleton end-of-round panel: a dimmed full-screen overlay holding a scoreboard sprite
 * with exit and restart buttons and two score texts. The panel slides between a parked spot 480
 * units below centre and the screen centre. onLoadLayer builds the entities and parks the layer,
 * and onShowLayer starts SlideIn, which on arrival settles the best score and fills both texts.
 * Restart sets isReset and starts SlideOut, which hides the layer through SceneManager and then
 * reloads the game scene; exit leaves the game scene at once.
 */
package com.welnetia.Layer;

import com.welnetia.base.GameData;
import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.zenderen.activscb.Registry;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class OptionsLayer extends ManagedLayer {
    private static final OptionsLayer INSTANCE = new OptionsLayer();

    private Text scoreText;
    private Sprite mGameOver;
    private Sprite restartMenu;
    private Sprite exittMenu;
    private Text BestText;

    private int best;
    /**
     * Set to false on each load and to true only by the restart button; SlideOut reads it after
     * hiding the layer to decide whether to reload the scene.
     */
    private boolean isReset;
    public static OptionsLayer getInstance() {
        return INSTANCE;
    }

    @Override
    public void onLoadLayer() {
        isReset = false;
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
        // Black at 36% opacity dims the game behind the panel while keeping it visible.
        overlay.setColor(0, 0, 0, 0.36f);
        attachChild(overlay);

        // The scoreboard sits at the overlay's horizontal centre and 52% of its height; the
        // buttons and texts are its children, so their coordinates are local to it.
        mGameOver = new Sprite(overlay.getWidth() * 0.5f, overlay.getHeight() * 0.52f, ResourcesManager.getInstance().ScoreBoardRegion, ResourcesManager.getInstance().vbom);
        overlay.attachChild(mGameOver);

        exittMenu = new Sprite(70, 60, ResourcesManager.getInstance().mExitMenu, ResourcesManager.getInstance().vbom) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // A press enlarges the button to 110% as feedback; a release restores it and acts,
                // so the action fires on the up event only.
                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1.0f);
                    SFXManager.playClick(1, 0.5f);
                    // Leaves the game scene straight away, without the slide-out, then swaps
                    // banner ads for an interstitial.
                    Registry.sGameScene.exitGameScene();
                    ResourcesManager.getInstance().activity.hideBannerAds();
                    ResourcesManager.getInstance().activity.showInterstitialAds();
                }

                return true;

            }
        };
        registerTouchArea(exittMenu);
        mGameOver.attachChild(exittMenu);

        restartMenu = new Sprite(70, 152, ResourcesManager.getInstance().mRestartMenu, ResourcesManager.getInstance().vbom) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionDown()) {
                    setScale(1.1f);
                }
                if (pSceneTouchEvent.isActionUp()) {
                    setScale(1.0f);
                    isReset = true;
                    SFXManager.playClick(1, 0.5f);
                    // Starts the slide-out; the scene reload happens only once SlideOut reaches
                    // the parked position.
                    onHideLayer();

                }

                return true;

            }
        };
        registerTouchArea(restartMenu);
        mGameOver.attachChild(restartMenu);
        // The placeholder's length fixes how many characters this Text can later hold.
        scoreText = new Text(250,120, ResourcesManager.getInstance().font, "Score: 999999999", ResourcesManager.getInstance().vbom);
        scoreText.setText(String.valueOf(Registry.sGameScene.getScore()));

        scoreText.setHorizontalAlign(HorizontalAlign.CENTER);
        mGameOver.attachChild(scoreText);

        BestText = new Text(250,27, ResourcesManager.getInstance().font, "Best: 999999999", ResourcesManager.getInstance().vbom);
        BestText.setText(String.valueOf(Registry.sGameScene.getScore()));

        BestText.setHorizontalAlign(HorizontalAlign.CENTER);
        mGameOver.attachChild(BestText);

        // Start off-screen below the visible area
        setPosition(ResourcesManager.CAMERA_WIDTH / 2, ResourcesManager.CAMERA_HEIGHT / 2 + 480);

    }

    /**
     * Raises the layer 3600 units per second, clamped at screen centre: at 60 frames per second
     * that is about 60 units a frame, so the 480-unit trip takes 8 frames. The frame after arrival
     * takes the else branch once.
     */
    IUpdateHandler SlideIn = new IUpdateHandler() {

        @Override
        public void onUpdate(float pSecondsElapsed) {
            if (OptionsLayer.getInstance().getY() > ResourcesManager.CAMERA_HEIGHT / 2) {
                OptionsLayer.getInstance().setPosition(OptionsLayer.getInstance().getX(), Math.max(OptionsLayer.getInstance().getY()-3600*pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT/2));
            } else {
                OptionsLayer.getInstance().unregisterUpdateHandler(this);

                // Time mode and classic mode keep separate bests; a stored best of 40 with a score
                // of 55 saves and shows 55, while a score of 30 leaves 40 shown.
                if(Registry.sGameScene.isTimeMode()){
                    best = GameData.getInstance().getBestScore();
                    if (Registry.sGameScene.getScore() > best) {
                        best = Registry.sGameScene.getScore();
                        GameData.getInstance().saveBestScore(best);
                    }
                }else {
                    best = GameData.getInstance().getClassicbestScore();
                    if (Registry.sGameScene.getScore() > best) {
                        best = Registry.sGameScene.getScore();
                        GameData.getInstance().saveClassicBest(best);
                    }
                }
                BestText.setText(String.valueOf(best));
                scoreText.setText(String.valueOf(Registry.sGameScene.getScore()));
            }

        }
        @Override
        public void reset() {

        }

    };

    /**
     * Mirrors SlideIn downwards at the same rate, clamped at the parked position; once there it
     * unregisters, hides the layer and, if restart was tapped, reloads the game scene.
     */
    IUpdateHandler SlideOut = new IUpdateHandler() {

        @Override
        public void onUpdate(float pSecondsElapsed) {
            if (OptionsLayer.getInstance().getY() < ResourcesManager.CAMERA_HEIGHT / 2 + 480 ) {
                OptionsLayer.getInstance().setPosition(OptionsLayer.getInstance().getX(), Math.min(OptionsLayer.getInstance().getY()+3600*pSecondsElapsed, ResourcesManager.CAMERA_HEIGHT/2 + 480));
            } else {
                OptionsLayer.getInstance().unregisterUpdateHandler(this);
                SceneManager.getInstance().hideLayer();
                if(isReset){
                    SceneManager.getInstance().loadToothScene(ResourcesManager.getInstance().engine);
                }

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
        // A second tap leaves one slide running, so the game scene is reloaded once.
        unregisterUpdateHandler(SlideOut);
        registerUpdateHandler(SlideOut);
    }
    @Override
    public void onUnloadLayer() {

    }
}
