/*
 * Picks one of three actions from the player state and currentUrl: pause while playing, resume a
 * loaded URL, or start over.
 */
package com.valreria.ring;

import android.view.View;

/**
 * LocalActivity2's play button: pauses, resumes, or starts the first ring.
 */
class LibraryPlayListener implements View.OnClickListener {
	final LocalActivity2 activity;

	LibraryPlayListener(LocalActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.player.mediaPlayer.isPlaying()) {
			activity.player.pause();
		} else if (activity.currentUrl.length() > 0) {
			activity.player.play();
		} else {
			// The index is reset first so that the next button later steps on from the first ring.
			activity.currentIndex = 0;
			activity.playRing(0);
		}
	}
}
