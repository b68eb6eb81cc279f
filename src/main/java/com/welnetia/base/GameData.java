/*
 * Stores settings and records in SharedPreferences through one shared instance. Each getter reads
 * its key with a default, and each setter writes one key and commits it at once. init must run
 * before any getter or setter, since mPreferences is null until then.
 */
package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenderen.activscb.GameActivity;

/**
 * Single holder of the stored settings and records, kept in the GameActivity.MYPREFS preferences.
 */
public class GameData
{
	private static final GameData INSTANCE = new GameData();

	private static final String MUSIC_SWITCH = "musicSwitch";
	private static final String SOUND_SWITCH = "soundSwitch";
	private static final String BEST_SCORE = "bestScore";
	private static final String CLASSIC_BEST_SCORE = "classicBestScore";
	private static final String SHARE_GAME = "shareGame";
	private static final String FIRST_GAME = "firstGame";
	private static final String LEVEL_TYPE = "levelType";

	private SharedPreferences mPreferences;

	// Set once the interstitial ad has been shown; then the exit button leaves at once.
	public boolean isfulladshowed = false;

	public static GameData getInstance()
	{
		return INSTANCE;
	}

	public void init(Context pContext)
	{
		// MODE_PRIVATE keeps the file to this app; calling init again simply fetches the same
		// named preferences.
		mPreferences = pContext.getSharedPreferences(GameActivity.MYPREFS, Context.MODE_PRIVATE);
	}

	// Music and sound are on until switched off.
	public boolean getmMusicSwitch()
	{
		return mPreferences.getBoolean(MUSIC_SWITCH, true);
	}

	public void setmMusicSwitch(boolean pMusicSwitch)
	{
		// commit writes synchronously and returns whether it succeeded; that result is not checked
		// here or in the other setters.
		mPreferences.edit().putBoolean(MUSIC_SWITCH, pMusicSwitch).commit();
	}

	public boolean getmSoundSwitch()
	{
		return mPreferences.getBoolean(SOUND_SWITCH, true);
	}

	public void setmSoundSwitch(boolean pSoundSwitch)
	{
		mPreferences.edit().putBoolean(SOUND_SWITCH, pSoundSwitch).commit();
	}

	// Best score of time mode.
	public int getBestScore()
	{
		return mPreferences.getInt(BEST_SCORE, 0);
	}

	public void saveBestScore(int pBestScore)
	{
		mPreferences.edit().putInt(BEST_SCORE, pBestScore).commit();
	}

	// Best score of classic mode.
	public int getClassicbestScore()
	{
		return mPreferences.getInt(CLASSIC_BEST_SCORE, 0);
	}

	public void saveClassicBest(int pBestScore)
	{
		mPreferences.edit().putInt(CLASSIC_BEST_SCORE, pBestScore).commit();
	}

	/**
	 * An int kept under the shareGame key, 0 until it is set.
	 */
	public int getShareGame()
	{
		return mPreferences.getInt(SHARE_GAME, 0);
	}

	public void setShareGame(int pShareGame)
	{
		mPreferences.edit().putInt(SHARE_GAME, pShareGame).commit();
	}

	// How many games have started with the help shown.
	public int getFirstGame()
	{
		return mPreferences.getInt(FIRST_GAME, 0);
	}

	public void setFirstGame(int pFirstGame)
	{
		mPreferences.edit().putInt(FIRST_GAME, pFirstGame).commit();
	}

	// 1 is classic, 2 is time mode.
	public int getLeveltype()
	{
		// With nothing stored, classic mode (1) is the default.
		return mPreferences.getInt(LEVEL_TYPE, 1);
	}

	public void setLeveltype(int pLevelType)
	{
		mPreferences.edit().putInt(LEVEL_TYPE, pLevelType).commit();
	}
}
