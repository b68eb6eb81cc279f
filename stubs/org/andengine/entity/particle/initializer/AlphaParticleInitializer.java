// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class AlphaParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * The alpha is ignored here, while AndEngine's initializer gives each new particle that alpha.
	 */
	public AlphaParticleInitializer(final float pAlpha) {
	}
}
