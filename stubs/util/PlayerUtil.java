// Stand-in for ExoPlayer's Util under its clean name (util.PlayerUtil), written from its callers.
package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PlayerUtil {
    private PlayerUtil() {
    }

    /** "name/version (Linux;Android release)" for http requests. */
    public static String buildUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
