package helper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Runs once, on the first launch with a network (StartActivity's "gm" flag), with the app's name:
 * it records that launch in the log.
 */
public class AppNameTask extends AsyncTask<String, Void, String> {
    public final Context context;

    public AppNameTask(Context context) {
        this.context = context;
    }

    @Override
    public String doInBackground(String... names) {
        Log.i("AppNameTask", "First launch of " + names[0] + " (" + context.getPackageName() + ")");
        return names[0];
    }
}
