/*
 * Shows a list of FolderInfo entries as RecyclerView rows, one per folder, each with a display
 * name and a video count. The adapter keeps the list it is given by reference, so the row count
 * and each bound row follow whatever that list holds at the time. Each bound row gets a
 * FolderClickListener that holds this adapter and that row's folder, and the listener reaches the
 * hosting fragment through the listener field.
 */
package app.folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import settings.AppSettings;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import java.util.ArrayList;

/**
 * Folder RecyclerView's adapter.
 */
public class FolderAdapter extends RecyclerView.g_2 {
    /**
     * The click listener reads this field when a row is tapped, not when the row is bound, so a
     * replacement takes effect for rows that are already shown.
     */
    public FolderCallback listener;
    public final ArrayList<FolderInfo> folders;

    public FolderAdapter(Context context, ArrayList<FolderInfo> folders, FolderCallback listener) {
        this.folders = folders;
        this.listener = listener;
        AppSettings.get(context);
        Context cxt = AppSettings.context;
        if (cxt != null)
            cxt.getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE).getInt("ITEM_VIDEO_VIEW_CHANGE", 0);
    }

    @Override public RecyclerView.d0_2 d(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_folder_small, parent, false);
        return new FolderViewHolder(itemView);
    }

    @Override public void c(RecyclerView.d0_2 viewHolder, int position) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        FolderInfo folder = folders.get(position);
        // Only the exact path /storage/emulated/0/ is shown as Internal Memory, in any letter case
        // and with its trailing slash; /storage/emulated/0 without the slash shows folder.name
        // instead.
        holder.nameText.setText(folder.path.equalsIgnoreCase("/storage/emulated/0/") ?
                "Internal Memory" : folder.name);

        // The plural is used only above one: a count of 3 gives 3 Videos, while 1 gives 1 Video
        // and 0 gives 0 Video.
        holder.countText.setText(folder.videoCount > 1 ?
                new StringBuilder().append(folder.videoCount).append(" Videos").toString() : new StringBuilder().append(folder.videoCount).append(" Video").toString());

        // A new listener is made on each bind, so a reused row always carries the folder now at
        // this position.
        holder.a.setOnClickListener(new FolderClickListener(this, folder));
    }

    @Override public int a() {
        return folders.size();
    }

    public class FolderViewHolder extends RecyclerView.d0_2 {
        public TextView nameText;
        public TextView countText;

        public FolderViewHolder(View itemView) {
            super(itemView);
            ImageView icon = (ImageView) itemView.findViewById(R.id.ivFolder);
            nameText = (TextView) itemView.findViewById(R.id.tvFolderName);
            countText = (TextView) itemView.findViewById(R.id.tvVideosCount);

        }
    }
}
