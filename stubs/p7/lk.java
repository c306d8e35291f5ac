// Stand-in for the Google Mobile Ads SDK's main-thread handler holder (obfuscated name p7.lk), written from its callers.
package p7;

import android.os.Handler;
import android.os.Looper;

public class lk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
