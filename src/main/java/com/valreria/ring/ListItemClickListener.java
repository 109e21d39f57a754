package com.valreria.ring;

import android.view.View;
import android.widget.AdapterView;

import app.music.catalog.SongCatalog;

/**
 * Makes the tapped row of MainActivity2's list the current song, shows the select bar and asks
 * for its prelisten stream (401, played by handleDownloadResult).
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity2 activity;

	ListItemClickListener(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SongCatalog song = new SongCatalog(7, position);
		activity.selectedIndex = position;
		activity.currentSongId = song.getSongId();
		activity.songPicUrl = song.getImage();
		activity.songNameView.setText(song.getSongName());
		activity.bSongNameView.setText(song.getSongName());
		activity.singerNameView.setText(song.getSinger());
		activity.selectLayout.setVisibility(View.VISIBLE);
		activity.selectLayout.startAnimation(activity.showAnimation);
		activity.ringManager.prelistenRing(activity.currentSongId);
	}
}
