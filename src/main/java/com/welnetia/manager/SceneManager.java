/*
 * Holds the single SceneManager that switches the engine between the splash, menu and game scenes
 * and shows one overlay layer at a time on the camera HUD. setScene records the active scene and
 * its type, and the layer code uses that scene when suspending it. showLayer installs a HUD when
 * the camera has none and, for modal layers, attaches a shared transparent placeholder scene as a
 * child of the current scene; hideLayer undoes exactly those steps. The engine reference is read
 * from ResourcesManager when the class initializes, so that must be set up first.
 */
package com.welnetia.manager;

import com.welnetia.Layer.ArchiveLayer;
import com.welnetia.Layer.HelpLayer;
import com.welnetia.Layer.OptionsLayer;
import com.welnetia.Layer.StopLayer;
import com.welnetia.base.BaseScene;
import com.welnetia.base.ManagedLayer;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene splashScene;

	private BaseScene menuScene;

	private BaseScene  toothScene;

	private BaseScene loadingScene;


	private Scene mPlaceholderModalScene;

	private boolean mCameraHadHud = false;

	public boolean isLayerShown = false;

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;

	public ManagedLayer currentLayer;

	/**
	 * Read once at class initialization, so a later change to ResourcesManager's engine is not
	 * seen here.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;

	public enum SceneType{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_STORE,
		SCENE_ACCOMPLISH,
		SCENE_TOOTH
	}
	
	//---------------------------------------------
	// METHODS
	//---------------------------------------------

	public void setScene(final BaseScene scene) {
		// The engine, currentScene and currentSceneType are updated together, so the layer methods
		// suspend the scene the engine is actually showing.
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	public void setScene(SceneType sceneType) {
		// Only four types map to stored scenes. SCENE_GAME, SCENE_STORE and SCENE_ACCOMPLISH reach
		// default and leave the scene unchanged.
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_TOOTH:
			setScene(toothScene);
			break;
		default:
			break;
		}
	}


	public void createMenuScene()
	{
		// Tooth resources are loaded here alongside the menu ones, while createMenuFromToothScene
		// loads only the menu resources again.
		ResourcesManager.getInstance().loadMenuResources();
		ResourcesManager.getInstance().loadToothResources();
		menuScene = new MainMenuScene();
		getInstance().setScene(menuScene);
		// The splash is disposed only after the menu is set, so the engine is no longer showing
		// it.
		disposeSplashScene();
	}

	public void createMenuFromToothScene(final Engine mEngine) {
		ResourcesManager.getInstance().loadMenuResources();
		// The previous toothScene reference is kept, so the next loadToothScene disposes it after
		// swapping in the new one.
		menuScene = new MainMenuScene();
		setScene(menuScene);
	}

	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// The engine receives the splash through the callback rather than through setScene.
		// currentScene is therefore set here by hand, and currentSceneType keeps its initial
		// SCENE_SPLASH.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}

	public void loadToothScene(Engine mEngine) {
		// The previous game scene is disposed only after the new one is set, so the engine never
		// draws a disposed scene.
		final BaseScene previousScene = toothScene;
		toothScene = new GameScene();
		setScene(toothScene);
		if(previousScene != null){
			previousScene.disposeScene();
		}
	}

	public void showOptionsLayer(final boolean pSuspendCurrentSceneUpdates){
		showLayer(OptionsLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);

	}

	public void showArchiveLayer(final boolean pSuspendCurrentSceneUpdates){
		showLayer(ArchiveLayer.getInstance(), false,pSuspendCurrentSceneUpdates, true);
	}

	public void showHelpLayer(final boolean pSuspendCurrentSceneUpdates){
		showLayer(HelpLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
	}
	
	public void showStopLayer(final boolean pSuspendCurrentSceneUpdates){
		showLayer(StopLayer.getInstance(), false, pSuspendCurrentSceneUpdates, true);
	}
	
	public void showLayer(final ManagedLayer pLayer, final boolean pSuspendSceneDrawing, final boolean pSuspendSceneUpdates, final boolean pSuspendSceneTouchEvents) {
		// Records whether a HUD already existed, so hideLayer removes only a HUD this method
		// installed. Call hideLayer before showing another layer, because a second call would
		// record the placeholder HUD as pre-existing.
		if (ResourcesManager.getInstance().engine.getCamera().hasHUD()) {
			mCameraHadHud = true;
		} else {
			mCameraHadHud = false;
			HUD placeholderHud = new HUD();
			ResourcesManager.getInstance().engine.getCamera().setHUD(placeholderHud);
		}

		// Every show*Layer helper passes true for touch suspension, so each one takes this modal
		// branch. For example, showOptionsLayer(false) gives (false, false, true): the scene keeps
		// drawing and updating but receives no touches.
		if (pSuspendSceneDrawing || pSuspendSceneUpdates || pSuspendSceneTouchEvents) {
			ResourcesManager.getInstance().engine.getCamera().getHUD().setChildScene(pLayer, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);
			// Created once and reused for every modal layer, because hideLayer compares the
			// current child against this same instance.
			if (mPlaceholderModalScene == null) {
				// attach a placeholder modal scene to suspend the canvas.
				mPlaceholderModalScene = new Scene();
				mPlaceholderModalScene.setBackgroundEnabled(false);
			}
			// The placeholder carries the suspend flags onto currentScene, which must already be
			// set before a modal layer is shown.
			currentScene.setChildScene(mPlaceholderModalScene, pSuspendSceneDrawing, pSuspendSceneUpdates, pSuspendSceneTouchEvents);

		} else {
			ResourcesManager.getInstance().engine.getCamera().getHUD().setChildScene(pLayer);
		}

		pLayer.setCamera(ResourcesManager.getInstance().engine.getCamera());
		// Scaled by ResourcesManager's camera scale factors so the layer matches the camera.
		pLayer.setScale(ResourcesManager.getInstance().cameraScaleFactorX, ResourcesManager.getInstance().cameraScaleFactorY);
		pLayer.onShowManagedLayer();
		isLayerShown = true;
		currentLayer = pLayer;
	}

	public void hideLayer() {
		// Does nothing when no layer is shown, so repeated calls have no effect.
		if (isLayerShown) {
			ResourcesManager.getInstance().engine.getCamera().getHUD().clearChildScene();
			if (currentScene.hasChildScene()) {
				// clearChildScene should unsuspend previous scene only if we initialized as modal scene.
				if (currentScene.getChildScene() == mPlaceholderModalScene) {
					currentScene.clearChildScene();
				}
			}
			// Only a HUD installed by showLayer is removed, and a HUD the camera already had
			// stays.
			if (!mCameraHadHud) {
				ResourcesManager.getInstance().engine.getCamera().setHUD(null);
			}
			isLayerShown = false;
			currentLayer = null;
		}
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

}
