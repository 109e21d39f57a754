/*
 * Handler that keeps LocalActivity's play button icon in step with incoming messages. The what
 * values 30 and 1 show the pause icon, 0 and 2 show the play icon, and any other value is ignored.
 */
package com.valreria.ring;

import android.os.Handler;
import android.os.Message;

class LocalPlayHandler extends Handler {

	final LocalActivity activity;

	LocalPlayHandler(LocalActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 30: {
			activity.playButton.setImageResource(R.drawable.bf_pause);
			break;

		}
		case 2:
			activity.playButton.setImageResource(R.drawable.bf_play);
			break;
		case 0:
			activity.playButton.setImageResource(R.drawable.bf_play);
			break;
		case 1:
			activity.playButton.setImageResource(R.drawable.bf_pause);
			break;
		}
	}
}
