package com.valreria.ring;

import android.os.Handler;
import android.os.Looper;

/**
 * Remembers a first back press for two seconds; a second press within that time exits.
 */
class BackPressHelper {

	boolean flag = false;

	boolean shouldExit() {
		return flag;
	}

	void onFirstBackPress() {
		flag = true;
		new Handler(Looper.getMainLooper()).postDelayed(new ResetFlagRunnable(this), 2000);
	}
}
