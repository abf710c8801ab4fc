package dev.company.android.darawan.biology12;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the question bank, shipped as the asset "questions.db" and copied into the given folder
 * by prepareDatabase.
 */
public class DatabaseHelper
{
    private static final String NAME = "questions.db";
    private final Context context;
    private final File file;

    public DatabaseHelper(Context context, String folder) {
        this.context = context;
        this.file = new File(folder, NAME);
    }

    /** Copies the bank from the assets unless the folder holds it already. */
    public void prepareDatabase() throws IOException {
        if (file.exists()) {
            return;
        }
        try (InputStream in = context.getAssets().open(NAME);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** The rows whose id is the given one. */
    public List<Employee> getEmployees(int id) {
        List<Employee> employees = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT p, r1, r2, r3, r4 FROM questions WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            while (c.moveToNext()) {
                employees.add(new Employee(c.getString(0), c.getString(1), c.getString(2),
                        c.getString(3), c.getString(4)));
            }
        } finally {
            db.close();
        }
        return employees;
    }
}
