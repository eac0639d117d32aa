/*
 * Builds ActivityMainList over freshly seeded data and drives it as a user does: the full list
 * with its stored stars, toggling a star, the favorites view, and each menu item's dialog or
 * started intent. row maps an adapter position to the laid-out child, and starOn reads which
 * drawable resource the star was made from.
 */
package com.dordatro.hisnAlMuslim.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordatro.hisnAlMuslim.R;
import com.dordatro.hisnAlMuslim.b.AzkarSeeder;
import com.dordatro.hisnAlMuslim.b.HadithDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainListTest {
    private ActivityMainList activity;
    private ListView list;

    @Before
    public void open() {
        // Seeding also runs when a test calls open again to rebuild the screen over the stored
        // data.
        AzkarSeeder.seed(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(ActivityMainList.class).setup().get();
        list = (ListView) activity.findViewById(R.id.list);
    }

    private View row(int position) {
        // Lays out pending rows first. getChildAt counts from the first visible row, so the
        // position must be on screen.
        shadowOf(getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String id(View row) {
        return ((TextView) row.findViewById(R.id.id)).getText().toString();
    }

    private static boolean starOn(View row) {
        ImageView star = (ImageView) row.findViewById(R.id.favoriteIcon);
        return shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite;
    }

    @Test
    public void listShowsEveryEntryWithTheStoredFavoritesStarred() {
        assertEquals(110, list.getAdapter().getCount());
        for (int position = 0; position < 110; position++) {
            // A null convert view builds rows beyond the screen too.
            View row = list.getAdapter().getView(position, null, list);
            assertEquals(String.valueOf(position + 1), id(row));
            // The seeded data stars ids 2 and 25.
            assertEquals(position == 1 || position == 24, starOn(row));
        }
        String title = new HadithDatabase(activity).getHadith(3).getTitle();
        // The row at position 2 shows hadith 3's title as stored.
        assertEquals(title, ((TextView) row(2).findViewById(R.id.titre)).getText().toString());
    }

    @Test
    public void tappingAStarFlipsItAndStoresIt() {
        View star = row(2).findViewById(R.id.favoriteIcon);
        star.performClick();
        // Advances the main looper by 400 ms, so work the click posted with a delay runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));

        assertTrue(starOn(row(2)));
        // The star is visible again after the toggle.
        assertEquals(View.VISIBLE, star.getVisibility());
        assertEquals(1, new HadithDatabase(activity).getHadith(3).getFavorite());

        // A rebuilt screen reads the star back from the database.
        open();
        assertTrue(starOn(row(2)));
    }

    @Test
    public void favoritesMenuListsOnlyFavoritesAndOpensTheTappedOne() {
        shadowOf(activity).clickMenuItem(R.id.menu_favorites);
        // Only the two seeded favorites, ids 2 and 25.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", id(row(0)));
        assertEquals("25", id(row(1)));

        // Tapping position 1 opens id 25, read from the row rather than from the position.
        list.performItemClick(row(1), 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(25, detail.getIntExtra(ActivityDetail.HADITH_ID, 0));

        // unstarring here keeps the shown list, whatever the stored count
        row(0).findViewById(R.id.favoriteIcon).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        // The favorites are read once per showList call, so the list keeps both rows.
        assertEquals(2, list.getAdapter().getCount());
        // The unstarred row stays, with its star off.
        assertFalse(starOn(row(0)));
        assertEquals("25", id(row(1)));

        shadowOf(activity).clickMenuItem(R.id.menu_favorites);
        // Toggling again rebuilds the full list of 110.
        assertEquals(110, list.getAdapter().getCount());
    }

    @Test
    public void aboutShowsTheVersionAndLinksTheEmail() {
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        // The about dialog is the support-library AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
        CharSequence message = messageView.getText();

        // The message includes the version name.
        assertTrue(message.toString().contains("1.0"));
        URLSpan[] links = ((Spanned) message).getSpans(0, message.length(), URLSpan.class);
        // The address in the message is a mailto link.
        assertEquals("mailto:contact@example.com", links[0].getURL());

        // The view hands a tap on the address to its link, which opens the mail app.
        assertTrue(messageView.getMovementMethod() instanceof LinkMovementMethod);
        // Clicking the span starts a VIEW intent for the mailto URI.
        links[0].onClick(messageView);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:contact@example.com", mail.getDataString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // Share goes through a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent inside the chooser carries the store page address for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.dordatro.hisnAlMuslim",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsOpensThePublisherInTheStoreAndWithoutAStoreOnlyLogs() {
        shadowOf(activity).clickMenuItem(R.id.menu_more_apps);
        // The first click starts a market search for the publisher.
        assertEquals("market://search?q=pub:Sample Publisher.",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on, starting an activity that nothing resolves throws, as on a device without
        // a store.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.menu_more_apps);
        // The failure is caught, so nothing is recorded as started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensThisAppsStorePageAndRemindLaterJustCloses() {
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Rate's positive button opens this app's market page.
        assertEquals("market://details?id=com.dordatro.hisnAlMuslim",
                shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
