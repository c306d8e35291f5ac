// Stand-in for ExoPlayer's DefaultDataSourceFactory under its clean name (datasource.DataSourceProvider), written from its callers.
package datasource;

import android.content.Context;

import i6.s_2;

/** A data source factory whose http(s) requests carry userAgent. */
public class DataSourceProvider extends s_2 {
    public DataSourceProvider(Context context, String userAgent) {
        super(context);
        this.userAgent = userAgent;
    }
}
