package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String store for the backend data and its fetch times, shared by the start, home and exit
 * screens.
 */
public class AppPrefs {
    public static final String prefsName = "app_prefs";
    public final SharedPreferences preferences;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /** Every instance reads and writes the same stored preferences. */
    public static AppPrefs getInstance(Context context) {
        return new AppPrefs(context.getApplicationContext());
    }

    /** The stored value, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
