package com.valreria.ring;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	@Override
	public void onClick(DialogInterface di, int i) {
		// Starts the monthly membership order, then closes the dialog.
		activity.openCpMonth();
		di.dismiss();
	}
}
