// Stand-in for ExoPlayer's ProgressiveMediaSource under its clean name (source.UriMediaSource), written from its callers.
package source;

import android.net.Uri;

import datasource.DataSourceProvider;
import s5.d0_2;

public class UriMediaSource extends d0_2 {
    public UriMediaSource(DataSourceProvider dataSource, Uri uri) {
        super(dataSource, uri);
    }

    /** Makes media sources from uris. */
    public static class Factory {
        public final DataSourceProvider dataSourceFactory;

        public Factory(DataSourceProvider dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public UriMediaSource createSource(Uri uri) {
            return new UriMediaSource(dataSourceFactory, uri);
        }
    }
}
