package com.valreria.ring;

import android.widget.ImageButton;

/**
 * Follows MainActivity2's player with the play button icon.
 */
class ProgressHandler extends PlayIconHandler {
	final MainActivity2 activity;

	ProgressHandler(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	ImageButton playButton() {
		return activity.playButton;
	}
}
