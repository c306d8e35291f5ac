// Stand-in for the AppCompat PopupMenu (obfuscated name m.o0_2), written from its callers.
package m;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/** A menu shown in a popup at an anchor view. */
public class o0_2 {
    /** The context to inflate the menu with. */
    public final Context a;
    /** The menu. */
    public final Menu b;
    public final View anchor;
    public final PopupMenu popup;
    /** Shows the popup. */
    public final b_2 d;
    /** Gets the item clicks. */
    public a_2 e;

    public o0_2(Context context, View anchor) {
        this.a = context;
        this.anchor = anchor;
        this.popup = new PopupMenu(context, anchor);
        this.b = popup.getMenu();
        this.d = new b_2();
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
    }

    /** OnMenuItemClickListener. */
    public interface a_2 {
        boolean onMenuItemClick(MenuItem item);
    }

    /** The popup's helper. */
    public class b_2 {
        /** tryShow: shows the popup; false when there is no anchor to show it at. */
        public boolean f() {
            if (anchor == null) {
                return false;
            }
            popup.show();
            return true;
        }
    }
}
