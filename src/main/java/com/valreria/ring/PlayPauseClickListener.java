/*
 * Toggles playback. If the player is playing, it pauses. Otherwise it plays only when streamUrl is
 * longer than four characters, switching the button to the pause image; if not, it asks the user
 * to pick a song. The pause branch leaves the button image unchanged.
 */
package com.valreria.ring;

import android.view.View;
import android.widget.Toast;

class PlayPauseClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlayPauseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.player.mediaPlayer.isPlaying()) {
            activity.player.pause();

        } else {
            if (activity.streamUrl.length() > 4) {
                activity.player.play();
                activity.playButton.setImageResource(R.drawable.bf_pause);
            } else {
                Toast.makeText(activity, "请在列表中单需要播放的音乐", Toast.LENGTH_LONG).show();
            }

        }
    }
}
