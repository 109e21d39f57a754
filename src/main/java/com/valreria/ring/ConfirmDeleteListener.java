/*
 * Captures a ring's path and song name when the delete dialog is built. On confirm it hands both
 * to LocalActivity2.deleteRing, whichever button index arrives.
 */
package com.valreria.ring;

import android.content.DialogInterface;

/**
 * Confirms the deletion of one ring file of LocalActivity2.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final LocalActivity2 activity;
	private final String path;
	private final String songName;

	ConfirmDeleteListener(LocalActivity2 activity, String path, String songName) {
		this.activity = activity;
		this.path = path;
		this.songName = songName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteRing(path, songName);
	}
}
