/*
 * Toggles playback in LocalActivity: it stops the player while it is playing, otherwise plays the
 * selected ring and switches the button to the pause icon. An empty or null list does nothing.
 */
package com.valreria.ring;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.b.a.RingInfo;

class PlayClickListener implements View.OnClickListener {
	
	final LocalActivity activity;
	
	PlayClickListener(LocalActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.ringFiles!=null&&activity.ringFiles.size()>=1){
			if(activity.player.mediaPlayer.isPlaying()){
				activity.player.stop();
			}else{
				// A negative index is raised by one, for example -1 becomes 0, so the first ring
				// plays.
				if(activity.selectedIndex<0){
					activity.selectedIndex++;
				}
				activity.selectedPath = ((RingInfo) activity.ringFiles.get(activity.selectedIndex)).getName();
				Log.d("PLAY:", activity.selectedPath);
				// The RingInfo name is used as the path. A name of four characters or fewer is not
				// played, and a toast asks the user to pick a song from the list.
				if(activity.selectedPath.length()>4){
			    	activity.player.play(activity.selectedPath);
					activity.playButton.setImageResource(R.drawable.bf_pause);
				}else{
					Toast.makeText(activity, "请在列表中单需要播放的音乐", Toast.LENGTH_LONG).show();
				}
			} 
		}

	}

}
