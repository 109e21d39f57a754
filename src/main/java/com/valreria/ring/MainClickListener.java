package com.valreria.ring;

import android.view.View;

/**
 * Click listener that calls openMenu on its MainActivity on every click.
 */
class MainClickListener implements View.OnClickListener {
	MainClickListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	@Override
	public void onClick(View v) {
		activity.openMenu();
	}

}
