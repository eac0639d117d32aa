/*
 * Reacts to settings edits. Any switch schedules or cancels the alarms, the two known time keys
 * update their summary and reset the morning or afternoon alarm, and any other preference shows
 * its new value as its summary. All alarm calls use the shared SettingsActivity.appContext.
 */
package com.dordatro.hisnAlMuslim.ui;

import android.preference.Preference;
import android.preference.SwitchPreference;
import android.text.TextUtils;

import com.dordatro.hisnAlMuslim.receiver.AlarmReceiver;
import com.dordatro.hisnAlMuslim.ui.custom.TimePreference;

/*
 * Listener for preference change.
 */
final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        AlarmReceiver receiver = new AlarmReceiver();
        if ((preference instanceof SwitchPreference)) {
            // For a SwitchPreference the new value arrives as a Boolean.
            boolean notifChecked = (Boolean) newValue;
            if (notifChecked) {
                receiver.scheduleAlarms(SettingsActivity.appContext);
            } else {
                receiver.cancelAlarms(SettingsActivity.appContext);
            }
        } else if (preference instanceof TimePreference) {
            String value = newValue.toString();
            String key = preference.getKey();
            if ("sunrise_notif_time".equals(key)) {
                // An empty time falls back to 07:00. The summary, not the raw value, is then
                // passed on, so the alarm is set to the time shown.
                preference.setSummary(TextUtils.isEmpty(value) ? "07:00" : value);
                receiver.setMorningAlarm(SettingsActivity.appContext, preference.getSummary().toString());
            } else if ("sunset_notif_time".equals(key)) {
                preference.setSummary(TextUtils.isEmpty(value) ? "19:00" : value);
                receiver.setAfternoonAlarm(SettingsActivity.appContext, preference.getSummary().toString());
            }
        } else {
            // For all other preferences, set the summary to the value's simple
            // string representation.
            preference.setSummary(newValue.toString());
        }

        // Returns true for every preference, including time preferences with other keys, so
        // Android stores the new value.
        return true;
    }
}
