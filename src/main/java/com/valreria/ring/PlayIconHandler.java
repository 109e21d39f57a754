package com.valreria.ring;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;

/**
 * Switches a screen's play button icon on the player's codes: 30 and 1 show the pause icon, 0 and
 * 2 the play icon; other codes are ignored.
 */
abstract class PlayIconHandler extends Handler {

	abstract ImageButton playButton();

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 30 || msg.what == 1) {
			playButton().setImageResource(R.drawable.bf_pause);
		} else if (msg.what == 0 || msg.what == 2) {
			playButton().setImageResource(R.drawable.bf_play);
		}
	}
}
