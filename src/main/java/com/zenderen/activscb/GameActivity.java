/*
 * Android activity that hosts the AndEngine game. The engine calls it in order:
 * onCreateEngineOptions builds the shake camera, onCreateResources hands engine, camera and vertex
 * buffer manager to ResourcesManager, onCreateScene shows the splash scene and starts music, and
 * onPopulateScene queues the main menu. It lays a banner ad over the render surface and keeps an
 * interstitial ad. The latest accelerometer reading is stored as gravity. Pause and resume save
 * state, pause or resume music, and turn the sensor off or on.
 */
package com.zenderen.activscb;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity implements IAccelerationListener  {

	/**
	 * Kept so that reset can run onCreateScene again with the callback the engine first gave.
	 */
	private IGameInterface.OnCreateSceneCallback onCreateSceneCallback;
	// ===========================================================
	// Constants
	// ===========================================================

	public static final String MYPREFS = "GAME_ea";

    public boolean DEBUG = !BuildConfig.DEBUG;
	// ===========================================================
	// Fields
	// ===========================================================
	private ShakeCamera camera;
	/**
	 * Null until the first sensor event arrives; each event replaces it with a new vector.
	 */
	public Vector2 gravity;

	// ===========================================================
	// enhance
	// ===========================================================
	public boolean mMotionStreaking = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public void onAccelerationAccuracyChanged(final AccelerationData pAccelerationData) {

	}

	/**
	 * Called only while the sensor is enabled, that is between onResumeGame and onPauseGame.
	 */
	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {
		// A vector of its own: one from Vector2Pool would be handed out again while kept here.
		gravity = new Vector2(pAccelerationData.getX(),
				pAccelerationData.getY());
	}
	
	// ===========================================================
	// ads
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	/**
	 * Static, so other classes can reach the banner; it is set in onSetContentView.
	 */
	public static AdView adView;
	private InterstitialAd interstitialAd;
	/**
	 * Android views may only change on the UI thread, and these methods can be called from the
	 * engine thread, so each one posts its work with runOnUiThread.
	 */
	public void showBannerAds() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adView.setVisibility(AdView.VISIBLE);
			}
		});
	}
	
	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adView.setVisibility(AdView.INVISIBLE);
			}
		});
	}
	
	/**
	 * Does nothing while no ad has loaded. Needs onCreateScene to have run, since interstitialAd
	 * is null before it.
	 */
	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					// Records that a full-screen ad was shown, for other code to read.
					GameData.getInstance().isfulladshowed = true;
				}
			}
		});
	}
	
	/**
	 * Must run, and the load must finish, before showInterstitialAds can show anything.
	 */
	public void loadInterstitialAds() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}
	// ===========================================================
	
	@Override
	protected void onSetContentView() {
		
		// The frame layout stacks its children, so the banner sits on top of the game surface.
		final android.widget.FrameLayout frameLayout = new android.widget.FrameLayout(this);
		final android.widget.FrameLayout.LayoutParams frameLayoutLayoutParams = new android.widget.FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT,
				Gravity.CENTER);
		
		// begin google admob
		adView = new AdView(this);
		adView.setAdSize(AdSize.FULL_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.refreshDrawableState();
		adView.setVisibility(AdView.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setBackgroundColor(Color.TRANSPARENT);
		
		final android.widget.FrameLayout.LayoutParams adViewLayoutParams = new android.widget.FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM);
		// end google admob

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// Ties the GL surface to the engine so the engine draws each frame.
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams = 
				new android.widget.FrameLayout.LayoutParams(createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// Added after the surface so it is drawn above it, aligned to the bottom.
		frameLayout.addView(adView, adViewLayoutParams);
		
		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	// ===========================================================
	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// Caps updates at 60 frames per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() { 
		// Built here because AndEngine asks for engine options before resources, and
		// onCreateResources passes this camera on.
		this.camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_SENSOR, new FillResolutionPolicy(),
				this.camera);

		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		if (MultiTouch.isSupported(this)) {
			MultiTouch.isSupportedDistinct(this);
		}
		
		return engineOptions;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    // Back saves preferences and hands the event to the current scene; the method returns
	    // false for every key.
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
		    savePreferences();
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();  
	    }
		return false;
	}
	
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException 
	{
		// Must run before any scene is created, since scenes and pools read vbom and the camera
		// through ResourcesManager.getInstance().
		ResourcesManager.prepareManager(mEngine, this, camera, this,  
				                        getVertexBufferObjectManager());			
		pOnCreateResourcesCallback.onCreateResourcesFinished(); 
	}
	
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws IOException 
	{
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);	
		SFXManager.playMusic();
		// Saved for reset; the interstitial is created only here, so it exists only after this
		// method runs.
		onCreateSceneCallback=pOnCreateSceneCallback;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		
	}
	
	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException 
	{
		// One-shot: 0.1 s after population the handler unregisters itself and builds the menu
		// scene, so the splash scene gets a frame first.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() 
		      {
		          @Override
		          public void onTimePassed(final TimerHandler pTimerHandler) 
		          {
		        	 mEngine.unregisterUpdateHandler(pTimerHandler);
					 SceneManager.getInstance().createMenuScene();
		          }
		      }));
		// Population ends at once; the menu comes later from the timer.
		pOnPopulateSceneCallback.onPopulateSceneFinished();			
	}
	
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Saving and System.exit(0) happen only once the game has loaded; before that only the
		// superclass teardown runs.
		if (this.isGameLoaded()) 
		{
			savePreferences();
			System.exit(0);	
   	    }
	} 
	
	@Override
	public void onResumeGame() 
	{
		super.onResumeGame();
		loadPreferences();
		// Music is resumed only after loading, since before it there may be nothing to resume.
		if (this.isGameLoaded()) 
			SFXManager.resumeMusic();	
        enableAccelerationSensor(this);
	}
	
	@Override
	public void onPauseGame() 
	{
		super.onPauseGame();
		savePreferences();
		if (this.isGameLoaded()) 
			SFXManager.pauseMusic();		
		// Stops acceleration events while the game is paused; onResumeGame turns them back on.
		disableAccelerationSensor();	
	}
	
	// ===========================================================
	
	public void savePreferences()
	{
	}	
	public void loadPreferences()
	{
	}	
	/**
	 * Rebuilds the splash scene, restarts music and creates a new interstitial. onCreateScene must
	 * already have run so that onCreateSceneCallback is set.
	 */
	public void reset() throws IOException
	{
		onCreateScene(onCreateSceneCallback);
	}
	// ===========================================================
	
}
