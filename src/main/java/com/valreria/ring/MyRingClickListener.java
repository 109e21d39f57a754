/*
 * Keeps its MainActivity from construction and never looks at the clicked view, so one instance
 * can serve several buttons.
 */
package com.valreria.ring;

import android.view.View;

/**
 * Sends every click to MainActivity.openBuy().
 */
class MyRingClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	MyRingClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openBuy();
	}

}
