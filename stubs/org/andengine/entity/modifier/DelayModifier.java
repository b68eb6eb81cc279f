// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentage) {
	}
}
