/*
 * Click handler that calls releaseAndClose() on its LocalActivity for every click.
 */
package com.valreria.ring;

import android.view.View;

class ReleaseAndCloseListener implements View.OnClickListener {
	
	final LocalActivity activity;
	
	ReleaseAndCloseListener(LocalActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.releaseAndClose();
	}

}
