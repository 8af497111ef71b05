/*
 * Keeps the packages the app lock guards in one SQLite table keyed by package name, each with a
 * 0/1 flag. addApp only inserts packages not yet there and leaves existing flags alone, while
 * setLocked overwrites the flag. isLocked and getLockedApps read the flag back and count only the
 * value 1 as locked.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The apps the app lock knows: table "apps", one row a package ("name") with its lock flag.
 */
public class AppLockDbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "applock.db";
    public static final String TABLE = "apps";
    public static final String COL_NAME = "name";
    public static final String COL_LOCKED = "locked";

    public AppLockDbHelper(Context context) {
        // Schema version 1; onUpgrade does nothing, so raising this number leaves the existing
        // table unchanged.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The package name is the primary key, so each package has at most one row; the ignore and
        // replace insert modes below depend on that conflict.
        db.execSQL("CREATE TABLE " + TABLE + " (" + COL_NAME + " TEXT PRIMARY KEY, "
                + COL_LOCKED + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds the package with the flag; a package already there keeps its own flag. */
    public void addApp(String packageName, int locked) {
        ContentValues values = new ContentValues();
        values.put(COL_NAME, packageName);
        values.put(COL_LOCKED, locked);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Sets the package's flag, adding its row when missing. */
    public void setLocked(String packageName, boolean locked) {
        ContentValues values = new ContentValues();
        values.put(COL_NAME, packageName);
        values.put(COL_LOCKED, locked ? 1 : 0);
        // CONFLICT_REPLACE removes the clashing row and inserts the new one, so setLocked("a",
        // true) on a stored row (a, 0) leaves (a, 1).
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean isLocked(String packageName) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_LOCKED},
                COL_NAME + "=?", new String[]{packageName}, null, null, null);
        try {
            // A package with no row makes moveToFirst false and the result false; any stored value
            // other than 1 also counts as unlocked.
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        } finally {
            cursor.close();
        }
    }

    /** The packages whose flag is set. */
    public ArrayList<String> getLockedApps() {
        ArrayList<String> packages = new ArrayList<String>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COL_NAME},
                COL_LOCKED + "=?", new String[]{"1"}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                packages.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return packages;
    }
}
