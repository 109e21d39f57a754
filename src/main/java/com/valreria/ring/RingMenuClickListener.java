/*
 * Handles a three-item dialog menu on BuyActivity for the current ringId. Item 0 makes it the
 * default ring through the loader, item 1 deletes it, item 2 calls loader.queryMyRing(), and other
 * indexes do nothing.
 */
package com.valreria.ring;

import android.content.DialogInterface;

class RingMenuClickListener implements DialogInterface.OnClickListener {
	
	final BuyActivity activity;
	
	RingMenuClickListener(BuyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			activity.loader.setDefaultRing(activity.ringId);
			break;
		case 1:
			activity.deleteRing(activity.ringId);
			break;
		case 2:
			activity.loader.queryMyRing();
			break;
		}
	}

}
