/*
 * Robolectric test used as the run command. launch builds the launcher activity, then idles the
 * main looper until that activity starts another. run builds that next activity and prints every
 * row of its list as id, star and title. start turns an intent into a fully set-up activity of the
 * class the intent names.
 */
package com.dordatro.hisnAlMuslim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The run command (see README): starts the app from its launcher activity as Android does, lets
 * the splash hand over, and prints what the main list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Starts the launcher activity and returns the intent of the screen it hands over to.
     */
    public static Intent launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        Intent next;
        // Polls up to 100 times with 100 ms sleeps, about ten seconds. If nothing starts, next
        // stays null and start then throws on getComponent.
        for (int wait = 0; (next = shadowOf(app).getNextStartedActivity()) == null && wait < 100; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return next;
    }

    private static Activity start(Intent intent) throws Exception {
        // setup takes the activity through create, start and resume; a class that is not an
        // Activity throws ClassCastException.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        Activity main = start(launch());
        ListView list = (ListView) main.findViewById(R.id.list);
        ListAdapter adapter = list.getAdapter();
        System.out.println(main.getClass().getSimpleName() + " shows " + adapter.getCount() + " rows:");
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convert view makes a new row for every position, so rows off screen are
            // printed too.
            View row = adapter.getView(i, null, list);
            ImageView star = (ImageView) row.findViewById(R.id.favoriteIcon);
            // The star counts as on when its drawable came from ic_favorite.
            boolean on = shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite;
            System.out.println(((TextView) row.findViewById(R.id.id)).getText() + "\t"
                    + (on ? "★" : "☆") + "\t" + ((TextView) row.findViewById(R.id.titre)).getText());
        }
    }
}
