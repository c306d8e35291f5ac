// Stand-in for AndroidX NotificationCompat.Builder (clean name compat.NotificationBuilder), written from its callers.
package compat;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

/** Holds a notification for the given channel; its settings are written into that notification. */
public class NotificationBuilder {
    public final Notification notification;
    public int priority;
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId).build() : new Notification();
    }

    /**
     * Sets or clears auto-cancel, and writes priority and category (fields the caller sets
     * directly) into the notification.
     */
    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        }
        notification.priority = priority;
        notification.category = category;
        return this;
    }
}
