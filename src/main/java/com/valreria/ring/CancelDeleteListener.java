/*
 * Handler for the negative button of the delete dialog: it only dismisses the dialog and never
 * calls the activity, so the ring stays listed.
 */
package com.valreria.ring;

import android.content.DialogInterface;

/**
 * Keeps the ring: only closes the question.
 */
class CancelDeleteListener implements DialogInterface.OnClickListener {
	final LocalActivity2 activity;

	CancelDeleteListener(LocalActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
