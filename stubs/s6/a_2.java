// Stand-in for the Google Mobile Ads SDK's checks and logging (obfuscated name s6.a_2), written from its callers.
package s6;

import android.util.Log;

public class a_2 {
    public static final String TAG = "Ads";

    /** Throws a NullPointerException with the message when the object is null. */
    public static <T> T i(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static void i2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void o2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void w2(String message) {
        Log.w(TAG, message);
    }

    public static void u2(String message) {
        Log.i(TAG, message);
    }
}
