package dev.company.android.darawan.biology12;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local database that SQLController works on: table "tblbaio" with text columns code
 * (the device ANDROID_ID) and name.
 */
public class DBhelper extends SQLiteOpenHelper
{
    public DBhelper(Context context) {
        super(context, "baio.db", null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tblbaio (code TEXT, name TEXT)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
