// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.particle.initializer;

/** Sets up each new particle; particles are the renderer's, so it is only held. */
public interface IParticleInitializer<T> {
}
