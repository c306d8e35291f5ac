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
import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.SplashActivity;
import data.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its host: the backend stand-in up, MyApplication, then the
 * launcher SplashActivity, stepping past the splash to the start and home screens. Each screen's
 * views (class, id, text) are printed and a PNG of it written to target/screens. Left out of the
 * normal test run; run it alone with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        File data = Files.createTempDirectory("backend").toFile();
        String apps = "{\"ac_link\":\"\",\"privacy_link\":\"https://example.com/privacy\",\"data\":["
                + app("Notes") + "," + app("Weather") + "," + app("Music") + "]}";
        Files.write(new File(data, "main_14_850.json").toPath(), apps.getBytes("UTF-8"));
        Files.write(new File(data, "exit_14_850.json").toPath(), apps.getBytes("UTF-8"));
        BackendServer backend = BackendServer.start(0, data);
        ApiClient.baseUrl = backend.baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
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
            backend.stop();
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
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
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
