// Stand-in for the AndroidX FragmentManager (what f.h_2.w() returns), written from its callers.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import q0.i_2;

/** Attaches fragments to its activity and puts their views into containers. */
public class FragmentManager {
    public final Activity activity;
    /** The fragments added, in order. */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment and adds its view to the container (0: no container). */
    public void add(int containerViewId, Fragment fragment) {
        fragments.add(fragment);
        fragment.u = new i_2(activity);
        fragment.F(activity);
        ViewGroup container = containerViewId == 0 ? null : (ViewGroup) activity.findViewById(containerViewId);
        View view = fragment.H(LayoutInflater.from(activity), container, null);
        fragment.view = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            fragment.S(view, null);
        }
    }
}
