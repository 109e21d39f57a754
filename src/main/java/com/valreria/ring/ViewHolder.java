/*
 * Holds a row's icon and name views so that RingAdapter.getView can reuse them from recycled rows
 * instead of calling findViewById again.
 */
package com.valreria.ring;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView icon;
	TextView nameView;
}
