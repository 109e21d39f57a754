package com.valreria.ring;

import android.content.DialogInterface;

import com.c.a.DialogBuilder;

/**
 * Dialog button listener that opens a second dialog titled with the member rights label and the
 * urights string text. Its confirm button closes that second dialog through a
 * RightsDismissListener.
 */
class RightsClickListener implements DialogInterface.OnClickListener {
	RightsClickListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		DialogBuilder alert = new DialogBuilder(activity);
		alert.setTitle("会员权益:");
		alert.setMessage(activity.getString(R.string.urights));
		alert.setPositiveButton("确认", new RightsDismissListener(this)).create();
		alert.show();
	}
}
