/*
 * Handles taps on LocalActivity2's ring list. The tapped position becomes currentIndex, which the
 * next button later advances, and the row's RingInfo name goes to updateSong.
 */
package com.valreria.ring;

import android.view.View;
import android.widget.AdapterView;

import com.b.a.RingInfo;

/**
 * Plays the tapped ring of LocalActivity2.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final LocalActivity2 activity;

	ItemClickListener(LocalActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentIndex = position;
		// The cast requires ringList to hold RingInfo items in the same order as the rows.
		activity.updateSong(((RingInfo) activity.ringList.get(position)).getName());
	}
}
