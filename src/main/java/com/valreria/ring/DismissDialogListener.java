package com.valreria.ring;

import android.content.DialogInterface;

/**
 * Dialog button listener that only dismisses the dialog it was clicked on. The MainActivity it
 * stores is not used in onClick.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	
	DismissDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
