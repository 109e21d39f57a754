package com.valreria.ring;

import android.view.View;

/**
 * The select buttons of MainActivity2, told apart by their tags: 0 ordered ringbacks, 1 the song
 * pages, 2 download the current song, 4 close the select bar.
 */
class SelectClickListener implements View.OnClickListener {
	final MainActivity2 activity;

	SelectClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch ((Integer) v.getTag()) {
		case 0:
			activity.openBuy();
			break;
		case 1:
			activity.openMain();
			break;
		case 2:
			activity.queryDownload(activity.currentSongId);
			break;
		case 4:
			activity.selectLayout.startAnimation(activity.hideAnimation);
			activity.selectLayout.setVisibility(View.GONE);
			break;
		}
	}
}
