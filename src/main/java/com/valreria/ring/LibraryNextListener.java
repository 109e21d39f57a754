package com.valreria.ring;

import android.view.View;

/**
 * LocalActivity2's next button: plays the next ring, from the first after the last.
 */
class LibraryNextListener implements View.OnClickListener {
	final LocalActivity2 activity;

	LibraryNextListener(LocalActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex++;
		activity.playRing(activity.currentIndex);
	}
}
