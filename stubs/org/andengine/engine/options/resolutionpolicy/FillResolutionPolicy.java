// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
