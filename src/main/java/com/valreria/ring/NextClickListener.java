/*
 * Moves LocalActivity to the next ring in ringFiles, wrapping from the last to the first, and
 * stops playback first if it is running.
 */
package com.valreria.ring;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	
	final LocalActivity activity;
	
	NextClickListener(LocalActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.ringFiles!=null&&activity.ringFiles.size()>=1){
			activity.selectedIndex++;
			// With 3 rings, index 2 becomes 3 and wraps to 0.
			if(activity.selectedIndex >= activity.ringFiles.size()){
				activity.selectedIndex = 0;
			}
			// Exceptions from the playing check or from stop are ignored, so the selection still
			// moves on.
			try{
				if(activity.player.mediaPlayer.isPlaying()){
					activity.player.stop();
				}
			}catch (Exception e) {
			}
			activity.selectRing(activity.selectedIndex);
		}
	}

}
