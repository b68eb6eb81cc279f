/*
 * Keeps a solid-colour background plus a list of entities, each with its own horizontal and
 * vertical parallax factor and repeat flags. It also holds a current parallax value for each axis,
 * which setParallaxValue sets.
 */
package com.welnetia.scene;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;

/**
 * A background of entities that move with the parallax value, each by its own factors; drawing
 * them is the renderer's.
 */
public class ParallaxBackground2d extends Background
{
	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();
	private float mParallaxValueX;
	private float mParallaxValueY;

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue)
	{
		super(pRed, pGreen, pBlue);
	}

	public void setParallaxValue(float pParallaxValueX, float pParallaxValueY)
	{
		mParallaxValueX = pParallaxValueX;
		mParallaxValueY = pParallaxValueY;
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity)
	{
		// Entities are kept in the order attached; attaching the same one twice lists it twice.
		mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxBackground2dEntity
	{
		/**
		 * These fields are package-private and final, so code in com.welnetia.scene can read them,
		 * and they are fixed once constructed.
		 */
		final float mParallaxFactorX;
		final float mParallaxFactorY;
		final IEntity mEntity;
		final boolean mRepeatX;
		final boolean mRepeatY;

		public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, IEntity pEntity, boolean pRepeatX, boolean pRepeatY)
		{
			mParallaxFactorX = pParallaxFactorX;
			mParallaxFactorY = pParallaxFactorY;
			mEntity = pEntity;
			mRepeatX = pRepeatX;
			mRepeatY = pRepeatY;
		}
	}
}
