// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.particle.emitter;

import org.andengine.engine.handler.IUpdateHandler;

/** Where a particle system's particles start; the system updates it every frame. */
public interface IParticleEmitter extends IUpdateHandler {
}
