// Part of the stand-in for the Google Mobile Ads SDK: the inventory it serves, read from the .properties
// file named by the system property "ads.inventory".
package n6;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Keys: native.headline (a native ad fills only with it), native.body, native.call_to_action,
 * native.advertiser, native.price, native.store, native.star_rating, native.icon and native.image
 * (image files, relative to the inventory's folder), native.has_video; interstitial.fill and
 * app_open.fill (true or false).
 */
public final class AdInventory {
    /** The error code of a load that nothing fills. */
    public static final int NO_FILL = 3;

    private AdInventory() {
    }

    /** Reads the inventory as it is now; empty without the property or when the file can't be read. */
    public static Properties read() {
        Properties properties = new Properties();
        String path = System.getProperty("ads.inventory");
        if (path == null || path.isEmpty()) {
            return properties;
        }
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            properties.clear();
        }
        return properties;
    }

    /** The file an inventory value names, relative to the inventory's folder; null when not given. */
    public static File file(Properties inventory, String key) {
        String name = inventory.getProperty(key);
        if (name == null || name.isEmpty()) {
            return null;
        }
        File file = new File(name);
        if (file.isAbsolute()) {
            return file;
        }
        return new File(new File(System.getProperty("ads.inventory")).getAbsoluteFile().getParentFile(), name);
    }

    public static boolean fills(String key) {
        return Boolean.parseBoolean(read().getProperty(key, "false").trim());
    }

    /** Loads answer on the main looper, as the SDK's do. */
    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
