// Stand-in for the image-loading library under its clean name (imaging.ImageLoader), written from its callers.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request: a file path, file/content uri or http(s) url loaded off the main thread into
 * an ImageView. The placeholder shows meanwhile and stays on failure; a video file gives its
 * first frame.
 */
public class ImageLoader {
    public static final ExecutorService LOADERS = Executors.newFixedThreadPool(2, task -> {
        Thread thread = new Thread(task, "ImageLoader");
        thread.setDaemon(true);
        return thread;
    });
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view (main thread only), so a recycled view keeps only its newest image. */
    public static final Map<ImageView, ImageLoader> CURRENT = new WeakHashMap<>();

    public final Context context;
    public String source;
    public int placeholder;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String source) {
        this.source = source;
        return this;
    }

    public ImageLoader placeholder(int drawableId) {
        placeholder = drawableId;
        return this;
    }

    /** The default options: nothing beyond the request itself. */
    public ImageLoader applyDefaults() {
        return this;
    }

    /** Shows the placeholder, loads in the background and sets the image on the main thread. */
    public void into(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        } else {
            view.setImageDrawable(null);
        }
        CURRENT.put(view, this);
        LOADERS.execute(() -> {
            Bitmap bitmap = decode();
            MAIN.post(() -> {
                if (CURRENT.get(view) == this) {
                    CURRENT.remove(view);
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    }
                }
            });
        });
    }

    /** The image, or null when it can't be had. */
    public Bitmap decode() {
        if (source == null || source.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        boolean http = "http".equals(scheme) || "https".equals(scheme);
        try {
            InputStream stream;
            if (http) {
                URLConnection connection = new URL(source).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                stream = connection.getInputStream();
            } else if (scheme == null) {
                stream = new FileInputStream(source);
            } else {
                stream = context.getContentResolver().openInputStream(uri);
            }
            Bitmap bitmap;
            try (InputStream in = stream) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap != null || http) {
                return bitmap;
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, uri);
                return retriever.getFrameAtTime();
            } finally {
                retriever.release();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
