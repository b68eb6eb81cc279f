/*
 * Keeps the unlocked achievement titles in an SQLite table through SQLiteOpenHelper, which runs
 * onCreate to make the table on first open. selectAllAchievements reads every title ordered by the
 * autoincrement id, which is the order they were inserted; insertAchievement adds one title. The
 * UNIQUE title column together with CONFLICT_IGNORE means repeated inserts of one title leave a
 * single row.
 */
package com.welnetia.GameWorld.Archive;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenderen.activscb.GameActivity;

import java.util.ArrayList;

/**
 * SQLite storage of the unlocked achievements: one row per title.
 */
public class PlayerStorageConnector extends SQLiteOpenHelper
{
	private static final String DATABASE_NAME = "achievements.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE = "achievements";
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_TITLE = "title";

	public PlayerStorageConnector(GameActivity activity)
	{
		super(activity, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE " + TABLE + " ("
				+ COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ COLUMN_TITLE + " TEXT NOT NULL UNIQUE)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Only version 1 exists
	}

	/**
	 * All unlocked achievements, in the order they were unlocked.
	 */
	public ArrayList<PlayerAchievement> selectAllAchievements()
	{
		ArrayList<PlayerAchievement> achievements = new ArrayList<PlayerAchievement>();
		// Only the title column is selected, so getString(0) is the title.
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { COLUMN_TITLE },
				null, null, null, null, COLUMN_ID);
		try
		{
			while(cursor.moveToNext())
				achievements.add(new PlayerAchievement(cursor.getString(0)));
		}
		finally
		{
			// Closed in finally, so the cursor is released even if reading a row throws.
			cursor.close();
		}
		return achievements;
	}

	/**
	 * Stores an unlocked achievement. A title already stored is left as it is.
	 */
	public void insertAchievement(String title)
	{
		ContentValues values = new ContentValues();
		// The title goes in as a bound value, not pasted into SQL text, so quotes in it are stored
		// exactly as written.
		values.put(COLUMN_TITLE, title);
		getWritableDatabase().insertWithOnConflict(TABLE, null, values,
				SQLiteDatabase.CONFLICT_IGNORE);
	}
}
