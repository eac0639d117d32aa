/*
 * Shows each string of an array as a list row, in a TextView sized to the given sp value. Rows are
 * recycled through a HadithViewHolder stored as the view's tag.
 */
package com.dordatro.hisnAlMuslim.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordatro.hisnAlMuslim.R;

/**
 * Custom adapter for hadith text
 */
public class HadithTextAdapter extends BaseAdapter {
	private String[] items;
	private LayoutInflater inflater;
	private int textSize;
	
	public HadithTextAdapter(Context context, String[] items, int textSize) {
	    this.items = items;
	    this.textSize = textSize;
	    this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
	    return items.length;
	}
	
	@Override
	public Object getItem(int position) {
	    return items[position];
	}
	
	@Override
	public long getItemId(int position) {
	    // Every row reports id 0.
	    return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HadithViewHolder holder;
	
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_detail_row, null);
	
			holder = new HadithViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.hadith_content);
	
			convertView.setTag(holder);
		} else {
			holder = (HadithViewHolder) convertView.getTag();
		}
	
		holder.text.setText((String) getItem(position));
		// Set on every bind, so all rows use this adapter's size in sp, scaled by the user's font
		// setting.
		holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		return convertView;
	}
}
