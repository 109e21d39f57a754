package com.valreria.ring;

import android.view.View;

import app.music.catalog.SongCatalog;

/**
 * Moves MainActivity to the next catalog song. With an empty songId it only shows the buyinfo1
 * error. Otherwise it stops any playing preview, advances playIndex with wraparound, loads the
 * song fields from a SongCatalog built on catalogTable, resets the progress bar and asks helper to
 * prelisten the new songId.
 */
class NextSongClickListener implements View.OnClickListener {
	NextSongClickListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	@Override
	public void onClick(View view) {
		if (activity.songId.length() < 1)
			MainActivity.showErrorDialog(activity, activity
					.getString(R.string.buyinfo1));
		else {
			// Any exception from checking or stopping the player is swallowed, so the index still
			// advances.
			try {
				if (activity.player.mediaPlayer.isPlaying()) {
					activity.player.stop();
					activity.myRingButton.clearAnimation();
				}
			} catch (Exception e) {
			}
			activity.playIndex = activity.playIndex + 1;
			// Wraps only after passing maxSongCount, so maxSongCount itself is a valid index. With
			// maxSongCount 5, index 5 is played and the next click goes to 0.
			if (activity.playIndex > activity.maxSongCount)
				activity.playIndex = 0;
			activity.selectSongById(activity.playIndex);
			// The four song fields are all replaced from the same catalog entry before
			// prelistenRing uses the new songId.
			SongCatalog catalog = new SongCatalog(activity.catalogTable,
					activity.playIndex);
			activity.songName = catalog.getSongName();
			activity.singerName = catalog.getSinger();
			activity.songId = catalog.getSongId();
			activity.imageUrl = catalog.getImage();
			activity.progressBar.setProgress(0);
			activity.helper.prelistenRing(activity.songId);
		}
	}
}
