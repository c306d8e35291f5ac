// Stand-in for ExoPlayer's DefaultDataSourceFactory (obfuscated name i6.s_2), written from its callers.
package i6;

import android.content.Context;

/** Where media is read from: the context's content resolver, files, or http(s) with userAgent. */
public class s_2 {
    public final Context context;
    public String userAgent;

    public s_2(Context context) {
        this.context = context;
    }
}
