// Stand-in for ExoPlayer's ProgressiveMediaSource (obfuscated name s5.d0_2), written from its callers.
package s5;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import i6.s_2;
import u4.n1_2;

/** One media file or stream, read through its data source. */
public class d0_2 {
    public final s_2 dataSource;
    public final Uri uri;

    public d0_2(s_2 dataSource, Uri uri) {
        this.dataSource = dataSource;
        this.uri = uri;
    }

    /**
     * Opens the media and returns its duration in ms (n1_2.TIME_UNSET when the media does not
     * tell). A missing file or media the platform's retriever can't read throws.
     */
    public long open() throws IOException {
        String scheme = uri.getScheme();
        boolean http = "http".equals(scheme) || "https".equals(scheme);
        if (scheme == null || "file".equals(scheme)) {
            if (!new File(uri.getPath()).canRead()) {
                throw new FileNotFoundException(uri.getPath());
            }
        } else if (!http) {
            ParcelFileDescriptor descriptor = dataSource.context.getContentResolver().openFileDescriptor(uri, "r");
            if (descriptor == null) {
                throw new FileNotFoundException(uri.toString());
            }
            descriptor.close();
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (http) {
                Map<String, String> headers = new HashMap<>();
                if (dataSource.userAgent != null) {
                    headers.put("User-Agent", dataSource.userAgent);
                }
                retriever.setDataSource(uri.toString(), headers);
            } else {
                retriever.setDataSource(dataSource.context, uri);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? n1_2.TIME_UNSET : Long.parseLong(duration);
        } catch (RuntimeException e) {
            throw new IOException("Cannot read " + uri, e);
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /** Makes media sources from uris. */
    public static class b_2 {
        public final s_2 dataSourceFactory;

        public b_2(s_2 dataSourceFactory, a5.f_2 extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public d0_2 a(Uri uri) {
            return new d0_2(dataSourceFactory, uri);
        }
    }
}
