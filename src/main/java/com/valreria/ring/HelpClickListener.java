/*
 * Click handler that calls close() on its HelpActivity for every click.
 */
package com.valreria.ring;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
	
	final HelpActivity activity;
	
	HelpClickListener(HelpActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.close();
	}

}
