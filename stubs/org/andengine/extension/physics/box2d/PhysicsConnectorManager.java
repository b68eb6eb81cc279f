// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

/**
 * The connectors registered with a physics world.
 */
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	/** The connector of this entity, or null when it has none. */
	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pEntity) {
		for (int i = 0; i < this.size(); i++) {
			final PhysicsConnector physicsConnector = this.get(i);
			if (physicsConnector.getEntity() == pEntity) {
				return physicsConnector;
			}
		}
		return null;
	}
}
