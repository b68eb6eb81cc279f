/*
 * Loads the game's looping music track and eleven sound effects once, when the singleton is built,
 * and plays them through static methods. The mute flags start from the switches stored in
 * GameData, and each set or toggle call writes the new switch back there, so the choice persists.
 * Sound effects play only while sounds are unmuted, while music is paused or played directly when
 * its mute changes. The constructor runs during class initialization and reads the engine,
 * activity and context from ResourcesManager, so those must exist before SFXManager is first
 * touched.
 */
package com.welnetia.manager;

import com.welnetia.base.GameData;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;
import org.andengine.util.debug.Debug;

public class SFXManager
{
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------

	private static final SFXManager INSTANCE = new SFXManager();

	/**
	 * Both defaults are replaced in the constructor by the stored GameData switches, where a
	 * switch value of true means unmuted.
	 */
	public boolean mSoundsMuted = true;
	public boolean mMusicMuted = true;

	/**
	 * These statics have no initializer, so the values the INSTANCE constructor assigns during
	 * class initialization stay. INSTANCE is initialized first, so an explicit "= null" here would
	 * clear them again after construction.
	 */
	private static Music mMusic;
	private static Sound mClick, mPop, mPop2, mPop3, mLevelUp, mWin, mTool, mBomb, mDeadBefore,mBounce1, mBounce2;

	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------

	public static SFXManager getInstance()
	{
		return INSTANCE;
	}

	public SFXManager()
	{
		//Getting the audio resources
		MusicFactory.setAssetBasePath("sfx/");
		// If the music asset fails to load, the error is only logged and mMusic is left null.
		try 
		{
			mMusic = MusicFactory.createMusicFromAsset(ResourcesManager.getInstance().engine.getMusicManager(), ResourcesManager.getInstance().activity, "music.mp3");
			mMusic.setLooping(true);
		} 
		catch (final IOException e) 
		{
			Debug.e(e);
		}

		// All effects share this newly created SoundManager rather than one taken from the engine.
		SoundManager soundManager = new SoundManager();
		SoundFactory.setAssetBasePath("sfx/");
		// One try covers every load: if a file fails, that sound and every sound after it in this
		// block stay null.
		try
		{
			mClick = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "click.ogg");

			mPop = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "pop.ogg");
			mPop2 = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "pop2.ogg");
			mPop3 = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "pop3.ogg");
			mBomb = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "bomb.ogg");
			mBounce1 = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "bounce.ogg");
			mBounce2 = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "bounce2.ogg");
			mWin = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "win.ogg");
			mTool = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "tool.ogg");
			mDeadBefore = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "deadbefore.ogg");
			mLevelUp = SoundFactory.createSoundFromAsset(soundManager, ResourcesManager.getInstance().activity, "levelup.ogg");
		}
		catch (final IOException e)
		{
			Debug.e(e);
		}
		// GameData is initialized here before its music and sound switches are read.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		if(GameData.getInstance().getmMusicSwitch())
		{
			mMusicMuted = false;
		}
		else
		{
			mMusicMuted = true;
		}
		if(GameData.getInstance().getmSoundSwitch())
		{
			mSoundsMuted = false;
		}
		else
		{
			mSoundsMuted = true;
		}
	}

	//---------------------------------------------
	// METHODS
	//---------------------------------------------

	private static void setVolumeForAllSounds(final float pVolume)
	{
		mClick.setVolume(pVolume);
	}

	//---------------------------------------------
	// EVENTS
	//---------------------------------------------  

	public static boolean isSoundMuted()
	{
		return getInstance().mSoundsMuted;
	}

	/**
	 * The stored switch is the inverse of the mute flag, so setSoundMuted(true) saves false.
	 */
	public static void setSoundMuted(final boolean pMuted)
	{
		getInstance().mSoundsMuted = pMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!pMuted);
	}

	/**
	 * Returns the new muted state; for example, it returns true after muting sounds that were
	 * unmuted.
	 */
	public static boolean toggleSoundMuted()
	{
		getInstance().mSoundsMuted = !getInstance().mSoundsMuted;
		setVolumeForAllSounds(getInstance().mSoundsMuted ? 0.0f : 1.0f);
		GameData.getInstance().setmSoundSwitch(!getInstance().mSoundsMuted);
		return getInstance().mSoundsMuted;
	}

	public static boolean isMusicMuted()
	{
		return getInstance().mMusicMuted;
	}

	/**
	 * Muting pauses the track and unmuting calls play(). The switch is saved as the inverse of
	 * pMuted.
	 */
	public static void setMusicMuted(final boolean pMuted)
	{
		getInstance().mMusicMuted = pMuted;
		if (getInstance().mMusicMuted) 
		{
			mMusic.pause();
		} else 
		{
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!pMuted);
	}

	public static boolean toggleMusicMuted()
	{
		getInstance().mMusicMuted = !getInstance().mMusicMuted;
		if (getInstance().mMusicMuted) 
		{
			mMusic.pause();
		} else 
		{
			mMusic.play();
		}
		GameData.getInstance().setmMusicSwitch(!getInstance().mMusicMuted);
		return getInstance().mMusicMuted;
	}  

	//--------------------------------------------
	// SFX
	//--------------------------------------------
	public static void playMusic()
	{  
		// Plays regardless of the music mute flag; resumeMusic is the variant that checks it.
		mMusic.play(); 
	}

	public static void pauseMusic()
	{
		mMusic.pause();
	}

	public static void resumeMusic()
	{
		// Resumes only while music is unmuted.
		if(!isMusicMuted())
			mMusic.resume();
	}

	public static float getMusicVolume()
	{
		return mMusic.getVolume();
	}

	public static void setMusicVolume(final float pVolume)
	{
		// Changes only the music track's volume; sound effects get their volume from each play
		// call.
		mMusic.setVolume(pVolume);
	}

	public static void playClick(final float pRate, final float pVolume)
	{
		playSound(mClick, pRate, pVolume);
	}
	public static void playPop(final float pRate, final float pVolume)
	{
		playSound(mPop, pRate, pVolume);
	}
	public static void playPop2(final float pRate, final float pVolume)
	{
		playSound(mPop2, pRate, pVolume);
	}
	public static void playPop3(final float pRate, final float pVolume)
	{
		playSound(mPop3, pRate, pVolume);
	}
	public static void playBounce(final float pRate, final float pVolume)
	{
		playSound(mBounce1, pRate, pVolume);
	}
	public static void playBounce2(final float pRate, final float pVolume)
	{
		playSound(mBounce2, pRate, pVolume);
	}
	public static void playLevelUp(final float pRate, final float pVolume)
	{
		playSound(mLevelUp, pRate, pVolume);
	}
	public static void playWin(final float pRate, final float pVolume)
	{
		playSound(mWin, pRate, pVolume);
	}
	public static void playDeadBefore(final float pRate, final float pVolume)
	{
		playSound(mDeadBefore, pRate, pVolume);
	}
	public static void playTool(final float pRate, final float pVolume)
	{
		playSound(mTool, pRate, pVolume);
	}
	public static void playBomb(final float pRate, final float pVolume)
	{
		playSound(mBomb, pRate, pVolume);
	}
	/**
	 * Every playX method passes through here. When sounds are muted, nothing happens. Otherwise
	 * the caller's rate and volume are applied to that Sound before it plays, and they stay on it
	 * until the next call.
	 */
	private static void playSound(final Sound pSound, final float pRate, final float pVolume)
	{
		if(isSoundMuted() == false)
		{    
			pSound.setRate(pRate);
			pSound.setVolume(pVolume);
			pSound.play(); 
		}
	}
}
