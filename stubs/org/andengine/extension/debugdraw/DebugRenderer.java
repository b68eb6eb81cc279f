// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.extension.debugdraw;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The physics debug overlay. There is no renderer here, so it draws nothing: it is only an
 * entity that can be attached to the scene.
 */
public class DebugRenderer extends Entity {
	public DebugRenderer(final PhysicsWorld pPhysicsWorld, final VertexBufferObjectManager pVertexBufferObjectManager) {
	}
}
