/*
 * Opens the install database, which holds one table of extension records (package, version code
 * and name, display name, description) keyed by an autoincrement _id.
 */
package com.pelrefen.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InstallDatabaseHelper extends SQLiteOpenHelper {

	public final static String TABLE = "install";
	private final static String DATABASE_NAME = "install.db";
	private final static int DATABASE_VERSION = 1;

	public InstallDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " +
				TABLE +
				" ( _id INTEGER PRIMARY KEY AUTOINCREMENT, package TEXT, version INTEGER, versionName TEXT, name TEXT, description TEXT );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table and recreates it, discarding all stored records.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}
}
