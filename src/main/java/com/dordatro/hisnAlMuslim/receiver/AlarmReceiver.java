/*
 * Keeps two daily repeating alarms, morning and evening, each a broadcast PendingIntent back to
 * this receiver whose request code and "alarm" extra are 1 or 2. scheduleAlarms sets both from the
 * stored times, and the two set methods move one alarm only while the reminders switch is on.
 * cancelAlarms removes both. onReceive turns a fired alarm into a notification that opens the
 * remembrances item.
 */
package com.dordatro.hisnAlMuslim.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.dordatro.hisnAlMuslim.R;
import com.dordatro.hisnAlMuslim.c.Notifications;
import com.dordatro.hisnAlMuslim.ui.SettingsActivity;

import java.util.Calendar;

/**
 * Sets the daily morning and evening reminders, and shows them when their alarms fire.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final int MORNING = 1;
    private static final int EVENING = 2;
    /**
     * Item index of the morning and evening remembrances, hadith id 25.
     */
    private static final int REMEMBRANCES_INDEX = 24;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as morning, and any value other than 1 counts as evening.
        boolean morning = intent.getIntExtra("alarm", MORNING) == MORNING;
        Notifications.showNotification(context,
                context.getString(morning ? R.string.morningReminder : R.string.eveningReminder),
                REMEMBRANCES_INDEX);
    }

    /**
     * Both alarms at the stored times, 07:00 and 19:00 when none is stored.
     */
    public void scheduleAlarms(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String morning = preferences.getString("sunrise_notif_time", "");
        String evening = preferences.getString("sunset_notif_time", "");
        // Sets both alarms whether or not the switch is on; a missing key and an empty string both
        // fall back.
        setAlarm(context, MORNING, TextUtils.isEmpty(morning) ? "07:00" : morning);
        setAlarm(context, EVENING, TextUtils.isEmpty(evening) ? "19:00" : evening);
    }

    public void cancelAlarms(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancel finds each alarm by an equal PendingIntent, which alarmIntent rebuilds with the
        // same request code and intent.
        alarmManager.cancel(alarmIntent(context, MORNING));
        alarmManager.cancel(alarmIntent(context, EVENING));
    }

    public void setMorningAlarm(Context context, String time) {
        if (remindersOn(context)) {
            setAlarm(context, MORNING, time);
        }
    }

    /**
     * Moves the EVENING slot.
     */
    public void setAfternoonAlarm(Context context, String time) {
        if (remindersOn(context)) {
            setAlarm(context, EVENING, time);
        }
    }

    /**
     * A time changed while the reminders are off sets no alarm.
     */
    private boolean remindersOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(SettingsActivity.NOTIFICATIONS, false);
    }

    /**
     * Repeats daily from the next time the clock shows time ("HH:mm").
     */
    private void setAlarm(Context context, int alarm, String time) {
        // time must be "HH:mm" with numeric parts, or parseInt or parts[1] throws.
        String[] parts = time.split(":");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time at or before now moves to tomorrow. At 08:00, "06:30" first fires tomorrow at
        // 06:30, while "19:00" fires today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Setting an alarm again with an equal PendingIntent replaces the earlier alarm of that
        // slot instead of adding a second one.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntent(context, alarm));
    }

    private PendingIntent alarmIntent(Context context, int alarm) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("alarm", alarm);
        // The request code keeps the two slots apart, because their intents differ only in an
        // extra and PendingIntent matching ignores extras. FLAG_UPDATE_CURRENT refreshes that
        // extra on an existing one.
        return PendingIntent.getBroadcast(context, alarm, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
