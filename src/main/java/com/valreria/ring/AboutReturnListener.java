/*
 * Click listener that finishes the AboutActivity it was built with, through that activity's close
 * method.
 */
package com.valreria.ring;

import android.view.View;

class AboutReturnListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutReturnListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.close();
	}
}
