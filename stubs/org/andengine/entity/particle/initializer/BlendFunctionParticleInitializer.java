// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	/**
	 * Both blend factors are ignored here, while AndEngine's initializer sets that blend function
	 * on each new particle.
	 */
	public BlendFunctionParticleInitializer(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
	}
}
