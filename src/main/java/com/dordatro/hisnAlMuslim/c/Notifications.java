/*
 * Posts a notification that opens ActivityMainList, carrying an item index under the extra key
 * "type". The builder sets vibration, a blinking green light and auto-cancel, then a version check
 * picks either an accent color or a large icon. Every call uses the same notification id, so a new
 * notification replaces the previous one instead of adding another.
 */
package com.dordatro.hisnAlMuslim.c;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dordatro.hisnAlMuslim.R;
import com.dordatro.hisnAlMuslim.ui.ActivityMainList;

@SuppressWarnings("deprecation")
public class Notifications {

    public static void showNotification(Context context, String message, int itemIndex) {
        Intent notificationIntent = new Intent(context, ActivityMainList.class);
        notificationIntent.putExtra("type", itemIndex);

        // Extras do not tell PendingIntents apart, so FLAG_UPDATE_CURRENT puts this index into an
        // existing one.
        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The light blinks on for 300 ms and off for 1000 ms, and auto-cancel removes the
        // notification once it is tapped.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message).setTicker(message).setWhen(System.currentTimeMillis())
                .setAutoCancel(true).setDefaults(Notification.DEFAULT_VIBRATE)
                .setLights(Color.GREEN, 300, 1000).setContentIntent(pendingNotificationIntent);

        // accent color on Lollipop and later, large icon on older versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            mBuilder.setColor(Color.parseColor("#EF7B00"));
        else
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // This fixed id makes each call replace the notification already shown.
        notificationManager.notify(357951, mBuilder.build());
    }
}
