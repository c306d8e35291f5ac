// Stand-in for the AndroidX RecyclerView (adapter/holder also under obfuscated names g_2/d0_2), written from its callers.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;

/** Shows one item view per adapter item, laid out in a grid by its GridLayoutManager. */
public class RecyclerView extends GridLayout {
    public g_2 adapter;
    public GridLayoutManager layoutManager;
    /** Holders of the shown items, re-bound (recycled) when the data changes. */
    public final ArrayList<d0_2> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        removeAllViews();
        holders.clear();
        if (layoutManager.orientation == GridLayoutManager.HORIZONTAL) {
            setOrientation(VERTICAL);
            setColumnCount(UNDEFINED);
            setRowCount(layoutManager.spanCount);
        } else {
            setOrientation(HORIZONTAL);
            setRowCount(UNDEFINED);
            setColumnCount(layoutManager.spanCount);
        }
        bindAll();
    }

    public void setAdapter(g_2 adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        bindAll();
    }

    /** Binds every item into an item view, reusing the holders already made. */
    public void bindAll() {
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).a);
        }
        for (int position = 0; position < count; position++) {
            if (position == holders.size()) {
                d0_2 holder = adapter.d(this, 0);
                holders.add(holder);
                addView(holder.a, itemParams(holder.a));
            }
            adapter.c(holders.get(position), position);
        }
    }

    /** In a vertical grid the columns share the width equally. */
    public GridLayout.LayoutParams itemParams(View item) {
        ViewGroup.LayoutParams given = item.getLayoutParams();
        GridLayout.LayoutParams params = given == null ? new GridLayout.LayoutParams()
                : new GridLayout.LayoutParams(given);
        if (layoutManager == null || layoutManager.orientation == GridLayoutManager.VERTICAL) {
            params.width = 0;
            params.columnSpec = spec(UNDEFINED, 1f);
        }
        return params;
    }

    /** Adapter (obfuscated form): d creates a holder, c binds it, a counts the items. */
    public abstract static class g_2 {
        public RecyclerView recyclerView;

        public abstract d0_2 d(ViewGroup parent, int viewType);

        public abstract void c(d0_2 holder, int position);

        public abstract int a();

        /** Re-binds every item of the RecyclerView showing this adapter. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindAll();
            }
        }
    }

    /** View holder (obfuscated form): a is the item view. */
    public static class d0_2 {
        public final View a;

        public d0_2(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.a = itemView;
        }
    }

    /** Adapter under its plain names. */
    public abstract static class Adapter<VH extends ViewHolder> extends g_2 {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        @Override
        public final d0_2 d(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void c(d0_2 holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        @Override
        public final int a() {
            return getItemCount();
        }
    }

    /** View holder under its plain names. */
    public static class ViewHolder extends d0_2 {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
