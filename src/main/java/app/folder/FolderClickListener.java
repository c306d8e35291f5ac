/*
 * Opens the video list for a tapped folder, passing its path and name as the FolderPath and
 * FolderName extras with request code 1002. When an ad is cached in AppLinks.nativeAd and the
 * fragment has marked one as loaded, it also starts the full-screen ad screen right after the
 * list, through the fragment's field u.
 */
package app.folder;

import android.content.Intent;
import android.view.View;

import app.ads.AppLinks;

import com.cynovik.saxgirlvideoplayer.saxplayer2.Activity.VideoListAct;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;
import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.FullScreenNativeAd;

import q0.i_2;

/**
 * Handle onClick on {@link FolderAdapter.FolderViewHolder}'s views.
 */
public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter owner;
    public final FolderInfo folder;

    public FolderClickListener(FolderAdapter owner, FolderInfo folder) {
        this.owner = owner;
        this.folder = folder;
    }

    @Override public void onClick(View view) {
        FolderCallback listener = owner.listener;
        String path = folder.path;
        String name = folder.name;
        // The cast assumes the adapter's listener is a FolderFragment, as LoadFoldersTask sets it;
        // any other FolderCallback throws ClassCastException here.
        FolderFragment fragment = (FolderFragment) listener;
        Intent i = new Intent(fragment.context, VideoListAct.class);
        i.putExtra("FolderPath", path);
        i.putExtra("FolderName", name);
        // FolderFragment.E reloads the native ad only for request code 1002, so these two values
        // must stay equal.
        fragment.f().startActivityForResult(i, 1002);
        if (AppLinks.nativeAd != null && fragment.adLoaded) {
            Intent adIntent = new Intent(fragment.f(), FullScreenNativeAd.class);
            i_2 fragmentHost = fragment.u;
            // The video list has already been started at this point, so when u is null the
            // exception leaves onClick after that launch.
            if (fragmentHost == null) {
                throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
            }
            fragmentHost.m(fragment, adIntent, -1, null);
            fragment.f().overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
        }
    }
}
