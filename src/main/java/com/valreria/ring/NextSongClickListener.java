package com.valreria.ring;

import android.view.View;

import app.music.catalog.SongCatalog;

class NextSongClickListener implements View.OnClickListener {
	NextSongClickListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	@Override
	public void onClick(View view) {
		// An empty songId shows the buyinfo1 message and does not advance.
		if (activity.songId.length() < 1)
			MainActivity.showErrorDialog(activity, activity
					.getString(R.string.buyinfo1));
		else {
			// Stop errors are ignored, so advancing still happens when the player is not ready.
			try {
				if (activity.player.mediaPlayer.isPlaying()) {
					activity.player.stop();
					activity.discView.clearAnimation();
				}
			} catch (Exception e) {
			}
			activity.songIndex = activity.songIndex + 1;
			// Wraps only after passing songCount, so songCount itself is a valid index. With
			// songCount 5, index 5 is played and the next click goes to 0.
			if (activity.songIndex > activity.songCount)
				activity.songIndex = 0;
			MainActivity.selectSong(activity, activity.songIndex);
			SongCatalog catalog = new SongCatalog(activity.catalogSource,
					activity.songIndex);
			activity.songName = catalog.getSongName();
			activity.singer = catalog.getSinger();
			activity.songId = catalog.getSongId();
			activity.image = catalog.getImage();
			activity.progressBar.setProgress(0);
			// The progress bar is reset before the new song starts loading.
			activity.ringLoader.play(activity.songId);
		}
	}
}
