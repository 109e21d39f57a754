package com.valreria.ring;

import android.widget.ImageButton;

/**
 * Follows LocalActivity2's player with the play button icon.
 */
class LocalHandler extends PlayIconHandler {
	final LocalActivity2 activity;

	LocalHandler(LocalActivity2 activity) {
		this.activity = activity;
	}

	@Override
	ImageButton playButton() {
		return activity.playButton;
	}
}
