/*
 * Static slots that let any class reach the shared background manager, game world, game scene,
 * achievements and storage connector. Each stays null until other code assigns it.
 */
package com.zenderen.activscb;

import com.welnetia.GameWorld.Archive.PlayerAchievements;
import com.welnetia.GameWorld.Archive.PlayerStorageConnector;
import com.welnetia.GameWorld.BGManager.BackgroundManager;
import com.welnetia.scene.GameScene;

public final class Registry 
{
    public static BackgroundManager sBackgroundManager;
    public static GameWorld sGameWorld;
    public static GameScene sGameScene;
    public static PlayerAchievements sPlayerAchievements;
    public static PlayerStorageConnector sPlayerStorageConnector;
}
