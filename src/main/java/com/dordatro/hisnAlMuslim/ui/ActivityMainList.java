/*
 * Shows every hadith, or only the favorites, through FavoriteListAdapter, and opens ActivityDetail
 * for a tapped row or for the item named in the launching intent. One HadithDatabase stays open
 * for the activity's life and feeds the favorites list. favoritesMode records which list is
 * showing, so the menu item can toggle it and relabel itself.
 */
package com.dordatro.hisnAlMuslim.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordatro.hisnAlMuslim.R;
import com.dordatro.hisnAlMuslim.b.HadithDatabase;
import com.dordatro.hisnAlMuslim.d.RateDialog;
import com.dordatro.hisnAlMuslim.e.AppUtils;
import com.dordatro.hisnAlMuslim.ui.adapter.FavoriteListAdapter;

/**
 * The list of all hadiths, or of the favorites only, with the app's menu.
 */
public class ActivityMainList extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private HadithDatabase database;
    private DisplayMetrics metrics = new DisplayMetrics();
    private boolean favoritesMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_list);
        // Filled before showList, which hands metrics to the adapter.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        database = new HadithDatabase(this);

        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(this);
        // The full list is given null. Favorites are read from the database only in favorites
        // mode, once per showList call.
        showList(false);

        // Set by Notifications: the item index of the hadith to open, position p being id p + 1.
        int type = getIntent().getIntExtra("type", -1);
        // The value is -1 when the extra is absent, so a normal launch opens nothing; index 24
        // opens id 25.
        if (type >= 0) {
            // The list is built first, so it stays beneath the detail screen.
            openDetail(type + 1);
        }
    }

    private void showList(boolean favorites) {
        favoritesMode = favorites;
        listView.setAdapter(new FavoriteListAdapter(this, favorites,
                favorites ? database.getFavorites() : null, metrics));
    }

    private void openDetail(int hadithId) {
        Intent intent = new Intent(this, ActivityDetail.class);
        intent.putExtra(ActivityDetail.HADITH_ID, hadithId);
        startActivity(intent);
    }

    /**
     * The row shows its hadith's id, which holds in the favorites list too.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView idView = (TextView) view.findViewById(R.id.id);
        // position is not used, because in the favorites list position 1 may hold id 25. The row
        // text must parse as an int.
        openDetail(Integer.parseInt(idView.getText().toString()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_favorites:
                // showList flips favoritesMode first, so the title then names the other list:
                // menuAll while the favorites show.
                showList(!favoritesMode);
                item.setTitle(favoritesMode ? R.string.menuAll : R.string.menuFavorites);
                return true;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                return true;
            case R.id.menu_share:
                AppUtils.shareApp(this);
                return true;
            case R.id.menu_more_apps:
                AppUtils.openMarket(this);
                return true;
            case R.id.menu_rate:
                RateDialog.show(this);
                return true;
            case R.id.menu_about:
                AppUtils.showAbout(this);
                return true;
            default:
                // Items not handled here go to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }
}
