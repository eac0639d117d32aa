package com.dordatro.hisnAlMuslim.ui.adapter;

import android.widget.TextView;

/**
 * Holds the text view of a hadith row
 */
class HadithViewHolder {
	/**
	 * Stored in the row's tag so getView finds the text view without a lookup.
	 */
	TextView text;
}
