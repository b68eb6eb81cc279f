/*
 * Declares the per-frame update and the spawning of enemies by position, type and scale.
 */
package com.welnetia.GameWorld.Enemy;

/**
 * Spawns and advances the falling enemies.
 */
public interface IEnemyManager
{
	public void Update(float pSecond);

	public void createEnemy(float x, float y, int pType, float scale);
}
