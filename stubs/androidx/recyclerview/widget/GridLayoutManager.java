// Stand-in for the AndroidX GridLayoutManager, written from its callers.
package androidx.recyclerview.widget;

import android.content.Context;

/** How a RecyclerView lays out its items: spanCount cells across, scrolling in orientation. */
public class GridLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public final int spanCount;
    public final int orientation;
    public final boolean reverseLayout;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        this.spanCount = spanCount;
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
