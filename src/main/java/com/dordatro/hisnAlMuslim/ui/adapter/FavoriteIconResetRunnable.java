/*
 * FavoriteClickListener posts this at the midpoint of the flip. It shows the favorite drawable
 * when the new state is 1 and the not-favorite drawable otherwise.
 */
package com.dordatro.hisnAlMuslim.ui.adapter;

class FavoriteIconResetRunnable implements Runnable {
	
	final FavoriteClickListener clickListener;
	final int favoriteState;
	
	FavoriteIconResetRunnable(final FavoriteClickListener listener, final int newFav) {
		this.clickListener = listener;
		this.favoriteState = newFav;
	}

	@Override
	public void run() {
		clickListener.holder.favoriteView.setImageDrawable(favoriteState == 1 ? clickListener.adapter.favoriteDrawable : clickListener.adapter.notFavoriteDrawable);
	}
}
