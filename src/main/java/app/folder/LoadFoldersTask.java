/*
 * Loads the folder list off the main thread, then installs it in the fragment's RecyclerView.
 * onPreExecute empties the current list, doInBackground replaces the fragment's folders field with
 * the result of ServiceUtils.getFolders, and onPostExecute builds a new FolderAdapter and grid
 * layout manager from it. A failed fetch is only logged, which leaves the emptied list in place,
 * so the grid shows no rows.
 */
package app.folder;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import settings.AppSettings;
import app.video.ServiceUtils;

public class LoadFoldersTask extends AsyncTask<Void, Void, Void> {
    public final FolderFragment fragment;

    public LoadFoldersTask(FolderFragment fragment){
        super();
        this.fragment = fragment;
    }



    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (this.fragment.folders != null) this.fragment.folders.clear();
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            this.fragment.folders = ServiceUtils.getFolders(fragment.j());
        } catch (Exception e) {
            Log.e(this.fragment.logTag, "doInBackground: ", e);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        Log.e(this.fragment.logTag, new StringBuilder().append("setAdapter: ").append(fragment.folders.size()).toString());
        AppSettings.get(fragment.context);
        Context cxt = AppSettings.context;
        // The span count comes from the saved VIDEO_ITEM_SPAN_COUNT, or 1 if it is unset, and
        // falls back to 2 when AppSettings holds no context. For example, a stored 3 gives a
        // three-column grid.
        this.fragment.spanCount = (cxt !=null) ? cxt.getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE).getInt("VIDEO_ITEM_SPAN_COUNT", 1) : 2;
        this.fragment.adapter = new FolderAdapter(this.fragment.context, this.fragment.folders, this.fragment);
        this.fragment.layoutManager = new GridLayoutManager(this.fragment.context, this.fragment.spanCount,
                GridLayoutManager.VERTICAL, false);
        this.fragment.recyclerView.setLayoutManager(this.fragment.layoutManager);
        this.fragment.recyclerView.setAdapter(this.fragment.adapter);
    }
}
