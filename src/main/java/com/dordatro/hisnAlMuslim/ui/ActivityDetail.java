/*
 * Reads one hadith by the id in its intent, takes the text size from the text-size preference and
 * lists the paragraphs through HadithTextAdapter, then starts DetailLoadTask.
 */
package com.dordatro.hisnAlMuslim.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.dordatro.hisnAlMuslim.R;
import com.dordatro.hisnAlMuslim.b.Hadith;
import com.dordatro.hisnAlMuslim.b.HadithDatabase;
import com.dordatro.hisnAlMuslim.ui.adapter.HadithTextAdapter;
import com.google.android.gms.ads.AdView;

/**
 * Shows one hadith: its title, and its text one paragraph a row at the size chosen in settings.
 */
public class ActivityDetail extends AppCompatActivity {
    static final String HADITH_ID = "hadith_id";

    /**
     * Loaded or hidden by DetailLoadTask.
     */
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        adView = (AdView) findViewById(R.id.adView);

        HadithDatabase database = new HadithDatabase(this);
        // A missing extra opens id 1, and the database is closed as soon as the row is read.
        Hadith hadith = database.getHadith(getIntent().getIntExtra(HADITH_ID, 1));
        database.close();

        // The text size preference is stored as a string of sp.
        int textSize = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(SettingsActivity.TEXT_SIZE, "20"));

        setTitle(hadith.getTitle());
        ListView listView = (ListView) findViewById(R.id.hadith_list);
        // Paragraphs are separated by a blank line, so text with no "\n\n" shows as a single row.
        listView.setAdapter(new HadithTextAdapter(this, hadith.getHadith().split("\n\n"), textSize));

        // Started last, once adView has been found.
        new DetailLoadTask(this).execute();
    }
}
