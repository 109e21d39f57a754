/*
 * Forwards each click to its BuyActivity's openRingback, whatever view was clicked.
 */
package com.valreria.ring;

import android.view.View;

class OpenButtonClickListener implements View.OnClickListener {
	
	final BuyActivity activity;
	
	OpenButtonClickListener(BuyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openRingback();
	}

}
