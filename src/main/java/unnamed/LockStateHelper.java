package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Reads the app lock's state: the packages locked in the database.
 */
public class LockStateHelper {
    public final Context context;

    public LockStateHelper(Context context) {
        this.context = context;
    }

    public ArrayList<String> loadLockState() {
        // Closed in finally, so the database is released even when the read throws.
        AppLockDbHelper db = new AppLockDbHelper(context);
        try {
            return db.getLockedApps();
        } finally {
            db.close();
        }
    }
}
