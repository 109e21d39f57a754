package com.valreria.ring;

import android.view.View;

/**
 * Queries the member state; the answer (1400) shows the order button.
 */
class ChaClickListener implements View.OnClickListener {
	final MainActivity2 activity;

	ChaClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.ringManager.queryCpMonth();
	}
}
