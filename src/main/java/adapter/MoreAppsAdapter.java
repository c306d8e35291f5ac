/*
 * Serves one cell per entry of names to a list or grid: getView reuses a recycled cell when given
 * one, or else builds an icon-over-name cell in code, then loads the icon from iconUrls into child
 * 0 and sets the name on child 1. getItem returns the link at the same position, so a click
 * handler can read it through the adapter.
 */
package adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import imaging.ImageLoader;

import java.util.ArrayList;

/**
 * Grid of promoted apps (start and exit screens): each cell shows the app's icon and name. The
 * three lists are index-aligned; the screen's item click opens the link.
 */
public class MoreAppsAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> links;
    public final ArrayList<String> iconUrls;
    public final ArrayList<String> names;

    public MoreAppsAdapter(Context context, ArrayList<String> links, ArrayList<String> iconUrls, ArrayList<String> names) {
        this.context = context;
        this.links = links;
        this.iconUrls = iconUrls;
        this.names = names;
    }

    @Override
    public int getCount() {
        // The count comes from names alone, so links and iconUrls need at least as many entries,
        // or getItem and getView throw IndexOutOfBoundsException for the extra positions.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids follow the list order rather than the app.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is taken to be a cell built below; any other view type passed in fails
        // this cast.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            // Icon above its name, built here as the cell has no layout file.
            float density = context.getResources().getDisplayMetrics().density;
            // Converts dip to pixels: density 2.0 gives a 112 px square icon, 1.5 gives 84 px; the
            // cast truncates any fraction.
            int iconSize = (int) (56 * density);
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setSingleLine(true);
            cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // getChildAt(0) and getChildAt(1) depend on the order the views are added above: the icon
        // first, then the name.
        ImageLoader.with(context).load(iconUrls.get(position)).into((ImageView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(names.get(position));
        return cell;
    }
}
