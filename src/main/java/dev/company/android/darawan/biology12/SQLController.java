/*
 * Wraps the local SQLite table tblbaio, which holds a device code and a player name, behind
 * insert, count, query and update calls. open must be called first, because it creates the
 * DBhelper and the writable database that every other method uses. close releases them through the
 * helper.
 */
package dev.company.android.darawan.biology12;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SQLController
{
    private SQLiteDatabase database;
    private DBhelper dbhelper;
    private Context context;
    public SQLController(Context context){
        this.context = context;
    }
    public SQLController open() throws SQLException {
        dbhelper = new DBhelper(context);
        database = dbhelper.getWritableDatabase();
        return this;
    }
    public void close() {
        dbhelper.close();
    }
    /**
     * Adds one row; Quiz calls it only when the table is empty, so there the table holds one row.
     */
    public void insertData(String code, String name) {
        ContentValues cv = new ContentValues();
        cv.put("code",code);
        cv.put("name", name);
        database.insert("tblbaio", null, cv);
    }
    /**
     * Counts rows by reading every code; Quiz treats zero as the first launch.
     */
    public int selectlength() {
        String[] cols = new String[]{"code"};
        Cursor mCursor = database.query("tblbaio", cols, null
                , null, null, null, null);
        int count = mCursor.getCount();
        mCursor.close();
        return  count;

    }
    /**
     * Returns a cursor already moved to its first row; the caller reads from it and must close it.
     */
    public Cursor selectData() {

        String[] cols = new String[] {"code", "name"};
        Cursor mCursor = database.query("tblbaio", cols, null
                , null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }
    /**
     * With no where clause, every row is updated.
     */
    public void updatename( String name) {
        ContentValues cv = new ContentValues();
        cv.put("name", name);
        database.update("tblbaio", cv,null,null);
    }
}
