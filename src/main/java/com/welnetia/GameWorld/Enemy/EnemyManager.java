/*
 * Spawns, tracks and removes the falling fruit sprites and tool items of the game scene, and
 * scores chains of touched fruit. One shared instance holds a pool per sprite type; createEnemy
 * takes sprites from those pools into the live list, and cleanEnemy returns them once they are
 * touched and have fallen below the screen. Init must run first, since it builds the pools and
 * lists and sets spawn intervals by mode. Update is then driven once per frame: its three timers
 * spawn sprites, its two-second timer starts cleanup, and it refreshes dark overlays on sprites.
 * RemoveTouchedEnemy, RemoveIce and AddTime shrink touched sprites and park their bodies so
 * cleanup can free them.
 */
package com.welnetia.GameWorld.Enemy;

import com.badlogic.gdx.math.Vector2;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.tiledmap.EnemyPool;
import com.zenderen.activscb.Registry;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class EnemyManager implements IEnemyManager {

	/**
	 * Single shared instance; getInstance always returns it, so every caller sees the same pools,
	 * lists and timers.
	 */
	private static final EnemyManager INSTANCE = new EnemyManager();
	/**
	 * One pool per sprite type; cleanEnemy must recycle each sprite into the same pool createEnemy
	 * took it from, chosen by its type code.
	 */
	private EnemyPool greenPool;
	private EnemyPool redPool;
	private EnemyPool bluePool;
	private EnemyPool yellowPool;
	private EnemyPool whitePool;
	private EnemyPool orangePool;
	private EnemyPool bombPool;
	private EnemyPool x2Pool;
	private EnemyPool x4Pool;
	private EnemyPool icePool;
	private EnemyPool stonePool;
	private EnemyPool timePool;
	private EnemyPool ziPool;
	/**
	 * Live sprites in play, added by createEnemy and removed only by cleanEnemy.
	 */
	private ArrayList<EnemySprite> mEnemys;
	/**
	 * Current chain of touched sprites; RemoveTouchedEnemy scores it and then empties it.
	 */
	private ArrayList<EnemySprite> mTouchedEnemy;

	/**
	 * Seconds since the last cleanup pass; Update runs cleanEnemy each time it reaches 2.
	 */
	private float cleanTime;
	/**
	 * Score multipliers set by setX2 and setX4; they start at 1 and RemoveTouchedEnemy sets them
	 * back to 1 after each chain, so a multiplier counts for one chain only.
	 */
	private int factor2;
	private int factor4;
	// 普通怪物出生时间
	private float lanucherTime;
	private float lanucherPadding;
	// 工具出生时间
	private float lanucherTime2Tool;
	private float lanucherPadding2Tool;
	// 普通水果怪物出生时间
	private float lanucherTime3;
	private float lanucherPadding3;

	public static EnemyManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Must run before Update or createEnemy, because those use the pools and lists built here. The
	 * padding accumulators are not zeroed here, so leftover seconds on the shared instance carry
	 * into the next run.
	 */
	public void Init() {
		// -----Pool,加入池子-----//
		getInstance().greenPool = new EnemyPool(
				ResourcesManager.getInstance().GreenRegion,
				Registry.sGameScene);
		getInstance().redPool = new EnemyPool(
				ResourcesManager.getInstance().RedRegion, Registry.sGameScene);
		getInstance().bluePool = new EnemyPool(
				ResourcesManager.getInstance().BlueRegion, Registry.sGameScene);
		getInstance().yellowPool = new EnemyPool(
				ResourcesManager.getInstance().YellowRegion,
				Registry.sGameScene);
		getInstance().whitePool = new EnemyPool(
				ResourcesManager.getInstance().WhiteRegion, Registry.sGameScene);
		getInstance().orangePool = new EnemyPool(
				ResourcesManager.getInstance().OrangeRegion,
				Registry.sGameScene);
		getInstance().ziPool = new EnemyPool(
				ResourcesManager.getInstance().ZiRegion, Registry.sGameScene);
		getInstance().x2Pool = new EnemyPool(ResourcesManager.getInstance().x2Region,
				Registry.sGameScene);
		getInstance().x4Pool = new EnemyPool(ResourcesManager.getInstance().x4Region,
				Registry.sGameScene);
		getInstance().icePool = new EnemyPool(
				ResourcesManager.getInstance().iceRegion, Registry.sGameScene);
		getInstance().stonePool = new EnemyPool(
				ResourcesManager.getInstance().StoneRegion,
				Registry.sGameScene);
		getInstance().bombPool = new EnemyPool(
				ResourcesManager.getInstance().bombRegion, Registry.sGameScene);
		getInstance().timePool = new EnemyPool(
				ResourcesManager.getInstance().timeRegion, Registry.sGameScene);
		getInstance().mEnemys = new ArrayList<EnemySprite>();
		getInstance().mTouchedEnemy = new ArrayList<EnemySprite>();
		getInstance().factor2 = 1;
		getInstance().factor4 = 1;

		// Time mode spawns faster from the start: fruit every 0.75 s, extra fruit every 2.7 s and
		// tools every 3 s, against 0.8, 3.6 and 6 s otherwise.
		if (Registry.sGameScene.isTimeMode()) {
			lanucherTime = 0.75f;
			lanucherTime3 = 2.7f;
			lanucherTime2Tool = 3;
		} else {
			lanucherTime = 0.8f;
			lanucherTime3 = 3.6f;
			lanucherTime2Tool = 6;
		}
	}

	@Override
	public void Update(float pSecond) {
		int v;
		lanucherPadding += pSecond;
		if (lanucherPadding >= lanucherTime) {
			// Spawn x falls between 50 and 430, and y is the camera height, so sprites start at
			// the top edge.
			float lanucherX = MathUtils.random(50, 430);
			float scale = MathUtils.random(0.75f, 0.95f);
			// The range of fruit types grows with level outside time mode: types 0 to 2 below
			// level 5, 0 to 4 for levels 5 to 24, and all seven from level 25. Time mode always
			// draws from 0 to 6.
			v = 0;
			if (Registry.sGameScene.isTimeMode()) {
				v = MathUtils.random(0, 6);
			} else {
				if (Registry.sGameScene.getLevel() < 5) {
					v = MathUtils.random(0, 2);
				}
				if (Registry.sGameScene.getLevel() >= 5
						&& Registry.sGameScene.getLevel() < 25) {
					v = MathUtils.random(0, 4);
				}
				if (Registry.sGameScene.getLevel() >= 25) {
					v = MathUtils.random(0, 6);
				}
			}
			createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, v, scale);
			lanucherPadding = 0;
		}
		// A second fruit timer with the same type rules, so two fruits can spawn in one frame when
		// both timers fire.
		lanucherPadding3 += pSecond;
		if (lanucherPadding3 >= lanucherTime3) {
			float lanucherX = MathUtils.random(50, 430);
			float scale = MathUtils.random(0.75f, 0.95f);
			v = 0;
			if (Registry.sGameScene.isTimeMode()) {
				v = MathUtils.random(0, 6);
			} else {
				if (Registry.sGameScene.getLevel() < 5) {
					v = MathUtils.random(0, 2);
				}
				if (Registry.sGameScene.getLevel() >= 5
						&& Registry.sGameScene.getLevel() < 25) {
					v = MathUtils.random(0, 4);
				}
				if (Registry.sGameScene.getLevel() >= 25) {
					v = MathUtils.random(0, 6);
				}
			}
			createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, v, scale);
			lanucherPadding3 = 0;
		}
		lanucherPadding2Tool += pSecond;
		if (lanucherPadding2Tool >= lanucherTime2Tool) {
			float lanucherX = MathUtils.random(50, 430);
			float scale = MathUtils.random(0.65f, 0.95f);
			// One roll from 0 to 50 picks the tool. In time mode, below 7 gives type 22, 7 to 8
			// gives 55, 20 to 28 gives 66, 31 to 33 gives 77, 36 to 38 gives 88, and above 44
			// gives 44; any other roll spawns nothing. For example, a roll of 15 spawns no tool.
			v = MathUtils.random(0, 50);
			if (Registry.sGameScene.isTimeMode()) {
				// In time mode this sound plays on every tool tick, whether or not the roll spawns
				// a tool.
				SFXManager.playTool(1, 1);
				if (v < 7) {
					createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 22, scale);
				}
				if (v > 6 && v < 9) {
					createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 55, scale);
				}
				if (v >= 20 && v <= 28) {
					createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 66, scale);
				}
				if (v > 30 && v < 34) {
					createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 77, scale);
				}
				if (v > 35 && v < 39) {
					createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 88, scale);
				}
				if (v > 44) {
					createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 44, scale);
				}
				lanucherPadding2Tool = 0;
			} else {
				// Outside time mode tools appear only above level 7, with the same roll bands
				// minus type 88.
				if (Registry.sGameScene.getLevel() > 7) {
					if (v < 7) {
						createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 22, scale);
					}
					if (v > 6 && v < 9) {
						createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 55, scale);
					}
					if (v >= 20 && v <= 28) {
						createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 66, scale);
					}
					if (v > 30 && v < 34) {
						createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 77, scale);
					}
					if (v > 44) {
						createEnemy(lanucherX, ResourcesManager.CAMERA_HEIGHT, 44, scale);
					}
				}
				lanucherPadding2Tool = 0;
			}
			lanucherPadding2Tool = 0;
		}
		cleanTime += pSecond;
		if (cleanTime >= 2) {
			cleanEnemy();
			cleanTime = 0;
		}

		// While a chain is being touched, a sprite gets its dark overlay when its type differs
		// from the touched type. Types 22, 44, 55, 66 and 77 are never darkened. When nothing is
		// touched, every overlay is hidden.
		for (int i = 0; i < mEnemys.size(); i++) {
			EnemySprite enemySprite = mEnemys.get(i);
			if (Registry.sGameWorld.isTouched()) {
				if ((enemySprite.getmType() != Registry.sGameWorld
						.getTouchedType())
						&& enemySprite.getmType() != 22
						&& enemySprite.getmType() != 44
						&& enemySprite.getmType() != 55
						&& enemySprite.getmType() != 66
						&& enemySprite.getmType() != 77) {
					enemySprite.getDarkIcon().setVisible(true);
				} else {
					enemySprite.getDarkIcon().setVisible(false);
				}
			} else {
				enemySprite.getDarkIcon().setVisible(false);
			}

		}

	}

	@Override
	public void createEnemy(float x, float y, int pType, float scale) {
		Registry.sGameScene.getTopLanuch().clearEntityModifiers();
		Registry.sGameScene.getTopLanuch().registerEntityModifier(
				new MoveModifier(0.25f, Registry.sGameScene.getTopLanuch()
						.getX(), Registry.sGameScene.getTopLanuch().getY(), x,
						Registry.sGameScene.getTopLanuch().getY(),
						EaseStrongOut.getInstance()));
		switch (pType) {
		// ----------------出现普通怪物-------------//
		case 0:
			// The pool gives a sprite placed at (x, y); Init then applies the scale and stores the
			// type code that cleanup and overlay checks read.
			EnemySprite enemySprite = getInstance().greenPool
					.obtainSprite(x, y);
			enemySprite.Init(scale, 0);
			mEnemys.add(enemySprite);
			break;
		// ----------------出现普通怪物-------------//
		case 1:
			EnemySprite redenemySprite = getInstance().redPool
					.obtainSprite(x, y);
			redenemySprite.Init(scale, 1);
			mEnemys.add(redenemySprite);
			break;
		// ----------------出现普通怪物-------------//
		case 2:
			EnemySprite yellowenemySprite = getInstance().yellowPool
					.obtainSprite(x, y);
			yellowenemySprite.Init(scale, 2);
			mEnemys.add(yellowenemySprite);
			break;
		// ----------------出现普通怪物-------------//
		case 3:
			EnemySprite blueenemySprite = getInstance().bluePool
					.obtainSprite(x, y);
			blueenemySprite.Init(scale, 3);
			mEnemys.add(blueenemySprite);
			break;
		// ----------------出现普通怪物-------------//
		case 4:
			EnemySprite whiteenemySprite = getInstance().whitePool
					.obtainSprite(x, y);
			whiteenemySprite.Init(scale, 4);
			mEnemys.add(whiteenemySprite);
			break;
		// ----------------出现普通怪物-------------//
		case 5:
			EnemySprite orangeenemySprite = getInstance().orangePool
					.obtainSprite(x, y);
			orangeenemySprite.Init(scale, 5);
			mEnemys.add(orangeenemySprite);
			break;
		// ----------------出现普通怪物-------------//
		case 6:
			EnemySprite ziSprite = getInstance().ziPool.obtainSprite(x, y);
			ziSprite.Init(scale, 6);
			mEnemys.add(ziSprite);
			break;

		// ----------------出现x2道具-------------//
		case 22:
			EnemySprite x2enemySprite = getInstance().x2Pool
					.obtainSprite(x, y);
			x2enemySprite.Init(scale, 22);
			mEnemys.add(x2enemySprite);
			break;

		// ----------------出现x4道具-------------//
		case 44:
			EnemySprite x4enemySprite = getInstance().x4Pool
					.obtainSprite(x, y);
			x4enemySprite.Init(scale, 44);
			mEnemys.add(x4enemySprite);
			break;

		// ----------------出现冰冻道具-------------//
		case 55:
			EnemySprite iceSprite = getInstance().icePool.obtainSprite(x,
					y);
			iceSprite.Init(scale, 55);
			mEnemys.add(iceSprite);
			break;

		// ----------------出现石头道具-------------//
		case 66:
			EnemySprite stoneSprite = getInstance().stonePool
					.obtainSprite(x, y);
			stoneSprite.Init(scale, 66);
			mEnemys.add(stoneSprite);
			break;

		// ----------------出现炸弹道具-------------//
		case 77:
			EnemySprite bombSprite = getInstance().bombPool.obtainSprite(
					x, y);
			bombSprite.Init(scale, 77);
			mEnemys.add(bombSprite);
			break;

		// ----------------出现时间道具-------------//
		case 88:
			EnemySprite timeSprite = getInstance().timePool.obtainSprite(
					x, y);
			timeSprite.Init(scale, 88);
			mEnemys.add(timeSprite);
			break;

		default:
			break;
		}

	}

	/**
	 * Shortens the three spawn intervals by a step that depends on the level bracket. For example,
	 * at level 5 lanucherTime drops from 0.8 to 0.79, lanucherTime3 from 3.6 to 3.5 and
	 * lanucherTime2Tool from 6 to 5.9. Above level 40, lanucherTime no longer shrinks.
	 */
	public void UpdateLanucherTimes(int CurrentLevel) {

		if (CurrentLevel <= 12) {
			lanucherTime -= 0.01f;
			lanucherTime3 -= 0.1f;
			lanucherTime2Tool -= 0.1f;
		}
		if (CurrentLevel <= 20 && CurrentLevel > 12) {
			lanucherTime -= 0.01f;
			lanucherTime3 -= 0.01f;
			lanucherTime2Tool -= 0.1f;
		}
		if (CurrentLevel <= 40 && CurrentLevel > 20) {
			lanucherTime -= 0.01f;
			lanucherTime3 -= 0.02f;
			lanucherTime2Tool -= 0.1f;
		}
		if (CurrentLevel <= 62 && CurrentLevel > 40) {
			lanucherTime3 -= 0.01f;
			lanucherTime2Tool -= 0.01f;
		}
		// Past level 62, only the extra fruit interval keeps shrinking, by 0.01 per call.
		if (CurrentLevel > 62 && lanucherTime3 > 0.4f) {
			lanucherTime3 -= 0.01f;
			if (lanucherTime3 < 0.4f) {
				lanucherTime3 = 0.4f;
			}
		}

		// Floors are applied on every call: 0.4 s for fruit, 3 s for tools and 0.45 s for extra
		// fruit. The 0.45 clamp runs after the 0.4 clamp above, so lanucherTime3 never ends a call
		// below 0.45.
		if (lanucherTime <= 0.4f) {
			lanucherTime = 0.4f;
		}
		if (lanucherTime3 <= 0.45f) {
			lanucherTime3 = 0.45f;
		}
		if (lanucherTime2Tool <= 3) {
			lanucherTime2Tool = 3;
		}

	}

	/**
	 * Shrinks an ice item to zero scale over 0.3 s and shows the ice effect as the shrink starts.
	 */
	public void RemoveIce(final EnemySprite enemySprite) {

		enemySprite.registerEntityModifier(new ScaleModifier(0.3f,
				enemySprite.getScaleX(), 0, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						Registry.sGameScene.showIce();
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// When the shrink ends, the body is moved to a fixed point with negative
						// y, taken from and returned to the vector pool. cleanEnemy later frees
						// sprites that are touched and below y -100.
						Vector2 vector = Vector2Pool.obtain(-0.3125f, -6.25f);
						enemySprite.getEnemyBody().setTransform(vector, 0);
						Vector2Pool.recycle(vector);
					}
				}, EaseSineOut.getInstance()));

	}

	/**
	 * Same shrink-and-park sequence as RemoveIce, but its start adds between 12 and 15 to the
	 * scene time through updateTime.
	 */
	public void AddTime(final EnemySprite enemySprite) {
		enemySprite.registerEntityModifier(new ScaleModifier(0.3f,
				enemySprite.getScaleX(), 0, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						Registry.sGameScene.updateTime(MathUtils
								.random(12, 15));
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						Vector2 vector = Vector2Pool.obtain(-0.3125f, -6.25f);
						enemySprite.getEnemyBody().setTransform(vector, 0);
						Vector2Pool.recycle(vector);
					}
				}, EaseSineOut.getInstance()));
	}

	/**
	 * Scores and clears the current chain. The chain must hold at least one sprite, because get(0)
	 * fails on an empty list. Every touched sprite adds 1 point. Chains of four or more also
	 * record the removed count and add a bonus.
	 */
	public void RemoveTouchedEnemy() {
		Registry.sGameScene.updateScore(mTouchedEnemy.size());
		// The color is read before the list is cleared at the end, and it is passed to the score
		// card and the death effect.
		int color = mTouchedEnemy.get(0).getmType();
		if (mTouchedEnemy.size() >= 2) {
			Registry.sGameScene.addMoneyToScoreCard(mTouchedEnemy.size(), 150,
					600, color, factor2, factor4);

			// Chains of two or more add size squared times both multipliers; for example 3 sprites
			// with factor2 = 2 score 3 + 3*3*2 = 21.
			Registry.sGameScene.updateScore(mTouchedEnemy.size()
					* mTouchedEnemy.size() * factor2 * factor4);
			if (mTouchedEnemy.size() >= 4) {
				Registry.sGameWorld.setRemovedBlocks(mTouchedEnemy.size());
				Registry.sGameScene.addBonus(180, 500, mTouchedEnemy.size());
			}
		}

		// Sprite positions are collected into paths while each sprite starts its 0.3 s shrink,
		// whose finish parks the body where cleanup can reach it.
		float[] x_Path = new float[mTouchedEnemy.size()];
		float[] y_Path = new float[mTouchedEnemy.size()];
		for (int i = 0; i < mTouchedEnemy.size(); i++) {
			final EnemySprite enemySprite = mTouchedEnemy.get(i);
			x_Path[i] = enemySprite.getX();
			y_Path[i] = enemySprite.getY();
			enemySprite.registerEntityModifier(new ScaleModifier(0.3f,
					enemySprite.getScaleX(), 0, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							Vector2 vector = Vector2Pool.obtain(-0.3125f,
									-6.25f);
							enemySprite.getEnemyBody().setTransform(vector, 0);
							Vector2Pool.recycle(vector);
						}
					}, EaseSineOut.getInstance()));

		}

		// The death effect needs at least two points, so a single touched sprite shows none.
		if (x_Path.length > 1) {
			Registry.sGameScene.createDeadEffect(x_Path, y_Path, color);
		}
		int v = MathUtils.random(1, 3);
		switch (v) {
		case 1:
			SFXManager.playPop(1, 1);
			break;
		case 2:
			SFXManager.playPop2(1, 1);
			break;
		case 3:
			SFXManager.playPop3(1, 1);
			break;

		default:
			break;
		}
		// Resetting the multipliers, emptying the chain and clearing the touched flag happen last,
		// after scoring has used them. After this, Update stops darkening sprites.
		setX2(1);
		setX4(1);
		mTouchedEnemy.clear();
		Registry.sGameWorld.setTouched(false);
	}

	/**
	 * Runs on the engine's update thread, so bodies are destroyed outside a physics step. A sprite
	 * is freed only when it is touched, below y -100 and has a physics connector; otherwise it
	 * stays in mEnemys.
	 */
	public void cleanEnemy() {

		ResourcesManager.getInstance().engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				// The loop walks backward so removing the current sprite does not skip the next
				// one.
				for (int i = mEnemys.size() - 1; i >= 0; i--) {
					final EnemySprite enemySprite = mEnemys.get(i);
					if (enemySprite.isTouched() && enemySprite.getY() < -100) {
						final PhysicsConnector facePhysicsConnector = Registry.sGameScene.mPhysicsWorld
								.getPhysicsConnectorManager()
								.findPhysicsConnectorByShape(enemySprite);

						if (facePhysicsConnector != null) {
							// The connector is unregistered before its body is destroyed, and the
							// touch area is dropped as well, so a recycled sprite keeps no physics
							// or input hooks. The sprite then returns to the pool matching its
							// type.
							Registry.sGameScene.mPhysicsWorld
									.unregisterPhysicsConnector(facePhysicsConnector);
							Registry.sGameScene.mPhysicsWorld
									.destroyBody(facePhysicsConnector.getBody());
							Registry.sGameScene
									.unregisterTouchArea(enemySprite);
							mEnemys.remove(enemySprite);
							switch (enemySprite.getmType()) {
							case 0:
								getInstance().greenPool
										.recyclePoolItem(enemySprite);
								break;
							case 1:
								getInstance().redPool
										.recyclePoolItem(enemySprite);
								break;
							case 2:
								getInstance().yellowPool
										.recyclePoolItem(enemySprite);
								break;
							case 3:
								getInstance().bluePool
										.recyclePoolItem(enemySprite);
								break;
							case 4:
								getInstance().whitePool
										.recyclePoolItem(enemySprite);
								break;
							case 5:
								getInstance().orangePool
										.recyclePoolItem(enemySprite);
								break;
							case 6:
								getInstance().ziPool
										.recyclePoolItem(enemySprite);
								break;
							case 22:
								getInstance().x2Pool
										.recyclePoolItem(enemySprite);
								break;
							case 44:
								getInstance().x4Pool
										.recyclePoolItem(enemySprite);
								break;
							case 55:
								getInstance().icePool
										.recyclePoolItem(enemySprite);
								break;
							case 66:
								getInstance().stonePool
										.recyclePoolItem(enemySprite);
								break;
							case 77:
								getInstance().bombPool
										.recyclePoolItem(enemySprite);
								break;
							case 88:
								getInstance().timePool
										.recyclePoolItem(enemySprite);
								break;

							default:
								break;
							}
						}

					}
				}

			}
		});

	}

	/**
	 * Returns the live chain list itself; callers add touched sprites to it directly.
	 */
	public ArrayList<EnemySprite> getmTouchedEnemy() {
		return mTouchedEnemy;
	}

	/**
	 * Returns the live sprite list itself, not a copy.
	 */
	public ArrayList<EnemySprite> getmEnemys() {
		return mEnemys;
	}

	/**
	 * Sets the x4 multiplier used by the next chain score; RemoveTouchedEnemy sets it back to 1.
	 */
	public void setX4(int x4) {
		this.factor4 = x4;
	}

	public void setX2(int x2) {
		this.factor2 = x2;
	}

}
