// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class AlphaParticleModifier<T extends IEntity> implements IParticleModifier<T> {
	/**
	 * All four values are ignored here, while AndEngine fades each particle's alpha from one value
	 * to the other between those two times of its life.
	 */
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromValue, final float pToValue) {
	}
}
