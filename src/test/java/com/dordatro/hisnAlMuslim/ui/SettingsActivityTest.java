/*
 * Follows the app's real route into settings: it stores one time value, starts the main list,
 * clicks the settings menu item and builds SettingsActivity from the intent that click started. It
 * then checks that each preference shows its value as its summary, and that four keys are bound to
 * a SettingsChangeListener.
 */
package com.dordatro.hisnAlMuslim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.dordatro.hisnAlMuslim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsOpenFromTheMenuWithEachValueAsSummaryAndBoundToTheListener() {
        // commit() writes at once, and this runs before any activity is built, so SettingsActivity
        // reads 05:15 rather than a default.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("sunrise_notif_time", "05:15").commit();
        ActivityMainList main = Robolectric.buildActivity(ActivityMainList.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();

        assertEquals("05:15", settings.findPreference("sunrise_notif_time").getSummary());
        // No value was stored for these two keys, so 19:00 and 20 must come from the preferences'
        // own defaults.
        assertEquals("19:00", settings.findPreference("sunset_notif_time").getSummary());
        assertEquals("20", settings.findPreference("text_size").getSummary());
        for (String key : new String[]{"notifications", "sunrise_notif_time", "sunset_notif_time", "text_size"}) {
            assertTrue(key, settings.findPreference(key).getOnPreferenceChangeListener() instanceof SettingsChangeListener);
        }
    }
}
