package com.valreria.ring;

import android.widget.Toast;

class EnterToastRunnable implements Runnable {
	final MainActivity activity;

	EnterToastRunnable(MainActivity activity, int action) {
		this.activity = activity;
		this.action = action;
	}

	private final int action;

	@Override
	public void run() {
		// Only action 0 shows a toast, and other values do nothing. sortLabels needs at least one
		// entry.
		switch (action) {
		case 0:
			Toast.makeText(activity,
					"\r\n您已进入:\r\n    " + activity.sortLabels[0], Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
