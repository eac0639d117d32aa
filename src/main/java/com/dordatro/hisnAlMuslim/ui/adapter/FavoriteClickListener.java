/*
 * Toggles a hadith's favorite flag when its row icon is tapped and saves the change through the
 * adapter's database. It then plays a two-part flip, and the icon is swapped at the 200 ms
 * midpoint.
 */
package com.dordatro.hisnAlMuslim.ui.adapter;

import android.view.View;

import com.dordatro.hisnAlMuslim.b.Hadith;
import com.dordatro.hisnAlMuslim.e.AnimationHelper;
import com.dordatro.hisnAlMuslim.e.AnimationPivot;

class FavoriteClickListener implements View.OnClickListener {
	
	final FavoriteViewHolder holder;
	final FavoriteListAdapter adapter;
	
	FavoriteClickListener(final FavoriteListAdapter adapter, final FavoriteViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		// The tag holds the hadith id that FavoriteListAdapter.getView set on the icon.
		int hadithId = Integer.parseInt(view.getTag() .toString());
		Hadith hadith = adapter.database.getHadith(hadithId);

		int oldFav = hadith.getFavorite();
		// Only 1 counts as favorite: 1 becomes 0, and any other value becomes 1.
		int newFav = oldFav == 1 ? 0 : 1;

		hadith.setFavorite(newFav);
		adapter.database.updateHadith(hadith);

		// flip animation
		AnimationHelper animationHelper = AnimationHelper.getInstance(adapter.context);
		animationHelper.animate(view, AnimationPivot.PIVOT_TO_MIDDLE);
		
		// swap the icon halfway through the flip
		holder.favoriteView.postDelayed(new FavoriteIconResetRunnable(this, newFav), 200);
		animationHelper.animateDelayed(view, AnimationPivot.PIVOT_FROM_MIDDLE, 200);
	}
}
