/*
 * Keeps the unlocked achievements in memory alongside the storage connector. sync replaces the
 * list with what storage holds, and save tests every type against the game's current counters.
 * sync should run first: otherwise achievements already stored count as locked, save announces
 * them again, and the storage insert is simply ignored.
 */
package com.welnetia.GameWorld.Archive;

import com.zenderen.activscb.Registry;

import java.util.ArrayList;

/**
 * The player's unlocked achievements. sync reads them from storage; save unlocks the ones
 * whose condition now holds.
 */
public class PlayerAchievements
{
	private ArrayList<PlayerAchievement> mUnlocked;

	public PlayerAchievements()
	{
		mUnlocked = new ArrayList<PlayerAchievement>();
	}

	public void sync()
	{
		mUnlocked = Registry.sPlayerStorageConnector.selectAllAchievements();
	}

	/**
	 * Stores, remembers and shows the first achievement newly met by the current counters; one a
	 * call, so that each one's popup is seen.
	 */
	public void save()
	{
		int removedBlocks = Registry.sGameWorld.getRemovedBlocks();
		int bombBlocks = Registry.sGameWorld.getBombBlocks();
		int score = Registry.sGameScene.getScore();

		// Declaration order decides which achievement unlocks first: with removedBlocks 10 and
		// none unlocked, successive calls give Nice Chain, Great Chain, Awesome Chain, then God
		// Like.
		for( PlayerAchievementTypes type : PlayerAchievementTypes.values() )
		{
			if( !type.isMet(removedBlocks, bombBlocks, score) || isUnlocked(type.mTitle) )
				continue;

			Registry.sPlayerStorageConnector.insertAchievement(type.mTitle);
			mUnlocked.add(new PlayerAchievement(type.mTitle));
			Registry.sGameScene.showArchive(type.ordinal(), type.mTitle + ": " + type.mDescription);
			if( type == PlayerAchievementTypes.GOD_LIKE )
				Registry.sGameScene.UseSystemNotification();
			return;
		}
	}

	private boolean isUnlocked(String title)
	{
		for( PlayerAchievement achievement : mUnlocked )
		{
			if( achievement.getAchievementTitle().equals(title) )
				return true;
		}
		return false;
	}
}
