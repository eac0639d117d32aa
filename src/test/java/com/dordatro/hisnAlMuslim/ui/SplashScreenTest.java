/*
 * Runs LaunchApp.launch() directly and checks that it blocks for at least 1.5 seconds and returns
 * an intent aimed at ActivityMainList. It then opens the database the launch filled and checks its
 * 110 entries and two favorites.
 */
package com.dordatro.hisnAlMuslim.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dordatro.hisnAlMuslim.LaunchApp;
import com.dordatro.hisnAlMuslim.a.TextFormatter;
import com.dordatro.hisnAlMuslim.b.Hadith;
import com.dordatro.hisnAlMuslim.b.HadithDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void launchFillsTheBookAndHandsOverToTheListAfterTheMinimumWait() throws Exception {
        long start = System.nanoTime();
        Intent next = LaunchApp.launch();

        // 1_500_000_000 ns is 1.5 s. nanoTime is measured on a monotonic clock, so a change to the
        // wall clock cannot skew this check.
        assertTrue(System.nanoTime() - start >= 1_500_000_000L);
        assertEquals(ActivityMainList.class.getName(), next.getComponent().getClassName());

        HadithDatabase database = new HadithDatabase(RuntimeEnvironment.getApplication());
        assertEquals(110, database.getHadithCount());
        for (int id = 1; id <= 110; id++) {
            Hadith hadith = database.getHadith(id);
            // Formatting the stored text again must leave it unchanged, which shows the launch
            // already stored each title and body in formatted form.
            assertEquals(TextFormatter.format(hadith.getTitle()), hadith.getTitle());
            assertEquals(TextFormatter.format(hadith.getHadith()), hadith.getHadith());
        }
        assertEquals(TextFormatter.format("المقدمة"), database.getHadith(1).getTitle());
        List favorites = database.getFavorites();
        assertEquals(2, favorites.size());
        // Index 1 is the second favorite, which must be hadith 25.
        assertEquals(25, ((Hadith) favorites.get(1)).getId());
    }
}
