/*
 * Caches one row's id, title and favorite icon views so they can be reused.
 */
package com.dordatro.hisnAlMuslim.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FavoriteViewHolder {
	TextView idView;
	TextView titleView;
	ImageView favoriteView;
}
