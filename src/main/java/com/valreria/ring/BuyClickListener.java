/*
 * Click handler that passes every click to MainActivity2.openBuy() on the activity it was built
 * with.
 */
package com.valreria.ring;

import android.view.View;

/**
 * Opens the ordered ringbacks from MainActivity2.
 */
class BuyClickListener implements View.OnClickListener {
	final MainActivity2 activity;

	BuyClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openBuy();
	}
}
