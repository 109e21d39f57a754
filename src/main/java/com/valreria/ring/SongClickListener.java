package com.valreria.ring;

import android.view.View;

/**
 * Opens the song pages of MainActivity from MainActivity2.
 */
class SongClickListener implements View.OnClickListener {
	final MainActivity2 activity;

	SongClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMain();
	}
}
