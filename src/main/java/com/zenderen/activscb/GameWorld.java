package com.zenderen.activscb;

import com.badlogic.gdx.math.Vector2;
import com.welnetia.GameWorld.Enemy.EnemyManager;
import com.welnetia.GameWorld.Enemy.EnemySprite;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseSineOut;

/**
 * Per-frame handler. While isGameStart is true, it updates the enemies and checks for game over
 * once per second.
 */
public class GameWorld implements IUpdateHandler{
	/********************************************************************
	 * Game Variables
	 ********************************************************************/
	protected ResourcesManager resourceManager = ResourcesManager.getInstance();
	/**
	 * Reference to the current {@link Engine}.
	 */
	protected Engine engine = resourceManager.engine;
	protected VertexBufferObjectManager vbom = resourceManager.vbom;
	protected ShakeCamera camera = resourceManager.camera;

	// Delay time for each call
	private float checkoverTime;
	// Distance between two entities
	private float bombDis;
	// Bomb entity's nums
	private int bombPadding;
	// The touch type while you touching the screen
	private int touchedType;
	// Number of enemies that have fallen below the line
	private int enemydead;

	/********************************************************************
	 * States
	 ********************************************************************/
	// Whether the screen is being touched
	private boolean isTouched;
	private boolean isGameStart;

	/********************************************************************
	 * Game Variables
	 ********************************************************************/
	// Record the number of Blocks that have been removed
	private int removedBlocks;
	// Record the highest score ever
	private int archiveHighscore;
	// Record the number of Bombs that have been removed
	private int bombBlocks;
	
	private EnemyManager enemyManager;


	public GameWorld()
	{
		Init();
		enemyManager = EnemyManager.getInstance();
		// EnemyManager is a singleton, so its Init runs again each time a GameWorld is built.
		enemyManager.Init();

	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (isGameStart)
		{
			if(enemyManager != null)
				enemyManager.Update(pSecondsElapsed);
			// once per second, check whether the game is over
			checkoverTime += pSecondsElapsed;
			if (checkoverTime >= 1.0f) {
				checkGameOver();
				// The timer is zeroed, not reduced by 1, so any overshoot is dropped; steps of 0.6
				// s check at 1.2 s and then again at 2.4 s.
				checkoverTime = 0;
			}
		}

	}

	@Override
	public void reset() {

	}

	public void Init()
	{

		isTouched = false;
		enemydead = 0;
		isGameStart = false;

		removedBlocks = 0;
		archiveHighscore = 0;
		bombBlocks = 0;
	}
	

	/**
	 * Checks if the game is over.
	 */
	public void checkGameOver()
	{
		// With no enemies, nothing is checked and enemydead is left as it was.
		if(enemyManager.getmEnemys().size() != 0)
		{
		enemydead = 0;
		// count the enemies that have fallen below the line
		for (int i = 0; i < enemyManager.getmEnemys().size(); i++) {
			EnemySprite enemySprite = enemyManager.getmEnemys().get(i);
			// An enemy counts as fallen when its y is above 480.
			if (enemySprite.getY() > 480)
				enemydead++;
		}
		// Seven or more fallen enemies play the win sound and show the options layer, and this
		// repeats on every check while the count stays that high. Five or six play a warning sound
		// with probability 4 in 10 (random 6 to 9 of 0 to 9).
		if(enemydead >=7)
		{
			SFXManager.playWin(1, 1);
			SceneManager.getInstance().showOptionsLayer(true);
		}
		else if(enemydead > 4)
		{
			if(MathUtils.random(0, 9) > 5)
			{
			SFXManager.playDeadBefore(1.0f, 1.0f);
			}
			enemydead = 0;
		}
		else
		{
			enemydead = 0;
		}
		}
	}

	public void checkBombAround(final EnemySprite enemy)
	{

		Registry.sGameScene.createBombEffect(enemy.getX(), enemy.getY());
		SFXManager.playBomb(1, 1);
		// Loop the enemies
		for (int i = 0; i < enemyManager.getmEnemys().size(); i++)
		{

			EnemySprite temp = enemyManager.getmEnemys().get(i);
			/* Obtain the distance between the master to the this entity (temp) */
			bombDis = MathUtils.distance(enemy.getX(), enemy.getY(),
					temp.getX(), temp.getY());
			// The blast radius is twice the target's width minus 10; a width of 40 gives 70. The
			// bombed enemy sits at distance 0, so it is included.
			if (bombDis < temp.getWidth() * 2 - 10) {
				if(temp.isTouched())
				{
					// When the last touched enemy is removed, the world's touch state is cleared.
					enemyManager.getmTouchedEnemy().remove(temp);
					if(enemyManager.getmTouchedEnemy().size() == 0)
					{
						setTouched(false);
						enemyManager.getmTouchedEnemy().clear();

					}
				}
				final EnemySprite tempfinal = temp;
				// The target shrinks from the bomb's scale to 0 over 0.3 s. When it finishes, its
				// body is moved to (-0.3125, -6.25).
				temp.registerEntityModifier(new ScaleModifier(0.3f, enemy.getScaleX(), 0,
						new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(IModifier<IEntity> iModifierIEntity, IEntity iEntity) {
								Registry.sGameScene.createBombEffect(tempfinal.getX(), tempfinal.getY());
							}
							@Override
							public void onModifierFinished(IModifier<IEntity> iModifierIEntity, IEntity iEntity) {
								tempfinal.setTouched(true);
								final Vector2 Trans = Vector2Pool.obtain(-6.25f / 20, -125f / 20);
								tempfinal.getEnemyBody().setTransform(Trans, 0);
								Vector2Pool.recycle(Trans);
							}
						}, EaseSineOut.getInstance()));

				bombPadding++;
			}
		}
		// bombBlocks keeps the largest count one bomb took; bombPadding starts again at every bomb.
		if(bombPadding > bombBlocks)
		{
			setBombBlocks(bombPadding);
		}
		bombPadding = 0;
	}

	public int getTouchedType()
	{
		return touchedType;
	}

	public void setTouchedType(int touchedType)
	{
		this.touchedType = touchedType;
	}

	public boolean isTouched() {
		return isTouched;
	}

	public void setTouched(boolean isTouched)
	{
		this.isTouched = isTouched;
	}

	public boolean isGameStart() {
		return isGameStart;
	}

	public void setGameStart(boolean isGameStart) {
		this.isGameStart = isGameStart;
	}

	public int getRemovedBlocks() {
		return removedBlocks;
	}

	public int getBombBlocks() {
		return bombBlocks;
	}

	public int getArchiveHighscore()
	{
		return archiveHighscore;
	}
	public void setRemovedBlocks(int removedBlocks) {
		this.removedBlocks = removedBlocks;
	}

	public void setBombBlocks(int bombBlocks) {
		this.bombBlocks = bombBlocks;
	}



	public void setArchiveHighscore(int archiveHighscore) {
		this.archiveHighscore = archiveHighscore;
	}

}
