// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.util.adt.color.Color;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * The colour is ignored here, while AndEngine's initializer tints each new particle with it.
	 */
	public ColorParticleInitializer(final Color pColor) {
	}

	/**
	 * The three components are ignored here, while AndEngine's initializer tints each new particle
	 * with them.
	 */
	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
	}
}
