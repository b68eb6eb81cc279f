/*
 * Runs one play session: it builds a Box2D world with an invisible floor and side walls, a
 * scrolling background, a HUD with a score and either a countdown or a level counter, an
 * achievement popup, help and archive buttons, and several particle effects, then starts play
 * through a Ready/Go animation. A per-frame handler registered in createScene only plays the
 * one-shot help animation until GameWorld reports the game started. After that it scrolls the
 * background driver, keeps the colored trail emitters on the deadMove marker, ticks the countdown,
 * checks level, enemy pacing and bomb cleanup once a second, and swaps the background image every
 * 30 seconds. The mode comes from GameData's level type: 2 means a 60-second timed game, and any
 * other value means the level-based game. createScene must run first, because the HUD, layers and
 * physics world it builds are used by the other methods.
 */
package com.welnetia.scene;

import android.hardware.SensorManager;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.GameWorld.BGManager.BackgroundManagerIntervalTask;
import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.BombPool;
import com.welnetia.tiledmap.Entities;
import com.zenderen.activscb.GameWorld;
import com.zenderen.activscb.Registry;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * Registers itself as both the scene touch listener and the area touch listener in createScene.
 * Both callbacks accept touches without acting on them, so the only touch handling in this file is
 * on the HUD buttons.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {

	/**
	 * The three layers are attached in this order, so BackLayer draws under FirstLayer, which
	 * draws under LastLayer. They are static and are reassigned on each createScene call.
	 */
	public static Entity BackLayer, FirstLayer, LastLayer;

	/**
	 * backNo is the number of the background image now loaded (1 to 4) and backpadding is the last
	 * random pick; updateBgRegion compares them so it does not reload the same image.
	 */
	public int backNo, backpadding;
	public Sprite FrontIcon;

	// mHud 里的东西
	private Text scoreText;

	/**
	 * Box2D collision filter bits. STATIC_FIXTURE_DEF puts its fixtures in the WALL category and
	 * lets them collide with WALL and OBJECT fixtures (mask 1|2 = 3), with group index 0.
	 */
	private static final short WALL = 1;
	private static final short OBJECT = 2;
	private static final short MASK = 1 | 2;
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(10, 0.4f, 0.3f, false, WALL,
					(short) (WALL | OBJECT), (short) 0);
	/**
	 * Only density, elasticity and friction are given here; no filter arguments are passed, unlike
	 * STATIC_FIXTURE_DEF.
	 */
	public static final FixtureDef BOX_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.1f, 0.5f);
	public static final FixtureDef FACE_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.3f, 0.5f);
	/**
	 * isTimeMode is fixed when the scene is built. isTimeGame turns true only when the Go
	 * animation ends in a timed game, and it gates the per-second countdown.
	 */
	private boolean isTimeMode, isTimeGame;

	/**
	 * Level type read from GameData in init. createBackground and createHUD branch on it.
	 */
	private static int levelNumber;

	/**
	 * Bomb sprites currently on loan from bombPool; cleanBombEffect returns the ones whose
	 * animation has finished.
	 */
	private ArrayList<AnimatedSprite> mBoombs;

	/**
	 * score changes at once, but scoreText shows the new value only after a short scale animation.
	 * level counts levels in the classic game, and timeInt holds the seconds left in the timed
	 * game.
	 */
	private int Bestscore, level, timeInt, bonusInt, score;

	// 外部引入的物理引擎
	public FixedStepPhysicsWorld mPhysicsWorld;
	private GameWorld mMyGameWorld;
	private TMXTiledMap mTMXTiledMap;
	private int mChapter = 0;
	private int mLevel = 0;
	/**
	 * isHelped asks the per-frame handler to play the help button animation once and then start
	 * the game. isSlowMotionActive halves the time step given to the scene.
	 */
	public boolean isHelped, isSlowMotionActive;

	public Sprite IceFron;

	private HUD mHud;
	private Sprite scoreIcon;
	public Sprite helpButton, TopLanuch;

	// 控制背景移动
	private ParallaxBackground2d mParallaxBackground;
	/**
	 * Invisible zero-size marker that createDeadEffect moves along paths; each frame the active
	 * trail emitters are placed on it.
	 */
	public Rectangle deadMove;
	private ContactListener mContactListener;
	private BombPool bombPool;
	/**
	 * Wall-clock milliseconds of the last pacing update in checkLevelByTime.
	 */
	private long mTime;
	private SpriteParticleSystem particleSystem, tailParticleSystem,
			tailParticleSystem1, tailParticleSystem2, tailParticleSystem3,
			tailParticleSystem4, tailParticleSystem5, tailParticleSystem6;
	private BaseParticleEmitter tailParticleemitter, tailParticleemitter1,
			tailParticleemitter2, tailParticleemitter3, tailParticleemitter4,
			tailParticleemitter5, tailParticleemitter6;
	/**
	 * Camera center saved in init and restored in exitGameScene.
	 */
	private float camcenterX, camcenterY;
	private PointParticleEmitter ppe;
	public Sprite archiveFrame;
	private AnimatedSprite archiveIcon;
	private Text archiveText, levelText, timeText;
	/**
	 * Zero-size rectangle whose x advances one pixel per frame during play; the parallax
	 * background turns each change in its x into scrolling.
	 */
	private Rectangle moveR;
	private ParallaxBackground2d mBackground;

	// ---------------------------------------
	// METHODS
	// ---------------------------------------

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Passing half the elapsed time slows everything updated through this scene: the
		// fixed-step physics world, GameWorld, the per-frame handler, entity modifiers and
		// children. For example, a 16 ms frame advances them by 8 ms.
		if (isSlowMotionActive) {
			super.onManagedUpdate(pSecondsElapsed * 0.5f);
		} else
			super.onManagedUpdate(pSecondsElapsed);
	}

	private void init() {

		GameData.getInstance().init(resourcesManager.context);
		levelNumber = GameData.getInstance().getLeveltype();
		if (levelNumber == 2)
			isTimeMode = true;
		else
			isTimeMode = false;
		isHelped = false;
		backNo = 1;
		// Bounds the camera to a single screen so it cannot scroll; the center read right after
		// this is what exitGameScene restores.
		resourcesManager.camera.setBounds(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		resourcesManager.camera.setBoundsEnabled(true);
		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();

		// mHud must exist before the trail systems below and createHUD attach to it.
		mHud = new HUD();

		isSlowMotionActive = false;
		bombPool = new BombPool(resourcesManager.BombTiled, this);
		mBoombs = new ArrayList<AnimatedSprite>();

		// Seven trail systems, one for each color index 0 to 6 used by createDeadEffect. Each one
		// starts with spawning off and its emitter parked at (-1000, -1000).
		tailParticleSystem = TailBuild(Color.GREEN);
		mHud.attachChild(tailParticleSystem);
		tailParticleemitter = (BaseParticleEmitter) tailParticleSystem
				.getParticleEmitter();

		tailParticleSystem1 = TailBuild(Color.RED);
		mHud.attachChild(tailParticleSystem1);
		tailParticleemitter1 = (BaseParticleEmitter) tailParticleSystem1
				.getParticleEmitter();

		tailParticleSystem2 = TailBuild(Color.YELLOW);
		mHud.attachChild(tailParticleSystem2);
		tailParticleemitter2 = (BaseParticleEmitter) tailParticleSystem2
				.getParticleEmitter();
		tailParticleSystem3 = TailBuild(Color.BLUE);
		mHud.attachChild(tailParticleSystem3);
		tailParticleemitter3 = (BaseParticleEmitter) tailParticleSystem3
				.getParticleEmitter();

		tailParticleSystem4 = TailBuild(Color.WHITE);
		mHud.attachChild(tailParticleSystem4);
		tailParticleemitter4 = (BaseParticleEmitter) tailParticleSystem4
				.getParticleEmitter();

		tailParticleSystem5 = TailBuild(new Color(0.97f, 0.97f, 0.30f));
		mHud.attachChild(tailParticleSystem5);
		tailParticleemitter5 = (BaseParticleEmitter) tailParticleSystem5
				.getParticleEmitter();

		tailParticleSystem6 = TailBuild(new Color(0.97f, 0.1f, 1.0f));
		mHud.attachChild(tailParticleSystem6);
		tailParticleemitter6 = (BaseParticleEmitter) tailParticleSystem6
				.getParticleEmitter();

	}

	/**
	 * Builds a trail effect in the given color: up to 900 particles, spawned at 30 per second,
	 * each drifting at most 15 px/s per axis and living 1 s. Blending with source alpha and one
	 * adds colors together, so overlapping particles look brighter. Spawning starts disabled;
	 * createDeadEffect turns it on and off.
	 */
	private SpriteParticleSystem TailBuild(Color mcolor) {
		IParticleEmitter particleEmitter = new PointParticleEmitter(-1000, -1000);
		float slifetime = 1;
		float lifetime = 1;
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(
				particleEmitter, 30, 30, 900, resourcesManager.mud2Region,
				vbom);
		particleSystem
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GL10.GL_SRC_ALPHA, GL10.GL_ONE));

		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						-15, 15, -15, 15));
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						slifetime, lifetime));
		particleSystem
				.addParticleInitializer(new ColorParticleInitializer<Sprite>(
						mcolor));
		// Between 0.1 s and 1 s of a particle's life its alpha goes from 1 to 0.9; from 0.5 s on,
		// its scale shrinks from 1 to 0.3.
		particleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(0.1f,
						lifetime, 1, 0.9f));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0.5f,
						lifetime, 1, 0.3f));
		particleSystem.setParticlesSpawnEnabled(false);
		return particleSystem;
	}

	@Override
	public void createScene() {
		// init runs first because it builds mHud and the bomb pool and reads the level type that
		// the rest of this method depends on.
		init();

		// The layers and the physics world are created before createBackground, because its floor
		// and walls attach to BackLayer and create bodies in mPhysicsWorld.
		BackLayer = new Entity();
		this.attachChild(BackLayer);
		FirstLayer = new Entity();
		this.attachChild(FirstLayer);
		LastLayer = new Entity();
		this.attachChild(LastLayer);

		moveR = new Rectangle(240, 400, 0, 0, vbom);
		BackLayer.attachChild(moveR);

		// 60 fixed steps per second and gravity of twice Earth's along negative y (about -19.6).
		// Sleeping is disabled, with 8 velocity iterations and 3 position iterations.
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0,
				-SensorManager.GRAVITY_EARTH * 2), false, 8, 3);

		createBackground();

		createHUD();

		initMUDPSystem();
		InitIce();
		// Publishes this scene and starts the achievement and background managers before GameWorld
		// is created and stored in Registry.
		loadRegistryInfo();
		mMyGameWorld = new GameWorld();
		registerUpdateHandler(mMyGameWorld);
		Registry.sGameWorld = mMyGameWorld;

		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);

		// Registered after GameWorld, so on each frame GameWorld updates before the physics step.
		registerUpdateHandler(mPhysicsWorld);

		if (resourcesManager.activity.DEBUG) {
			final DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld,
					vbom);
			this.attachChild(debugdraw);
		}
		mContactListener = new WorldContact(resourcesManager.activity);
		mPhysicsWorld.setContactListener(mContactListener);
		// Starts the pacing clock used by checkLevelByTime.
		mTime = System.currentTimeMillis();
		// deadMove starts off-screen at (1000, 1000) and stays there until a path moves it.
		deadMove = new Rectangle(1000, 1000, 0, 0, vbom);
		FirstLayer.attachChild(deadMove);
		// Either shows help and sets isHelped, or starts the Ready/Go sequence at once.
		checkWhetherFirstGame();
		registerUpdateHandler(new IUpdateHandler() {
			// Accumulators for the one-second and thirty-second ticks. They are fields of this
			// handler, so they keep their values between frames.
			float timePass = 0.0f;
			float checkLevelTime = 0.0f, updateBGTime = 0.0f;

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Runs once after checkWhetherFirstGame sets isHelped. The help button jumps to
				// the screen center, waits 0.5 s, slides back to its HUD corner at (34.5, 755.5)
				// in 0.5 s, and only then does BeginGame start play.
				if (isHelped) {
					helpButton
							.registerEntityModifier(new SequenceEntityModifier(
									new MoveModifier(0.01f, 240, 400, 240, 400),
									new DelayModifier(0.5f),
									new MoveModifier(
											0.5f,
											240,
											400,
											34.5f,
											755.5f,
											new IEntityModifierListener() {
												@Override
												public void onModifierStarted(
														IModifier<IEntity> arg0,
														IEntity arg1) {
												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> arg0,
														IEntity arg1) {
													BeginGame();
												}
											}, EaseLinear.getInstance())));
					// Cleared straight away so the animation is registered only once.
					isHelped = false;
				}

				// Nothing below runs until the Go animation marks GameWorld as started.
				if (mMyGameWorld != null && mMyGameWorld.isGameStart()) {
					// Moves one pixel per frame, so the scrolling speed follows the frame rate.
					moveR.setPosition(moveR.getX() + 1, moveR.getY());

					// Only trails that are currently spawning are moved onto deadMove, so each
					// active trail follows the path it is drawing.
					if (tailParticleSystem.isParticlesSpawnEnabled())
						tailParticleemitter.setCenter(deadMove.getX(),
								deadMove.getY());
					if (tailParticleSystem1.isParticlesSpawnEnabled())
						tailParticleemitter1.setCenter(deadMove.getX(),
								deadMove.getY());
					if (tailParticleSystem2.isParticlesSpawnEnabled())
						tailParticleemitter2.setCenter(deadMove.getX(),
								deadMove.getY());
					if (tailParticleSystem3.isParticlesSpawnEnabled())
						tailParticleemitter3.setCenter(deadMove.getX(),
								deadMove.getY());
					if (tailParticleSystem4.isParticlesSpawnEnabled())
						tailParticleemitter4.setCenter(deadMove.getX(),
								deadMove.getY());
					if (tailParticleSystem5.isParticlesSpawnEnabled())
						tailParticleemitter5.setCenter(deadMove.getX(),
								deadMove.getY());
					if (tailParticleSystem6.isParticlesSpawnEnabled())
						tailParticleemitter6.setCenter(deadMove.getX(),
								deadMove.getY());

					// isTimeGame is true only in the timed game, so the countdown runs only there.
					// The accumulator resets to zero instead of subtracting one second, so any
					// fraction past the second is dropped.
					if (isTimeGame) {
						timePass += pSecondsElapsed;
						if (timePass >= 1.0f) {
							updateTime(-1);
							timePass = 0.0f;
						}
					}

					// Level, pacing and bomb cleanup are checked once per second of scene time,
					// not on every frame.
					checkLevelTime += pSecondsElapsed;
					if (checkLevelTime >= 1.0f) {
						checkLevelStatus();
						checkLevelByTime();
						cleanBombEffect();
						checkLevelTime = 0.0f;
					}

					// The background changes at most every 30 seconds; if updateBgRegion picks the
					// current image, it does nothing.
					updateBGTime += pSecondsElapsed;
					if (updateBGTime >= 30.0f) {

						updateBgRegion();
						updateBGTime = 0.0f;
					}

				}

			}

			@Override
			public void reset() {
			}

		});

	}

	@Override
	public void onBackKeyPressed() {

		SceneManager.getInstance().showStopLayer(true);

	}

	@Override
	public SceneManager.SceneType getSceneType() {

		return null;
	}

	/**
	 * Saves preferences and moves the HUD out of view, because the HUD belongs to the camera
	 * rather than the scene. It also releases any chase entity and recenters the camera before
	 * switching to the menu.
	 */
	public void exitGameScene() {
		ResourcesManager.getInstance().activity.savePreferences();
		mHud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromToothScene(engine);
	}

	/**
	 * Saves first, then reloads the play scene.
	 */
	public void resetGame() {
		resourcesManager.activity.savePreferences();

		SceneManager.getInstance().loadToothScene(engine);
	}

	public void GameOver() {

		resourcesManager.activity.savePreferences();
	}

	/**
	 * Clean up before exit a scene 窗口关闭之前的清理
	 */
	@Override
	public void disposeScene() {

		// The world is unregistered from both the engine and the scene so no later step touches it
		// after it is disposed. It is then set to null, so a second call skips this block.
		if (mPhysicsWorld != null) {
			resourcesManager.engine
					.unregisterUpdateHandler(mPhysicsWorld);
			this.unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}

		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		dispose();
		System.gc();
	}

	// 创建HUD顶部
	private void createHUD() {

		// The achievement frame is attached first; its z-index of 999 and the sortChildren call at
		// the end of this method put it over the other HUD items.
		InitArchiveWindow();
		TopLanuch = new Sprite(240, 732, resourcesManager.TopLanuchRegion,
				vbom);
		mHud.attachChild(TopLanuch);
		// Timed game: a countdown from 60 with room for three digits. Otherwise: a level counter
		// starting at 1. Only the text for the chosen mode is created, so updateTime and
		// updateLevel depend on being called in the matching mode.
		if (levelNumber == 2) {
			scoreIcon = new Sprite(240, 776, resourcesManager.TimeIconRegion,
					vbom);
			mHud.attachChild(scoreIcon);
			isTimeMode = true;
			timeInt = 60;
			timeText = new Text(177, 28, resourcesManager.font, "60", 3, vbom);
			timeText.setHorizontalAlign(HorizontalAlign.CENTER);
			timeText.setText(String.valueOf(timeInt));
			scoreIcon.attachChild(timeText);
		} else {
			scoreIcon = new Sprite(240, 776,
					resourcesManager.ScoreIconRegion, vbom);
			mHud.attachChild(scoreIcon);
			level = 1;
			levelText = new Text(177, 28, resourcesManager.font, "1", 3, vbom);
			levelText.setHorizontalAlign(HorizontalAlign.CENTER);
			levelText.setText(String.valueOf(level));
			scoreIcon.attachChild(levelText);
		}

		score = 0;
		// Placed relative to the icon size, with room for ten characters; for example, a 400-wide
		// icon puts it at x = 308.
		scoreText = new Text(scoreIcon.getWidth() * 0.77f,
				scoreIcon.getHeight() * 0.58f, resourcesManager.font, "0", 10,
				vbom);
		scoreText.setHorizontalAlign(HorizontalAlign.CENTER);
		scoreText.setText(String.valueOf(score));
		scoreIcon.attachChild(scoreText);

		// The best score is read separately for each mode.
		if (isTimeMode())
			Bestscore = GameData.getInstance().getBestScore();
		else
			Bestscore = GameData.getInstance().getClassicbestScore();

		Sprite ArchiveButton = new Sprite(445.5f, 755.5f,
				resourcesManager.ArchiveButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Grows to 110% on press. On release it restores its size and opens the
				// achievement layer. Returning false leaves the event unconsumed.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}

				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SceneManager.getInstance().showArchiveLayer(true);
				}

				return false;
			}
		};
		mHud.attachChild(ArchiveButton);
		mHud.registerTouchArea(ArchiveButton);

		helpButton = new Sprite(34.5f, 755.5f,
				resourcesManager.helpButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Returns true only on release, after opening the help layer; press and move
				// events return false.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.05f);
				}

				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					SceneManager.getInstance().showHelpLayer(true);
				} else {
					return false;
				}

				return true;
			}
		};
		mHud.registerTouchArea(helpButton);
		mHud.attachChild(helpButton);

		camera.setHUD(mHud);
		mHud.sortChildren();

	}

	// 创建背景图,地面和左右边界
	private void createBackground() {

		ITextureRegion mB;
		// Level type 1 selects the main background; any other value selects the timed one.
		if (levelNumber == 1) {
			mB = resourcesManager.mGameBackgroundRegion;
		} else {
			mB = resourcesManager.BackgroundTimeRegion;
		}
		final Sprite backicon = new Sprite(240, 400, mB, vbom);
		FrontIcon = new AnimatedSprite(240, 470,
				resourcesManager.TopFlagTiled, vbom);

		// The scroll offset adds up each change in moveR's x. For example, moveR moving from 240
		// to 243 over three frames adds 3 to the parallax value.
		mParallaxBackground = new ParallaxBackground2d(0, 0, 0) {
			float parallaxValueOffset = 0;
			float cameraPreviousX = 0;

			@Override
			public void onUpdate(float pSecondsElapsed) {
				final float cameraCurrentX = moveR.getX();

				if (cameraPreviousX != cameraCurrentX) {
					this.parallaxValueOffset += (cameraCurrentX - cameraPreviousX);
				}

				this.setParallaxValue(this.parallaxValueOffset, 0);
				cameraPreviousX = cameraCurrentX;
				super.onUpdate(pSecondsElapsed);
			}
		};
		mParallaxBackground
				.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0,
						backicon, false, false));

		setBackground(mParallaxBackground);

		InitButton();
		InitBounds();
	}

	private void InitButton() {

		// Invisible static floor at y 55, sized from the button texture and tagged "ground" in its
		// user data map. The PhysicsConnector ties the sprite to the body's position and angle.
		final Sprite button = new Sprite(240, 55,
				resourcesManager.ButtonRegion, vbom);
		button.setVisible(false);
		BackLayer.attachChild(button);
		final HashMap<String, String> userData = new HashMap<String, String>();
		userData.put("type", "ground");
		final Body buttonBody = PhysicsFactory.createBoxBody(mPhysicsWorld,
				button, BodyDef.BodyType.StaticBody, BOX_FIXTURE_DEF);
		buttonBody.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(button,
				buttonBody, true, true));

	}

	/**
	 * Walls 20 wide, centered at x -10 and 490, so their inner faces sit at x 0 and 480; they span
	 * the full camera height. Both bodies share one user data map tagged "bounds".
	 */
	private void InitBounds() {

		// left

		final Rectangle l = new Rectangle(-10, 400, 20, ResourcesManager.CAMERA_HEIGHT, vbom);
		l.setVisible(false);
		BackLayer.attachChild(l);

		final HashMap<String, String> userData = new HashMap<String, String>();
		userData.put("type", "bounds");

		final Body boundB = PhysicsFactory.createBoxBody(mPhysicsWorld, l,
				BodyDef.BodyType.StaticBody, BOX_FIXTURE_DEF);
		boundB.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(l, boundB,
				true, true));

		// right
		final Rectangle r = new Rectangle(490, 400, 20, ResourcesManager.CAMERA_HEIGHT, vbom);
		r.setVisible(false);
		BackLayer.attachChild(r);

		final Body boundR = PhysicsFactory.createBoxBody(mPhysicsWorld, r,
				BodyDef.BodyType.StaticBody, BOX_FIXTURE_DEF);
		boundR.setUserData(userData);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(r, boundR,
				true, true));

	}

	/**
	 * Scene-level area touches are not handled; returning false lets other handlers see them.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Consumes every scene touch without acting on it.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return true;
	}

	/**
	 * A stored counter decides whether help is shown. At 0, help shows and 1 is stored; at 1, help
	 * shows again and 2 is stored; from 2 on, the game starts directly. When help is shown, the
	 * game begins later from the per-frame handler through isHelped.
	 */
	public void checkWhetherFirstGame() {
		int firstcheck = GameData.getInstance().getFirstGame();
		if (firstcheck <= 1) {
			isHelped = true;
			SceneManager.getInstance().showHelpLayer(true);
			GameData.getInstance().setFirstGame(++firstcheck);
		} else
			BeginGame();
	}

	// 读取TMX图原件到引擎
	public void LoadTMX() {

		// Chapter and level are set to 1 here, so the asset loaded is tmx/Chapter1/Level1.tmx.
		this.mChapter = 1;
		this.mLevel = 1;
		try {
			final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(),
					engine.getTextureManager(), vbom);
			this.mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter"
					+ this.mChapter + "/Level" + this.mLevel + ".tmx");

		} catch (final TMXLoadException tmxle) {
		}
		// The width and height of the first layer are used as the map size for every entity.
		float width = 0, height = 0;

		// 取第一个图层的大小作为地图大小
		for (final TMXLayer tmxLayer : this.mTMXTiledMap.getTMXLayers()) {
			if (width == 0 && height == 0) {
				width = tmxLayer.getWidth();
				height = tmxLayer.getHeight();
			}
			// Each layer is moved from the loader onto this scene with z-index 8.
			tmxLayer.detachSelf();
			this.attachChild(tmxLayer);
			tmxLayer.setZIndex(8);
		}

		// 根据对象组创建实体
		for (final TMXObjectGroup group : this.mTMXTiledMap.getTMXObjectGroups()) {
			for (final TMXObject object : group.getTMXObjects()) {
				// The entity type comes from the group's first property value and is replaced by
				// an object property named "type"; with neither, it stays empty.
				String type = "";
				if (group.getTMXObjectGroupProperties().size() > 0)
					type = group.getTMXObjectGroupProperties().get(0).getValue();
				final HashMap<String, String> properties = new HashMap<String, String>();
				final int size = object.getTMXObjectProperties().size();
				for (int i = 0; i < size; i++)
					properties.put(object.getTMXObjectProperties().get(i)
							.getName(), object.getTMXObjectProperties().get(i)
							.getValue());
				if (properties.containsKey("type"))
					type = properties.get("type");
				// All object properties are passed on as a name-to-value map, together with the
				// object's rectangle and the map size.
				Entities.addEntity(
						ResourcesManager.getInstance().activity, this,
						object.getX(), object.getY(), object.getWidth(),
						object.getHeight(), type, width, height, properties);

			}
		}

	}

	/**
	 * Pool of combo popups. When attached, each Text resets its look and plays an elastic rise
	 * from (180, 520) to (180, 600) over 1.6 s, then jumps off-screen in 0.1 s. These points are
	 * absolute, so the popup follows this path wherever the caller placed it.
	 */
	GenericPool<Text> MoneyTextPool = new GenericPool<Text>() {
		@Override
		protected Text onAllocatePoolItem() {
			return new Text(1000, -1000, resourcesManager.font, "", 20, vbom) {

				Text thisText = this;
				boolean isEnded = false;

				@Override
				public void onAttached() {

					isEnded = false;
					this.setVisible(true);
					this.setAlpha(1);
					this.setScale(1.2f);
					this.clearEntityModifiers();
					this.registerEntityModifier(new SequenceEntityModifier(
							new IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> arg0, IEntity arg1) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> arg0, IEntity arg1) {
									// Only flags the end; detaching is left to the next update.
									isEnded = true;
								}
							}, new MoveModifier(1.6f, 180, 520, 180, 600,
									EaseElasticOut.getInstance()),
							new MoveModifier(0.1f, 180, -100, 180, -200,
									EaseStrongIn.getInstance())));
				}

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					// Detaching and recycling are posted to the update thread so the child list is
					// not changed while it is being updated. The Text is hidden at once so it does
					// not show in the meantime.
					if (isEnded) {
						this.setVisible(false);
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								thisText.detachSelf();

								MoneyTextPool.recyclePoolItem(thisText);
							}
						});
					}
				}
			};
		}
	};

	/**
	 * Same life cycle as MoneyTextPool, but it starts at 1.5 scale and rises from (300, 300) to
	 * (300, 380); addBonus uses it.
	 */
	GenericPool<Text> BounceTextPool = new GenericPool<Text>() {
		@Override
		protected Text onAllocatePoolItem() {
			return new Text(1000, -1000, resourcesManager.font, "", 20, vbom) {

				Text thisText = this;
				boolean isEnded = false;

				@Override
				public void onAttached() {

					isEnded = false;
					this.setVisible(true);
					this.setAlpha(1);
					this.setScale(1.5f);
					this.clearEntityModifiers();
					this.registerEntityModifier(new SequenceEntityModifier(
							new IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> arg0, IEntity arg1) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> arg0, IEntity arg1) {
									isEnded = true;
								}
							}, new MoveModifier(1.6f, 300, 300, 300, 380,
									EaseElasticOut.getInstance()),
							new MoveModifier(0.1f, 300, -100, 300, -200,
									EaseStrongIn.getInstance())));
				}

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					if (isEnded) {
						this.setVisible(false);
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								thisText.detachSelf();

								BounceTextPool.recyclePoolItem(thisText);
							}
						});
					}
				}
			};
		}
	};

	/**
	 * Same life cycle again, rising from (300, 600) to (300, 680); addLevel uses it.
	 */
	GenericPool<Text> LevelTextPool = new GenericPool<Text>() {
		@Override
		protected Text onAllocatePoolItem() {
			return new Text(1000, -1000, resourcesManager.font, "", 20, vbom) {

				Text thisText = this;
				boolean isEnded = false;

				@Override
				public void onAttached() {

					isEnded = false;
					this.setVisible(true);
					this.setAlpha(1);
					this.setScale(1.5f);
					this.clearEntityModifiers();
					this.registerEntityModifier(new SequenceEntityModifier(
							new IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> arg0, IEntity arg1) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> arg0, IEntity arg1) {
									isEnded = true;
								}
							}, new MoveModifier(1.6f, 300, 600, 300, 680,
									EaseElasticOut.getInstance()),
							new MoveModifier(0.1f, 300, -100, 300, -200,
									EaseStrongIn.getInstance())));
				}

				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					if (isEnded) {
						this.setVisible(false);
						engine.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								thisText.detachSelf();

								LevelTextPool.recyclePoolItem(thisText);
							}
						});
					}
				}
			};
		}
	};

	/**
	 * Only shows a combo popup; score is not changed here. The number shown is pMoney squared
	 * times both factors. For example, pMoney 3, factor2 2 and factor4 1 give "Combo x3" and
	 * "+18". Color values above 4 show red; the rest show blue.
	 */
	public void addMoneyToScoreCard(final int pMoney, final float x,
			final float y, int color, int factor2, int factor4) {

		final Text MoneyPopup = MoneyTextPool.obtainPoolItem();
		if (color > 4)
			MoneyPopup.setColor(Color.RED);
		else
			MoneyPopup.setColor(Color.BLUE);
		MoneyPopup.setText("Combo x" + String.valueOf(pMoney) + "\n+"
				+ String.valueOf(pMoney * pMoney * factor2 * factor4));
		MoneyPopup.setHorizontalAlign(HorizontalAlign.CENTER);
		MoneyPopup.setPosition(x, y);
		mHud.attachChild(MoneyPopup);
	}

	/**
	 * Shows a red "Level Up" popup from LevelTextPool; updateLevel calls it when the level label
	 * starts growing.
	 */
	public void addLevel(final float x, final float y, int color) {

		final Text MoneyPopup = LevelTextPool.obtainPoolItem();
		MoneyPopup.setColor(Color.RED);
		MoneyPopup.setText("Level Up");
		MoneyPopup.setHorizontalAlign(HorizontalAlign.CENTER);
		MoneyPopup.setPosition(x, y);
		mHud.attachChild(MoneyPopup);
	}

	public void addBonus(final float x, final float y, int combo) {

		final Text MoneyPopup = BounceTextPool.obtainPoolItem();

		// MathUtils.random with ints includes both ends, so 5 to 9 out of 0 to 9 gives orange with
		// the first bounce sound about half the time; otherwise red with the second sound.
		if (MathUtils.random(0, 9) > 4) {
			MoneyPopup.setColor(0.99f, 0.6f, 0.1f);
			SFXManager.playBounce(1, 1);
		} else {
			MoneyPopup.setColor(Color.RED);
			SFXManager.playBounce2(1, 1);
		}

		// Combo 4 adds 15 to 25 points and combo 5 adds 30 to 40. Any other combo, including
		// values below 4, adds 50 to combo+50; for example, combo 8 gives 50 to 58. The bonus
		// reaches score through updateScore.
		switch (combo) {

		case 4:
			bonusInt = MathUtils.random(15, 25);
			MoneyPopup.setText("Nice!\nBonus+" + String.valueOf(bonusInt));
			updateScore(bonusInt);
			break;

		case 5:
			bonusInt = MathUtils.random(30, 40);
			MoneyPopup.setText("Great!\nBonus+" + String.valueOf(bonusInt));
			updateScore(bonusInt);
			break;
		default:
			bonusInt = MathUtils.random(50, combo + 50);
			MoneyPopup.setText("Awesome!\nBonus+" + String.valueOf(bonusInt));
			updateScore(bonusInt);
			break;

		}

		MoneyPopup.setHorizontalAlign(HorizontalAlign.CENTER);
		MoneyPopup.setPosition(x, y);
		mHud.attachChild(MoneyPopup);
	}

	// 注册全局信息
	private void loadRegistryInfo() {
		// Achievements are created before the background manager starts, because its task saves
		// them.
		Registry.sGameScene = this;
		loadArchiveManager();
		loadBackgroundManager();
	}

	private void loadBackgroundManager() {
		// The interval task is constructed with 2; each time it is due, it saves the player
		// achievements.
		Registry.sBackgroundManager = new BackgroundManager();
		Registry.sBackgroundManager
				.addTask(new BackgroundManagerIntervalTask(2) {
					@Override
					public void onTaskDue(float pSecondsElapsed) {
						Registry.sPlayerAchievements.save();
					}
				});
		Registry.sBackgroundManager.start();

	}

	private void loadArchiveManager() {
		Registry.sPlayerAchievements = new PlayerAchievements();
		// The storage connector is created only once and kept in Registry across scenes, while
		// achievements are rebuilt every time and then synced.
		if (Registry.sPlayerStorageConnector == null) {
			Registry.sPlayerStorageConnector = new PlayerStorageConnector(
					resourcesManager.activity);
		}
		Registry.sPlayerAchievements.sync();

	}

	public void UseSystemNotification() {
		userNotifyShort("Achievement unlocked \"God Like\" congratulations!! Additional 10  GamePoints earned!!");

	}

	public void userNotifyShort(final String str) {

		// Toasts must be shown on the UI thread, while game code runs on the update thread.
		resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(resourcesManager.activity, str,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void InitArchiveWindow() {
		// Parked off-screen at (1000, 1000) until showArchive slides it in.
		archiveFrame = new Sprite(1000, 1000,
				resourcesManager.ArchiveLayerFrameRegion, vbom);
		archiveFrame.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL11.GL_ONE_MINUS_SRC_ALPHA);
		archiveFrame.setZIndex(999);
		mHud.attachChild(archiveFrame);

		// image
		archiveIcon = new AnimatedSprite(34, 33,
				resourcesManager.ArchiveItemsTiled, vbom);
		archiveIcon.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL11.GL_ONE_MINUS_SRC_ALPHA);
		archiveFrame.attachChild(archiveIcon);

		// title

		final Text archiveTitle = new Text(
				archiveFrame.getWidth() * 0.5f,
				archiveFrame.getHeight() * 0.75f,
				ResourcesManager.getInstance().fontArchive, "Achievement Unlock",
				ResourcesManager.getInstance().vbom);
		archiveTitle.setHorizontalAlign(HorizontalAlign.CENTER);
		archiveTitle.setColor(0.31f, 0.32f, 0.29f);
		archiveTitle.setScale(0.8f);
		archiveFrame.attachChild(archiveTitle);

		// content
		archiveText = new Text(archiveFrame.getWidth() * 0.5f,
				archiveFrame.getHeight() * 0.42f,
				ResourcesManager.getInstance().fontArchive, "", 100,
				ResourcesManager.getInstance().vbom);
		archiveText.setHorizontalAlign(HorizontalAlign.CENTER);
		archiveText.setColor(Color.BLUE);
		archiveText.setScale(0.7f);

		// Message text wraps by words at 240 px and holds up to 100 characters.
		archiveText.setAutoWrap(AutoWrap.WORDS);
		archiveText.setAutoWrapWidth(240);
		archiveFrame.attachChild(archiveText);

	}

	/**
	 * Picks the icon tile and sets the message, then slides the frame in from x -160 to 115 at y
	 * 650 over 0.5 s, holds it 2 s, and slides it out in 0.4 s. Clearing modifiers first makes a
	 * new achievement restart from the left instead of mixing with one still on screen.
	 */
	public void showArchive(int archiveType, String str) {
		archiveIcon.setCurrentTileIndex(archiveType);
		archiveText.setText(str);
		archiveFrame.clearEntityModifiers();
		archiveFrame.registerEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.01f, 1, 1), new MoveModifier(0.5f, -160,
						650, 115, 650, EaseSineInOut.getInstance()),
				new DelayModifier(2), new MoveModifier(0.4f, 115, 650, -160,
						650, EaseLinear.getInstance())
				));

	}

	/**
	 * Ready waits 0.5 s, slides to (240, 625) in 0.7 s, stays 0.4 s and is parked off-screen: 1.6
	 * s in all. Go appears at 1.61 s, just as Ready leaves, grows from 0.4 to 1.2 scale while
	 * fading out over 0.8 s, and is then parked.
	 */
	private void BeginGame() {

		final Sprite ReadyIcon = new Sprite(-250, 240,
				resourcesManager.ReadyRegion, vbom);
		ReadyIcon.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL11.GL_ONE_MINUS_SRC_ALPHA);
		ReadyIcon.setZIndex(999);
		mHud.attachChild(ReadyIcon);
		final IEntityModifier ReadyModifier = new SequenceEntityModifier(
				new DelayModifier(0.5f), new MoveModifier(0.7f, -100, 625, 240,
						625, EaseStrongOut.getInstance()),
				new DelayModifier(0.4f), new MoveModifier(0.01f, 1000, -100,
						1000, -100));
		ReadyIcon.registerEntityModifier(ReadyModifier);

		final Sprite GoIcon = new Sprite(1000, -100,
				resourcesManager.GoRegion, vbom);
		GoIcon.setBlendFunction(GL10.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		GoIcon.setZIndex(999);
		mHud.attachChild(GoIcon);

		final IEntityModifier GoMoifier = new SequenceEntityModifier(
				new DelayModifier(1.61f), new MoveModifier(0.01f, 240, 625,
						240, 625), new ParallelEntityModifier(
						new ScaleModifier(0.8f, 0.4f, 1.2f,
								EaseStrongOut.getInstance()),
						new AlphaModifier(0.8f, 1.0f, 0.0f)),
				new MoveModifier(0.01f, 1000, -100, 1000, -100));

		// The listener is on the whole Go sequence, so play starts about 2.42 s after this call
		// (1.61 + 0.8 + 0.01). The countdown starts only in the timed game.
		final IEntityModifierListener GoListener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier,
					final IEntity pEntity) {

			}

			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier,
					final IEntity pEntity) {
				mMyGameWorld.setGameStart(true);
				if (levelNumber == 2)
					isTimeGame = true;
			}
		};
		GoMoifier.addModifierListener(GoListener);

		GoIcon.registerEntityModifier(GoMoifier);

	}

	/**
	 * Changes the seconds left by paddingScore (-1 on each tick). The label updates when the 0.2 s
	 * scale-up ends. At zero or below, the options layer is shown. Relies on timeText, which
	 * exists only in the timed game.
	 */
	public void updateTime(final int paddingScore) {
		timeInt += paddingScore;
		timeText.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.2f, 1.0f, 1.05f,
						new IEntityModifierListener() {
							@Override
							public void onModifierStarted(
									IModifier<IEntity> arg0, IEntity arg1) {
							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> arg0, IEntity arg1) {
								timeText.setText(String.valueOf(timeInt));
							}
						}), new ScaleModifier(0.2f, 1.05f, 1.0f)));

		if (timeInt <= 0) {
			SceneManager.getInstance().showOptionsLayer(true);
		}

	}

	// 计算当前分数
	public void updateScore(final int paddingScore) {
		// score changes at once, and the label catches up when the 0.2 s grow ends, so getScore
		// can be ahead of what is displayed.
		score += paddingScore;
		scoreText.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.2f, 1.0f, 1.05f,
						new IEntityModifierListener() {
							@Override
							public void onModifierStarted(
									IModifier<IEntity> arg0, IEntity arg1) {
							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> arg0, IEntity arg1) {
								scoreText.setText(String.valueOf(score));
							}
						}), new ScaleModifier(0.2f, 1.05f, 1.0f)));

	}

	// 计算当前级别
	public void updateLevel() {

		// Runs only in the classic game, where levelText exists. It plays the level-up sound,
		// passes the new level to EnemyManager, and shows the "Level Up" popup as the label starts
		// growing.
		if (!isTimeMode) {
			level++;
			SFXManager.playLevelUp(1, 1);
			EnemyManager.getInstance().UpdateLanucherTimes(level);
			levelText.registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.2f, 1.0f, 1.05f,
							new IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> arg0, IEntity arg1) {
									addLevel(200, 700,
											MathUtils.random(0, 5));
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> arg0, IEntity arg1) {
									levelText.setText(String.valueOf(level));
								}
							}), new ScaleModifier(0.2f, 1.05f, 1.0f)));
		}
	}

	public void checkLevelStatus() {
		// Target level is score divided by level+99, in integer math. For example, with level 1
		// and score 500: 500/100 = 5, so updateLevel runs once (level is briefly 2, the value
		// passed to EnemyManager), then level becomes 5, which the label shows when its animation
		// ends. Several levels gained at once still give one effect.
		final int levelPadding = score / (level + 100 - 1);
		if (level < levelPadding) {
			updateLevel();
			level = levelPadding;
		}
	}

	public void checkLevelByTime() {
		if (isTimeMode) {

			// Called once per second, so the 1500 ms gap is met on every second call: at 1000 ms
			// nothing happens, and at 2000 ms it fires and resets the clock. The classic game
			// waits until level is above 15.
			if (System.currentTimeMillis() - mTime >= 1500) {
				EnemyManager.getInstance().UpdateLanucherTimes(44);
				mTime = System.currentTimeMillis();
			}
		} else {
			if (System.currentTimeMillis() - mTime >= 1500 && level > 15) {
				EnemyManager.getInstance().UpdateLanucherTimes(44);
				mTime = System.currentTimeMillis();
			}
		}
	}

	private void initMUDPSystem() {

		// The emitter moves on each update to x -10 and a random y from 10 to 750, so mud enters
		// from the left edge at 2 to 4 particles per second, at most 15 at once.
		ppe = new PointParticleEmitter(400, 240) {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);

				this.setCenter(-10, MathUtils.random(10, 750));
			}

		};
		particleSystem = new SpriteParticleSystem(ppe, 2f, 4f, 15,
				resourcesManager.mudRegion, vbom);
		particleSystem
				.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(
						GL10.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA));

		// Particles fly right at 10 to 300 px/s with vertical speed from -70 to 80.
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						10, 300, -70, 80));
		particleSystem
				.addParticleInitializer(new AlphaParticleInitializer<Sprite>(1f));
		// The random color is chosen once, when this initializer is built, so every particle in
		// this scene shares it.
		particleSystem
				.addParticleInitializer(new ColorParticleInitializer<Sprite>(
						MathUtils.random(0, 255) / 255f,
						MathUtils.random(0, 255) / 255f,
						MathUtils.random(0, 255) / 255f));
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						2f, 4f));
		// Over the first 3 s, alpha goes from 0.9 to 0.4 and scale from 1 to 0.7; particles live 2
		// to 4 s.
		particleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(0.0f,
						3.0f, 0.9f, 0.4f));
		particleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(0.0f,
						3.0f, 1.0f, 0.7f));
		particleSystem.setZIndex(999);
		BackLayer.attachChild(particleSystem);
		particleSystem.setParticlesSpawnEnabled(true);

	}

	public void createDeadEffect(final float[] x, final float[] y,
			final int color) {
		float pathTime;

		// x and y are path points paired by index, and the duration depends on how many there are:
		// more than 4 points take 0.7 s, 3 or 4 take 0.4 s, and fewer take 0.2 s.
		if (x.length > 4)
			pathTime = 0.7f;
		else if (x.length > 2)
			pathTime = 0.4f;
		else
			pathTime = 0.2f;

		final PathModifier.Path path = new PathModifier.Path(x, y);

		deadMove.registerEntityModifier(new PathModifier(pathTime, path,
				new IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							final IModifier<IEntity> pModifier,
							final IEntity pEntity) {
						// Color 0 to 6 selects the trail that spawns only while deadMove travels;
						// any other color moves the marker without a trail.
						switch (color) {
						case 0:
							tailParticleSystem.setParticlesSpawnEnabled(true);
							break;
						case 1:
							tailParticleSystem1.setParticlesSpawnEnabled(true);
							break;
						case 2:
							tailParticleSystem2.setParticlesSpawnEnabled(true);
							break;
						case 3:
							tailParticleSystem3.setParticlesSpawnEnabled(true);
							break;
						case 4:
							tailParticleSystem4.setParticlesSpawnEnabled(true);
							break;
						case 5:
							tailParticleSystem5.setParticlesSpawnEnabled(true);
							break;
						case 6:
							tailParticleSystem6.setParticlesSpawnEnabled(true);
							break;
						default:
							break;

						}
					}

					@Override
					public void onModifierFinished(
							final IModifier<IEntity> pModifier,
							final IEntity pEntity) {
						switch (color) {
						case 0:
							tailParticleSystem.setParticlesSpawnEnabled(false);
							break;
						case 1:
							tailParticleSystem1.setParticlesSpawnEnabled(false);
							break;
						case 2:
							tailParticleSystem2.setParticlesSpawnEnabled(false);
							break;
						case 3:
							tailParticleSystem3.setParticlesSpawnEnabled(false);
							break;
						case 4:
							tailParticleSystem4.setParticlesSpawnEnabled(false);
							break;
						case 5:
							tailParticleSystem5.setParticlesSpawnEnabled(false);
							break;
						case 6:
							tailParticleSystem6.setParticlesSpawnEnabled(false);
							break;
						default:
							break;
						}
					}
				}));

	}

	/**
	 * Hidden overlay; z-index 9999 and the sort put it above the rest of LastLayer.
	 */
	public void InitIce() {
		IceFron = new Sprite(240, 400, resourcesManager.icefrontRegion, vbom);
		IceFron.setZIndex(9999);
		LastLayer.attachChild(IceFron);
		IceFron.setVisible(false);
		LastLayer.sortChildren();
	}

	public void showIce() {

		// Ignored while slow motion is already on. Otherwise the overlay grows from 0 to 1 in 0.3
		// s, holds 2 s and shrinks in 0.1 s, and then slow motion ends. IceFron is under the
		// scene, so its modifiers get the halved time: 2.4 s of animation takes about 4.8 s of
		// real time.
		if (!isSlowMotionActive) {
			IceFron.registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.3f, 0.0f, 1.0f,
							new IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> arg0, IEntity arg1) {
									IceFron.setVisible(true);
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> arg0, IEntity arg1) {
								}
							}, EaseStrongOut.getInstance()),
					new DelayModifier(2), new ScaleModifier(0.1f, 1.0f, 0.0f,
							new IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> arg0, IEntity arg1) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> arg0, IEntity arg1) {
									isSlowMotionActive = false;
								}
							})));

			isSlowMotionActive = true;
		}
	}

	public void createBombEffect(float x, float y) {
		// Takes a bomb sprite from the pool at (x, y) and plays its frames once at 100 ms each.
		// When it finishes, the sprite moves to y -1000, which is the mark cleanBombEffect looks
		// for.
		final AnimatedSprite boom = bombPool.obtainSprite(x, y);
		mBoombs.add(boom);
		boom.animate(100, false, new AnimatedSprite.IAnimationListener() {
			@Override
			public void onAnimationFinished(
					final AnimatedSprite pAnimatedSprite) {
				pAnimatedSprite.setPosition(100, -1000);

			}

			@Override
			public void onAnimationFrameChanged(
					final AnimatedSprite pAnimatedSprite,
					final int pOldFrameIndex, final int pNewFrameIndex) {
			}

			@Override
			public void onAnimationLoopFinished(
					final AnimatedSprite pAnimatedSprite,
					final int pRemainingLoopCount, final int pInitialLoopCount) {
			}

			@Override
			public void onAnimationStarted(
					final AnimatedSprite pAnimatedSprite, final int pInitialLoopCount) {
			}
		});
	}

	public void cleanBombEffect() {

		// Posted to the update thread so the list and pool change between updates. The loop walks
		// from the end so a removal does not skip the next element, and only sprites below y -100,
		// those whose animation has finished, are recycled.
		resourcesManager.engine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				if (mBoombs.size() == 0)
					return;
				else {
					for (int i = mBoombs.size() - 1; i >= 0; i--) {
						AnimatedSprite boom = mBoombs.get(i);
						if (boom.getY() < -100) {
							mBoombs.remove(boom);
							bombPool.recyclePoolItem(boom);
						}
					}
				}

			}
		});

	}

	public int getScore() {
		return score;
	}

	public int getLevel() {
		return level;
	}

	public boolean isTimeMode() {
		return isTimeMode;
	}

	public Sprite getTopLanuch() {
		return TopLanuch;
	}

	public void updateBgRegion() {

		// Called every 30 seconds from the per-frame handler. Picks 1 to 4, both ends included. If
		// the pick differs from the current image, it refills the shared background atlas at (0,
		// 0) with back2, back3 or back4, or with back.png for 1.
		resourcesManager.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				backpadding = MathUtils.random(1, 4);
				if (backNo != backpadding) {
					backNo = backpadding;
					switch (backNo) {
					case 2:
						BitmapTextureAtlasTextureRegionFactory
								.setAssetBasePath("gfx/main/");
						resourcesManager.GameBackgroundTextureAtlas
								.clearTextureAtlasSources();
						BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(
										resourcesManager.GameBackgroundTextureAtlas,
										resourcesManager.activity, "back2.png",
										0, 0);
						break;
					case 3:
						BitmapTextureAtlasTextureRegionFactory
								.setAssetBasePath("gfx/main/");
						resourcesManager.GameBackgroundTextureAtlas
								.clearTextureAtlasSources();
						BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(
										resourcesManager.GameBackgroundTextureAtlas,
										resourcesManager.activity, "back3.png",
										0, 0);
						break;
					case 4:
						BitmapTextureAtlasTextureRegionFactory
								.setAssetBasePath("gfx/main/");
						resourcesManager.GameBackgroundTextureAtlas
								.clearTextureAtlasSources();
						BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(
										resourcesManager.GameBackgroundTextureAtlas,
										resourcesManager.activity, "back4.png",
										0, 0);
						break;
					default:
						BitmapTextureAtlasTextureRegionFactory
								.setAssetBasePath("gfx/main/");
						resourcesManager.GameBackgroundTextureAtlas
								.clearTextureAtlasSources();
						BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(
										resourcesManager.GameBackgroundTextureAtlas,
										resourcesManager.activity, "back.png",
										0, 0);
						break;
					}

				}
			}
		});

	}

}
