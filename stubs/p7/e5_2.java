// Stand-in for the Google Mobile Ads SDK's unified native ad (obfuscated name p7.e5_2), written from its callers.
package p7;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import n6.AdInventory;
import n6.t_2;

import q6.c_2;
import q6.k_2;

/** A native ad made of the inventory's native.* values. */
public class e5_2 extends k_2 {
    public final b5_2 a = new b5_2();
    /** Images (the inventory's native.image, when it can be read). */
    public final List<c_2.b_2> b = new ArrayList<>();
    /** Icon, or null. */
    public final d5_2 c;
    public final Properties inventory;
    public final t_2 videoController;

    public e5_2(Properties inventory) {
        this.inventory = inventory;
        Drawable icon = drawable(inventory, "native.icon");
        c = icon == null ? null : new d5_2(icon);
        // This stub lists at most one image, unlike the SDK's getImages, which may hold several.
        Drawable image = drawable(inventory, "native.image");
        if (image != null) {
            b.add(new d5_2(image));
        }
        videoController = new t_2(Boolean.parseBoolean(inventory.getProperty("native.has_video", "false").trim()));
    }

    public static Drawable drawable(Properties inventory, String key) {
        File file = AdInventory.file(inventory, key);
        return file == null || !file.isFile() ? null : Drawable.createFromPath(file.getPath());
    }

    @Override
    public String a() {
        return inventory.getProperty("native.advertiser");
    }

    @Override
    public String b() {
        return inventory.getProperty("native.body");
    }

    @Override
    public String c() {
        return inventory.getProperty("native.call_to_action");
    }

    @Override
    public String d() {
        return inventory.getProperty("native.headline");
    }

    @Override
    public String e() {
        return inventory.getProperty("native.price");
    }

    @Override
    public Double f() {
        String rating = inventory.getProperty("native.star_rating");
        // A star rating that is not a number throws NumberFormatException in this stub, whereas
        // the SDK's getStarRating just returns a Double or null.
        return rating == null ? null : Double.valueOf(rating.trim());
    }

    @Override
    public String g() {
        return inventory.getProperty("native.store");
    }

    @Override
    public t_2 h() {
        return videoController;
    }
}
