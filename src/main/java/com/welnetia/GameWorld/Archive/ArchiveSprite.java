/*
 * Builds one row of the achievement panel as a sprite whose four children are always added in the
 * same order: icon, status, title, description. Because of that order, child index 1 is always the
 * status tile that the panel and unlock tests read. Init fills the row from an achievement's title
 * and description, picks the icon tile from the PlayerAchievementTypes value with that title, and
 * sets the status tile. setUnlock later switches the status to the unlocked tile.
 */
package com.welnetia.GameWorld.Archive;

import com.welnetia.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * One item of the achievement panel: the 230x64 frame with the achievement's icon at the left,
 * its title and description in the middle and its lock status at the right.
 */
public class ArchiveSprite extends Sprite
{
	// Tile of archivestatus.png (2x1) shown once unlocked: "OK"; tile 1 is "LOCK"
	private static final int STATUS_UNLOCKED = 0;
	/**
	 * The most characters each Text can hold; the longest shown title or description is twenty
	 * characters.
	 */
	private static final int TEXT_CAPACITY = 40;

	private final AnimatedSprite mIcon;
	private final Text mTitle;
	private final Text mDescription;
	private final AnimatedSprite mStatus;
	private String mArchiveTitle;

	public ArchiveSprite(float x, float y)
	{
		super(x, y, ResourcesManager.getInstance().ArchiveFrameRegion, ResourcesManager.getInstance().vbom);
		final ResourcesManager resources = ResourcesManager.getInstance();

		// Icon (48x48) at the left, status (32x32) at the right, both 4 from the edge
		mIcon = new AnimatedSprite(28, getHeight() * 0.5f, resources.ArchiveItemsTiled, resources.vbom);
		attachChild(mIcon);
		mStatus = new AnimatedSprite(getWidth() - 20, getHeight() * 0.5f, resources.ArchiveStatusRegion, resources.vbom);
		attachChild(mStatus);

		// Texts centred between them (x 52 to 194), scaled down to fit that width
		final float textX = (52 + getWidth() - 36) * 0.5f;
		mTitle = new Text(textX, getHeight() * 0.68f, resources.fontArchive, "", TEXT_CAPACITY, resources.vbom);
		mTitle.setHorizontalAlign(HorizontalAlign.CENTER);
		mTitle.setColor(0.31f, 0.32f, 0.29f);
		mTitle.setScale(0.8f);
		attachChild(mTitle);
		mDescription = new Text(textX, getHeight() * 0.3f, resources.fontArchive, "", TEXT_CAPACITY, resources.vbom);
		mDescription.setHorizontalAlign(HorizontalAlign.CENTER);
		mDescription.setColor(0.2f, 0.3f, 0.55f);
		mDescription.setScale(0.6f);
		attachChild(mDescription);
	}

	public void setArchiveTitle(String title)
	{
		mArchiveTitle = title;
	}

	public String getArchiveTitle()
	{
		return mArchiveTitle;
	}

	/**
	 * Shows an achievement with status tile n until it is unlocked; ArchiveLayer passes 1, "LOCK".
	 */
	public void Init(String title, String description, int n)
	{
		mArchiveTitle = title;
		mTitle.setText(title);
		mDescription.setText(description);
		for( PlayerAchievementTypes type : PlayerAchievementTypes.values() )
		{
			// Matching is by title text; if no type matches, the icon keeps whatever tile it
			// already had.
			if( type.mTitle.equals(title) )
				mIcon.setCurrentTileIndex(type.ordinal());
		}
		mStatus.setCurrentTileIndex(n);
	}

	public void setUnlock()
	{
		mStatus.setCurrentTileIndex(STATUS_UNLOCKED);
	}
}
