// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.particle.modifier;

/** Changes each particle over its life; particles are the renderer's, so it is only held. */
public interface IParticleModifier<T> {
}
