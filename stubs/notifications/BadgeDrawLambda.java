// Stands in for androidx.core.app.NotificationCompat.Builder (the fields it fills and build()); builds through the platform Notification.Builder.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class BadgeDrawLambda {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public boolean localOnly;

    public BadgeDrawLambda(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    /** Long texts are cut to 5 KiB, as NotificationCompat does. */
    public static CharSequence prepareText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public Notification build() {
        // Always uses the two-argument Notification.Builder constructor, which exists only from
        // API 26; NotificationCompat.Builder falls back to the one-argument form on older
        // releases.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setLocalOnly(localOnly)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
