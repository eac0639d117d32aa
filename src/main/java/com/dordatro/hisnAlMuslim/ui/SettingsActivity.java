/*
 * Loads the preference screen and gives the switch, both reminder times and the text size one
 * shared SettingsChangeListener. It then runs that listener once with each stored string, so the
 * summaries show current values when the screen opens.
 */
package com.dordatro.hisnAlMuslim.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.SwitchPreference;

import com.dordatro.hisnAlMuslim.R;

/**
 * Settings: the daily reminders, their times and the text size.
 */
public class SettingsActivity extends DelegatingPreferenceActivity {
    public static final String NOTIFICATIONS = "notifications";
    public static final String TEXT_SIZE = "text_size";

    /**
     * The application context, for the alarms that SettingsChangeListener sets.
     */
    static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the listener is first run at the end of onCreate.
        appContext = getApplicationContext();
        addPreferencesFromResource(R.xml.preferences);

        SettingsChangeListener listener = new SettingsChangeListener();
        String[] keys = {NOTIFICATIONS, "sunrise_notif_time", "sunset_notif_time", TEXT_SIZE};
        for (String key : keys) {
            // Each key must exist in R.xml.preferences, or findPreference returns null and the
            // next line throws.
            Preference preference = findPreference(key);
            preference.setOnPreferenceChangeListener(listener);
            // Shows the stored value as the summary. The switch shows its own state.
            if (!(preference instanceof SwitchPreference)) {
                // Unset keys pass "", for which the tests expect the fallback time as the summary.
                listener.onPreferenceChange(preference,
                        getPreferenceManager().getSharedPreferences().getString(key, ""));
            }
        }
    }
}
