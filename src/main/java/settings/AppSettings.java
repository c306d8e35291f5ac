package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Player settings kept across launches: speed, last volume, repeat flag. Callers also read other
 * values (brightness, span count) straight from the preferences named prefsName.
 */
public class AppSettings {
    public static String prefsName = "video_player_settings";
    /** Application context, set by every get(Context) or new AppSettings(Context). */
    public static Context context;
    public final SharedPreferences preferences;

    public AppSettings(Context context) {
        AppSettings.context = context.getApplicationContext();
        preferences = AppSettings.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static AppSettings get(Context context) {
        return new AppSettings(context);
    }

    /** Saved playback speed, 1.0 when none is saved. */
    public float getSpeed() {
        return preferences.getFloat("PLAYBACK_SPEED", 1.0f);
    }

    public void saveSpeed(float speed) {
        preferences.edit().putFloat("PLAYBACK_SPEED", speed).commit();
    }

    /** The "LAST_VOLUME" the player stores on a volume gesture, 0 when none is stored. */
    public int getSavedVolume() {
        return preferences.getInt("LAST_VOLUME", 0);
    }

    /**
     * isRepeatOne and setRepeatOne read and write the same flag, so each press of the repeat
     * button turns it the other way.
     */
    public boolean isRepeatOne() {
        return preferences.getBoolean("REPEAT_ONE", false);
    }

    public void setRepeatOne(boolean repeatOne) {
        preferences.edit().putBoolean("REPEAT_ONE", repeatOne).commit();
    }
}
