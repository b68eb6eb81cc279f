// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine.options.resolutionpolicy;

/** How the render view fills the screen; there is no renderer, so it only is held. */
public interface IResolutionPolicy {
}
