/*
 * Drives the reminders through SettingsActivity and AlarmReceiver and reads the result from
 * Robolectric's alarm and notification shadows. It covers switching on and off, moving a time,
 * empty times, and a fired alarm whose notification leads to ActivityDetail for id 25.
 */
package com.dordatro.hisnAlMuslim.receiver;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.dordatro.hisnAlMuslim.R;
import com.dordatro.hisnAlMuslim.b.AzkarSeeder;
import com.dordatro.hisnAlMuslim.c.Notifications;
import com.dordatro.hisnAlMuslim.ui.ActivityMainList;
import com.dordatro.hisnAlMuslim.ui.SettingsActivity;
import com.dordatro.hisnAlMuslim.ui.custom.TimePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class AlarmReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    /**
     * The daily alarms' times of day, as "HH:mm".
     */
    private List<String> alarmTimes() {
        List<String> times = new ArrayList<>();
        // Every scheduled alarm must repeat daily; trigger times are read in the default time
        // zone, as setAlarm sets them.
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(alarm.getTriggerAtMs());
            times.add(String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
        }
        // Zero-padded strings sort in time order, so the list does not depend on the order of
        // scheduling.
        times.sort(null);
        return times;
    }

    @Test
    public void switchSchedulesBothAlarmsANewTimeMovesOneAndSwitchingOffCancelsThem() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Preference reminders = settings.findPreference("notifications");
        // The first click turns the switch on; no times are stored yet, so both alarms take the
        // defaults.
        reminders.performClick(settings.getPreferenceScreen());
        assertEquals(List.of("07:00", "19:00"), alarmTimes());

        TimePreference morning = (TimePreference) settings.findPreference("sunrise_notif_time");
        morning.performClick(settings.getPreferenceScreen());
        AlertDialog dialog = (AlertDialog) morning.getDialog();
        // The picker is the only child TimePreference puts into the dialog's custom panel.
        TimePicker picker = (TimePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // It starts at 7 from the summary, since no morning time is stored yet.
        assertEquals(7, (int) picker.getCurrentHour());
        picker.setCurrentHour(6);
        picker.setCurrentMinute(30);
        // OK runs onDialogClosed, which hands "06:30" to the change listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog finish closing.
        shadowOf(getMainLooper()).idle();
        assertEquals("06:30", morning.getSummary());
        // Only the morning slot moves, because setting it again replaces the alarm with the same
        // request code.
        assertEquals(List.of("06:30", "19:00"), alarmTimes());

        // The second click turns the switch off, which cancels both alarms.
        reminders.performClick(settings.getPreferenceScreen());
        assertEquals(List.of(), alarmTimes());
        // a time changed while the reminders are off sets no alarm
        morning.getOnPreferenceChangeListener().onPreferenceChange(morning, "08:00");
        assertEquals(List.of(), alarmTimes());
    }

    @Test
    public void emptyTimesFallBackTo0700And1900() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Written straight to the preferences, so no listener runs; the empty morning time must
        // still fall back.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("notifications", true).putString("sunrise_notif_time", "").commit();
        new AlarmReceiver().scheduleAlarms(context);
        assertEquals(List.of("07:00", "19:00"), alarmTimes());

        Preference evening = settings.findPreference("sunset_notif_time");
        evening.getOnPreferenceChangeListener().onPreferenceChange(evening, "18:10");
        // An emptied evening time goes back to 19:00 in both the summary and the alarm.
        evening.getOnPreferenceChangeListener().onPreferenceChange(evening, "");
        assertEquals("19:00", evening.getSummary());
        assertEquals(List.of("07:00", "19:00"), alarmTimes());
    }

    @Test
    public void alarmPostsTheReminderWhoseTapOpensTheMorningAndEveningEntry() {
        // Seeded so that the list and detail screens find their rows.
        AzkarSeeder.seed(context);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notifications", true).commit();
        new AlarmReceiver().scheduleAlarms(context);
        // an earlier reminder for another item must not keep its index
        Notifications.showNotification(context, "", 0);

        // Both slots fire, and each broadcast posts a reminder.
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            shadowOf(alarmManager).fireAlarm(alarm);
        }
        // Delivers the broadcasts queued by the fired alarms.
        shadowOf(getMainLooper()).idle();

        List<Notification> posted = shadowOf((NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size()); // the evening one replaced the morning one
        Notification notification = posted.get(0);
        // Which reminder survives depends on firing order, so either text passes.
        assertTrue(List.of(context.getString(R.string.morningReminder), context.getString(R.string.eveningReminder))
                .contains(shadowOf(notification).getContentText().toString()));

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The tap intent carries the item index, so the list screen opens the detail at once.
        ActivityMainList main = Robolectric.buildActivity(ActivityMainList.class, tap).setup().get();
        // Index 24 becomes hadith id 25.
        assertEquals(25, shadowOf(main).getNextStartedActivity().getIntExtra("hadith_id", 0));
    }
}
