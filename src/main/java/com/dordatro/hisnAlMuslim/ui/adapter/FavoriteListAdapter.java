/*
 * Fills list rows with a hadith's id, formatted title and favorite icon. It reads either every
 * hadith from HadithDatabase by position or, in favorites mode, a fixed list of Hadith objects.
 * Each row's icon gets a FavoriteClickListener once, when the row is inflated, and carries the
 * hadith id as its tag; the listener reads that id to toggle and save the flag. The context,
 * database and both drawables are package-visible so that the listener and its runnable can reach
 * them.
 */
package com.dordatro.hisnAlMuslim.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatro.hisnAlMuslim.R;
import com.dordatro.hisnAlMuslim.a.TextFormatter;
import com.dordatro.hisnAlMuslim.b.Hadith;
import com.dordatro.hisnAlMuslim.b.HadithDatabase;

import java.util.List;

/**
 * Hadith list adapter that shows and toggles the favorite state of each hadith,
 * either for all hadiths or only for the given favorites.
 */
public class FavoriteListAdapter extends BaseAdapter {

	Context context;
	HadithDatabase database;
	private LayoutInflater inflater;
	private boolean favoritesMode = false;
	/**
	 * Set only in favorites mode; otherwise it stays null.
	 */
	private List favorites = null;
	private DisplayMetrics metrics;
	
	Drawable notFavoriteDrawable;
	Drawable favoriteDrawable;

	public FavoriteListAdapter(Context context, boolean favoritesMode, List favorites, DisplayMetrics metrics) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.favoritesMode = favoritesMode;

		if (favoritesMode) {
			this.favorites = favorites;
		}

		this.database = new HadithDatabase(context);
		// Context.getDrawable exists from API 21 on; older devices use the Resources variant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			this.favoriteDrawable = context.getDrawable(R.drawable.ic_favorite);
			this.notFavoriteDrawable = context.getDrawable(R.drawable.ic_favorite_not);
		} else {
			this.favoriteDrawable = context.getResources().getDrawable(R.drawable.ic_favorite);
			this.notFavoriteDrawable = context.getResources().getDrawable(R.drawable.ic_favorite_not);
		}
		this.metrics = metrics;
	}

	@Override
	public int getCount() {

		// In favoritesMode the given favorites list is what is shown, even after a toggle; otherwise
		// the count comes from the database.
		return favoritesMode ? favorites.size() : database.getHadithCount();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not a Hadith.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FavoriteViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_row, null);

			holder = new FavoriteViewHolder();
			holder.idView = (TextView) convertView.findViewById(R.id.id);
			holder.titleView = (TextView) convertView.findViewById(R.id.titre);
			holder.favoriteView = (ImageView) convertView.findViewById(R.id.favoriteIcon);
			// Attached once per inflated row; the listener keeps this holder, so it follows the
			// view as the row is recycled.
			holder.favoriteView.setOnClickListener(new FavoriteClickListener(this, holder));

			convertView.setTag(holder);
		} else {
			holder = (FavoriteViewHolder) convertView.getTag();
		}

		if (favoritesMode) {
			Hadith hadith = (Hadith) favorites.get(position);
			
			if (hadith != null) {
				holder.idView.setText(String.valueOf(hadith.getId()));
				holder.titleView.setText(TextFormatter.format(hadith.getTitle()));
				holder.favoriteView.setImageDrawable(hadith.getFavorite() == 1 ? favoriteDrawable : notFavoriteDrawable);
				holder.favoriteView.setTag(hadith.getId());
			}
		} else {
			// Positions start at zero and ids are looked up as position + 1, so row 0 shows hadith
			// 1.
			Hadith hadith = database.getHadith(position + 1);
			
			if (hadith != null) {
				holder.idView.setText(String.valueOf(hadith.getId()));
				holder.titleView.setText(TextFormatter.format(hadith.getTitle()));
				holder.favoriteView.setImageDrawable(hadith.getFavorite() == 1 ? favoriteDrawable : notFavoriteDrawable);
				holder.favoriteView.setTag(hadith.getId());
			}
		}

		// Every bind slides the row in from half the screen width over 500 ms; on a 1080 px wide
		// screen it starts 540 px to the right.
		TranslateAnimation anim = new TranslateAnimation(metrics.widthPixels / 2, 0, 0, 0);
		anim.setDuration(500);
		convertView.startAnimation(anim);

		return convertView;
	}
}
