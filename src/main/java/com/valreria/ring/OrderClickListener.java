package com.valreria.ring;

import android.view.View;

/**
 * Non-member order button: orders the monthly membership.
 */
class OrderClickListener implements View.OnClickListener {
	final MainActivity2 activity;

	OrderClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMonthOrder();
	}
}
