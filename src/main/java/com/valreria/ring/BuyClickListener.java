package com.valreria.ring;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
	
	final BuyActivity activity;
	
	/**
	 * Forwards every click on the attached view to BuyActivity.openRingback().
	 */
	BuyClickListener(BuyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openRingback();
	}

}
