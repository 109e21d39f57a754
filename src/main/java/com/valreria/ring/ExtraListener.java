package com.valreria.ring;

import android.view.View;

/**
 * Hands the clicked view's tag to LocalActivity2.handleAction (1 closes the screen).
 */
class ExtraListener implements View.OnClickListener {
	final LocalActivity2 activity;

	ExtraListener(LocalActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleAction((Integer) v.getTag());
	}
}
