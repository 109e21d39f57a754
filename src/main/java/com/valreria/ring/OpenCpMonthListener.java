package com.valreria.ring;

import android.content.DialogInterface;

class OpenCpMonthListener implements DialogInterface.OnClickListener {
	OpenCpMonthListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Starts the monthly membership order, then closes the dialog.
		activity.openCpMonth();
		dialog.dismiss();
	}
}
