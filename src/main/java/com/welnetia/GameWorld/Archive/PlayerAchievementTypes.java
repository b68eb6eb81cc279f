/*
 * Lists every achievement with its title, its description, the counter that unlocks it and the
 * threshold that counter must reach. isMet compares the matching one of the three counters passed
 * in. The title is the key used in storage and for the icon lookup, so changing a title leaves
 * earlier stored unlocks unmatched.
 */
package com.welnetia.GameWorld.Archive;

/**
 * Every achievement of the game. The declaration order is the icon tile in archive_items.png
 * (6x2) and the slot in the achievement panel, so new values go at the end (twelve at most).
 */
public enum PlayerAchievementTypes
{
	NICE_CHAIN("Nice Chain", "Remove 4 in a chain", Counter.CHAIN, 4),
	GREAT_CHAIN("Great Chain", "Remove 6 in a chain", Counter.CHAIN, 6),
	AWESOME_CHAIN("Awesome Chain", "Remove 8 in a chain", Counter.CHAIN, 8),
	GOD_LIKE("God Like", "Remove 10 in a chain", Counter.CHAIN, 10),
	BOMBER("Bomber", "Take 3 with a bomb", Counter.BOMB, 3),
	DEMOLITION("Demolition", "Take 6 with a bomb", Counter.BOMB, 6),
	BEGINNER("Beginner", "Score 100 points", Counter.SCORE, 100),
	PLAYER("Player", "Score 500 points", Counter.SCORE, 500),
	EXPERT("Expert", "Score 1000 points", Counter.SCORE, 1000),
	MASTER("Master", "Score 3000 points", Counter.SCORE, 3000),
	CHAMPION("Champion", "Score 5000 points", Counter.SCORE, 5000),
	LEGEND("Legend", "Score 10000 points", Counter.SCORE, 10000);

	// Which game counter unlocks an achievement
	private enum Counter
	{
		CHAIN, BOMB, SCORE
	}

	public final String mTitle;
	public final String mDescription;
	private final Counter mCounter;
	private final int mThreshold;

	private PlayerAchievementTypes(String title, String description, Counter counter, int threshold)
	{
		mTitle = title;
		mDescription = description;
		mCounter = counter;
		mThreshold = threshold;
	}

	/**
	 * removedBlocks is the size of the last chain of four or more, bombBlocks the most blocks one
	 * bomb took, score the game's score.
	 */
	public boolean isMet(int removedBlocks, int bombBlocks, int score)
	{
		// Each value checks only its own counter, at or above its threshold: with bombBlocks 3,
		// BOMBER is met and DEMOLITION is not. The default branch serves SCORE.
		switch(mCounter)
		{
			case CHAIN : return removedBlocks >= mThreshold;
			case BOMB : return bombBlocks >= mThreshold;
			default : return score >= mThreshold;
		}
	}
}
