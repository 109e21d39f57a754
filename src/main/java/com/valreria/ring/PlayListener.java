/*
 * Chooses from the player state and downUrl, which must not be null: pause while playing, resume
 * when downUrl is longer than four characters, otherwise ask for a song.
 */
package com.valreria.ring;

import android.view.View;
import android.widget.Toast;

/**
 * MainActivity2's play button: pauses, or resumes the current stream.
 */
class PlayListener implements View.OnClickListener {
	final MainActivity2 activity;

	PlayListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.player.mediaPlayer.isPlaying()) {
			activity.player.pause();
		} else if (activity.downUrl.length() > 4) {
			// The argument-less play() resumes a prepared source or restarts the last one.
			activity.player.play();
		} else {
			Toast.makeText(activity, "请在列表中单需要播放的音乐", Toast.LENGTH_LONG).show();
		}
	}
}
