package com.valreria.ring;

import android.view.View;

/**
 * Asks for the download of MainActivity2's current song.
 */
class DownloadClickListener implements View.OnClickListener {
	final MainActivity2 activity;

	DownloadClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.queryDownload(activity.currentSongId);
	}
}
