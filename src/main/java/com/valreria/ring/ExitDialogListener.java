package com.valreria.ring;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	@Override
	public void onClick(DialogInterface di, int i) {
		// Exit runs first, so the dismiss only matters if exitApp returns.
		activity.exitApp();
		di.dismiss();
	}
}
