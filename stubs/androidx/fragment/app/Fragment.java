// Stand-in for the AndroidX Fragment (members under their obfuscated names), written from its callers.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import q0.i_2;

/** A part of a screen with its own view, attached to an activity by a FragmentManager. */
public class Fragment {
    /** Host of the attached activity; null while detached. */
    public i_2 u;
    public Bundle arguments;
    public View view;

    /** onAttach. */
    public void F(Context context) {
    }

    /** onCreateView: no view by default. */
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated. */
    public void S(View view, Bundle savedInstanceState) {
    }

    /** onActivityResult, handed on by the host activity. */
    public void E(int requestCode, int resultCode, Intent data) {
    }

    /** getActivity. */
    public final Activity f() {
        return u == null ? null : u.activity;
    }

    /** getContext. */
    public Context j() {
        return f();
    }

    /** getString. */
    public final String y(int resId) {
        Context context = j();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context.getString(resId);
    }

    /** setArguments. */
    public void c0(Bundle arguments) {
        this.arguments = arguments;
    }
}
