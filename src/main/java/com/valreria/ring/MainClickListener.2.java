package com.valreria.ring;

import android.view.View;

/**
 * Sends every click to MainActivity.handleButtonClick().
 */
class MainClickListener implements View.OnClickListener {
	
	final MainActivity activity;

	MainClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleButtonClick();
	}

}
