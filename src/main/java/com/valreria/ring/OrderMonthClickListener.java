package com.valreria.ring;

import android.view.View;

/**
 * Member order button: cancels the monthly membership; the answer (1401) resets the button.
 */
class OrderMonthClickListener implements View.OnClickListener {
	final MainActivity2 activity;

	OrderMonthClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.ringManager.cancelCpMonth();
	}
}
