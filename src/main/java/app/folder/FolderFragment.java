/*
 * Hosts the folder list and preloads a native ad that FolderClickListener shows after a folder is
 * opened. S finds the RecyclerView, starts LoadFoldersTask to fill folders and set up the grid,
 * then begins loading an ad. The ad callbacks set adLoaded and replace the ad held in the static
 * AppLinks.nativeAd, destroying the old one first. A result with request code 1002, the code used
 * when a folder is opened, starts a fresh ad load, so each return from a video list queues a new
 * ad.
 */
package app.folder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppLinks;

import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import java.util.ArrayList;

import n6.u_2;

import p7.bb;
import p7.cj2;
import p7.e5_2;
import p7.jm2;
import p7.km2;
import p7.nk2;
import p7.oj2;
import p7.p5_2;
import p7.uj2;
import p7.vi2;
import p7.x2_2;
import p7.zj2;

import q6.k_2;

public class FolderFragment extends Fragment implements FolderCallback {
    public GridLayoutManager layoutManager;
    public FolderAdapter adapter;
    public Context context;
    public ArrayList<FolderInfo> folders = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * LoadFoldersTask.onPostExecute overwrites this from the saved VIDEO_ITEM_SPAN_COUNT.
     */
    public int spanCount= 1;
    public String logTag = "FolderFragment";
    /**
     * This is set true when an ad arrives and false when a load fails. FolderClickListener shows
     * the cached ad only while this is true.
     */
    public boolean adLoaded = false;

    @Override
    public void S(View view, Bundle savedInstanceState) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rcvFolders);
        (new LoadFoldersTask(this)).execute();
        loadNativeAd();
    }

    /**
     * Builds a loader for adUnitId with a loaded listener, ad options carrying the media options,
     * and a failure listener, then requests one ad. Each RemoteException during setup is logged
     * and the remaining steps still run; only a failed build skips the request.
     */
    public void loadNativeAd() {
        Context context = j();
        String adUnitId = y(R.string.admob_native);
        s6.a_2.i(context, "context cannot be null");
        oj2 clientFactory = zj2.j.b;
        bb adapterCreator = new bb();
        nk2 loaderBuilder = (nk2) new uj2(clientFactory, context, adUnitId, adapterCreator).b(context, false);

        u_2.a_2 mediaOptionsBuilder = new u_2.a_2();

        u_2 mediaOptions = mediaOptionsBuilder.a();
        {
            k_2.a_2 loadedListener = new k_2.a_2() {
                @Override
                public void m(k_2 ad) {
                    Log.e("TAG", "onUnifiedNativeAdLoaded: ");
                    // The flag is set before the cache swap, so it becomes true even if destroying
                    // the old ad throws.
                    adLoaded = true;
                    // Destroy the previously cached ad before replacing it.
                    if (AppLinks.nativeAd != null) {
                        try {
                            ((e5_2) AppLinks.nativeAd).a.destroy();
                        } catch (RemoteException e) {
                            s6.a_2.d2("", e);
                        }
                        // The old reference is dropped even when destroy threw, before the new ad
                        // is stored.
                        AppLinks.nativeAd = null;
                    }
                    AppLinks.nativeAd = ad;
                }
            };
            try {
                loaderBuilder.p5(new p5_2(loadedListener));
            } catch (RemoteException e) {
                s6.a_2.i2("Failed to add google native ad listener", e);
            }
        }

        q6.d_2.a_2 adOptionsBuilder = new q6.d_2.a_2();
        // The media options built above are stored in field e of the ad options builder.
        adOptionsBuilder.e = mediaOptions;
        q6.d_2 adOptions = adOptionsBuilder.a();
        try {
            loaderBuilder.x3(new x2_2(adOptions));
        } catch (RemoteException e) {
            s6.a_2.i2("Failed to specify native ad options", e);
        }

        {
            n6.c_2 adListener = new n6.c_2() {
                @Override
                public void t(int i) {
                    Log.e("TAG", "onAdFailedToLoad: " + i);
                    // A failure clears the flag but leaves any older ad in AppLinks.nativeAd, and
                    // FolderClickListener will then not show it.
                    adLoaded = false;
                }
            };
            try {
                loaderBuilder.C0(new vi2(adListener));
            } catch (RemoteException e) {
                s6.a_2.i2("Failed to set AdListener.", e);
            }
        }
        n6.e_2 adLoader = null;
        try {
            adLoader = new n6.e_2(context, loaderBuilder.m4());
        } catch (RemoteException e) {
            s6.a_2.d2("Failed to build AdLoader.", e);
        }
        {
            jm2 requestBuilder = new jm2();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            km2 adRequest = new km2(requestBuilder);

            // If building failed the loader is null and no ad is requested.
            if (adLoader != null) {
                try {
                    adLoader.b.g1(cj2.a(adLoader.a, adRequest));
                } catch (RemoteException e) {
                    s6.a_2.d2("Failed to load ad.", e);
                }
            }
        }
    }

    @Override
    public void E(int requestCode, int resultCode, Intent data) {
        // Only the code used when opening a folder reloads the ad; any other request code is
        // ignored.
        if (requestCode == 1002) {
            loadNativeAd();
        }
    }

    @Override
    public void F(Context context)
    {
        super.F(context);
        // LoadFoldersTask and FolderClickListener read this field, so it must be set before the
        // task or a click uses it.
        this.context = context;
    }

    @Override public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_folder, container, false);
    }
}
