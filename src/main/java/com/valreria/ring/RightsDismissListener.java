package com.valreria.ring;

import android.content.DialogInterface;

/**
 * Confirm button listener for the member rights dialog that only dismisses the dialog. The
 * RightsClickListener it holds is not used in onClick.
 */
class RightsDismissListener implements DialogInterface.OnClickListener {

	final RightsClickListener rightsListener;

	RightsDismissListener(RightsClickListener rightsListener) {
		this.rightsListener = rightsListener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
