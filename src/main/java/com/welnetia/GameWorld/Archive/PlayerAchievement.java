/*
 * Holds the title of one unlocked achievement, as read from storage or just unlocked in memory.
 */
package com.welnetia.GameWorld.Archive;

/**
 * One unlocked achievement, known by its title (a PlayerAchievementTypes mTitle).
 */
public class PlayerAchievement
{
	private final String mAchievementTitle;

	public PlayerAchievement(String title)
	{
		mAchievementTitle = title;
	}

	public String getAchievementTitle()
	{
		return mAchievementTitle;
	}
}
