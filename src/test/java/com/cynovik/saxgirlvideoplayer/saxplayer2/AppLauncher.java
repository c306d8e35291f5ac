package com.cynovik.saxgirlvideoplayer.saxplayer2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import imaging.ImageLoader;
import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.SplashActivity;
import data.ApiClient;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its host: the backend stand-in up, MyApplication, then the
 * launcher SplashActivity, stepping past the splash to the start and home screens. Each screen's
 * views (class, id, text) are printed and a PNG of it written to target/screens. The backend also
 * serves the apps' icons and banners, through the HTTP proxy setting (127.0.0.1 stays direct). The
 * screen has the PNGs' size, so drawing doesn't resize it (a resized grid would rebind its icons).
 * Left out of the normal test run; run it alone with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        File data = Files.createTempDirectory("backend").toFile();
        String apps = "{\"ac_link\":\"\",\"privacy_link\":\"https://example.com/privacy\",\"data\":["
                + app("Notes") + "," + app("Weather") + "," + app("Music") + "]}";
        Files.write(new File(data, "main_14_850.json").toPath(), apps.getBytes("UTF-8"));
        Files.write(new File(data, "exit_14_850.json").toPath(), apps.getBytes("UTF-8"));
        image(data, "Notes", 0xF2B705);
        image(data, "Weather", 0x1E88E5);
        image(data, "Music", 0xD81B60);
        BackendServer backend = BackendServer.start(0, data);
        ApiClient.baseUrl = backend.baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash);
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            Activity start = next(splash);
            // The more-apps list is fetched on a background thread; give it time to arrive.
            for (int i = 0; i < 50 && ((android.widget.GridView) start.findViewById(R.id.grid_More_Apps)).getAdapter() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            show(start);
            start.findViewById(R.id.img_s_start).performClick();
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            show(next(start));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            backend.stop();
        }
    }

    /** Writes the app's icon (a circle) and banner (a rectangle) in its colour. */
    private static void image(File dir, String name, int rgb) throws Exception {
        String[] files = {name + ".png", name + "_banner.png"};
        int[][] sizes = {{96, 96}, {480, 120}};
        for (int i = 0; i < 2; i++) {
            BufferedImage image = new BufferedImage(sizes[i][0], sizes[i][1], BufferedImage.TYPE_INT_ARGB);
            Graphics g = image.getGraphics();
            g.setColor(new Color(rgb));
            if (i == 0) g.fillOval(0, 0, 96, 96); else g.fillRect(0, 0, 480, 120);
            ImageIO.write(image, "png", new File(dir, files[i]));
        }
    }

    private static String app(String name) {
        return "{\"application_name\":\"" + name + "\",\"application_link\":\"market://details?id=example."
                + name.toLowerCase() + "\",\"icon\":\"" + name + ".png\",\"banner\":\"" + name + "_banner.png\"}";
    }

    /** Builds the screen that the given one started last. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Intent last = intent;
        while (intent != null) {
            last = intent;
            intent = shadowOf(from).getNextStartedActivity();
        }
        Class<? extends Activity> type = Class.forName(last.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, last).setup().get();
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        layout(root);
        // Images load on ImageLoader's threads; let the ones this screen asked for arrive.
        for (int i = 0; i < 50 && !ImageLoader.CURRENT.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private static void print(View view, String indent) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
