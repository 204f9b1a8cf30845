package com.jalrinor.underseaslot.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * The symbols of one wheel, as drawable ids.
 */
public class SlotAdapter implements WheelViewAdapter {

	private Context mContext;
	private int[] items;

	public SlotAdapter(Context context, int[] items) {
		this.mContext = context;
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public View getItemView(int index) {
		ImageView image = new ImageView(mContext);
		image.setImageResource(items[index]);
		return image;
	}

	/**
	 * The drawable id at index; an index outside the strip throws.
	 */
	@Override
	public Object getItem(int index) {
		return Integer.valueOf(items[index]);
	}
}
