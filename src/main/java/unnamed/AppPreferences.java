package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** String values of the start screens (cached more-apps JSON and fetch times), kept in prefs. */
public class AppPreferences {

    private static AppPreferences instance;

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        // The application context is kept, so the singleton doesn't hold an activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two threads can't create two instances; the context of the first call is the
     * one used.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /** The stored value, or "" when none is stored. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
