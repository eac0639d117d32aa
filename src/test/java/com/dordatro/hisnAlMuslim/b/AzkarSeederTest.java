/*
 * Runs AzkarSeeder.seed twice on the application's database. It checks that the second run leaves
 * 110 rows, keeps a favorite set in between, and refills a row missing after the first run.
 */
package com.dordatro.hisnAlMuslim.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.dordatro.hisnAlMuslim.a.TextFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AzkarSeederTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HadithDatabase database = new HadithDatabase(context);

    @Test
    public void seedingAgainKeepsTheRowsAndTheirFavorites() {
        AzkarSeeder.seed(context);
        Hadith hadith = database.getHadith(3);
        hadith.setFavorite(1);
        // Stored before reseeding, so the final assertion shows seed did not overwrite it.
        database.updateHadith(hadith);

        AzkarSeeder.seed(context);

        assertEquals(110, database.getHadithCount());
        assertEquals(1, database.getHadith(3).getFavorite());
    }

    @Test
    public void seedingAfterAnInterruptedRunStoresIds1To110Again() {
        AzkarSeeder.seed(context);
        // Deleting row 110 leaves the table as a run stopped before its last row would.
        database.getWritableDatabase().delete("hadiths", "_id=?", new String[]{"110"});

        AzkarSeeder.seed(context);

        assertEquals(110, database.getHadithCount());
        for (int id = 1; id <= 110; id++) {
            assertNotNull("id " + id, database.getHadith(id));
        }
        // Titles are stored already formatted, so the test compares against format output.
        assertEquals(TextFormatter.format("دعاء الوقوف على الصفا والمروة"), database.getHadith(110).getTitle());
    }
}
