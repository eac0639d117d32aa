/*
 * Opens ActivityDetail the way a user does, by tapping a row of ActivityMainList. It checks the
 * title, one row per paragraph at the stored text size, and whether the ad view shows with and
 * without a network.
 */
package com.dordatro.hisnAlMuslim.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dordatro.hisnAlMuslim.R;
import com.dordatro.hisnAlMuslim.b.AzkarSeeder;
import com.dordatro.hisnAlMuslim.b.Hadith;
import com.dordatro.hisnAlMuslim.b.HadithDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        // Each test starts from the seeded rows.
        AzkarSeeder.seed(context);
        // DetailLoadTask's background work runs at once; its result still waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private ActivityDetail openFromTheList(int position) {
        ActivityMainList main = Robolectric.buildActivity(ActivityMainList.class).setup().get();
        ListView list = (ListView) main.findViewById(R.id.list);
        // Lays out the list so that getChildAt finds the row.
        shadowOf(getMainLooper()).idle();
        // The id is passed as the position; ActivityMainList ignores both and reads the row's id
        // text.
        list.performItemClick(list.getChildAt(position), position, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityDetail detail = Robolectric.buildActivity(ActivityDetail.class, intent).setup().get();
        // Runs DetailLoadTask's posted result, so adView has its final visibility.
        shadowOf(getMainLooper()).idle();
        return detail;
    }

    @Test
    public void tappedEntryShowsItsParagraphsAtTheChosenSizeAndLoadsTheAd() {
        // Stored as a string, as ActivityDetail parses it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("text_size", "28").commit();
        // Position 1 is hadith id 2.
        ActivityDetail detail = openFromTheList(1);

        Hadith hadith = new HadithDatabase(context).getHadith(2);
        String[] paragraphs = hadith.getHadith().split("\n\n");
        // The seeded hadith 2 has three paragraphs.
        assertEquals(3, paragraphs.length);
        assertEquals(hadith.getTitle(), detail.getTitle().toString());
        ListView text = (ListView) detail.findViewById(R.id.hadith_list);
        assertEquals(paragraphs.length, text.getAdapter().getCount());
        TextView first = (TextView) text.getChildAt(0).findViewById(R.id.hadith_content);
        assertEquals(paragraphs[0], first.getText().toString());
        // getTextSize is in pixels, so 28 sp is converted with the same display metrics, and the
        // tolerance covers rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                context.getResources().getDisplayMetrics()), first.getTextSize(), 0.01f);
        // Robolectric reports a network by default, so the ad view stays visible.
        assertEquals(View.VISIBLE, detail.adView.getVisibility());
    }

    @Test
    public void offlineTheAdViewIsGone() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the ad view is expected to be gone.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals(View.GONE, openFromTheList(0).adView.getVisibility());
    }
}
