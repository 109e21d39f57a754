package com.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Plays a stream URL or a file path. While playing it moves the SeekBar and writes
 * "position/length" into the length text once a second. It reports to the handler: 30 when a new
 * source starts, 1 when playback resumes, 2 when it pauses, 0 when it stops, ends or fails.
 */
public class MusicPlayer implements SeekBar.OnSeekBarChangeListener, Runnable {

	public MediaPlayer mediaPlayer = new MediaPlayer();
	private final SeekBar seekBar;
	private final TextView lengthView;
	private final Handler handler;
	private final Handler ticker = new Handler(Looper.getMainLooper());
	private String source;
	private boolean prepared = false;

	public MusicPlayer(Context context, SeekBar seekBar, View unused, TextView lengthView,
			Handler handler) {
		this.seekBar = seekBar;
		this.lengthView = lengthView;
		this.handler = handler;
		seekBar.setOnSeekBarChangeListener(this);
	}

	/** Starts the given URL or path from its beginning. */
	public void play(String url) {
		source = url;
		prepared = false;
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(url);
			mediaPlayer.setOnPreparedListener(mp -> {
				prepared = true;
				mp.start();
				seekBar.setMax(mp.getDuration());
				report(30);
				run();
			});
			mediaPlayer.setOnCompletionListener(mp -> {
				ticker.removeCallbacks(this);
				seekBar.setProgress(0);
				report(0);
			});
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			report(0);
		}
	}

	/** Resumes the current source, or starts it again after stop. */
	public void play() {
		if (prepared) {
			mediaPlayer.start();
			report(1);
			run();
		} else if (source != null) {
			play(source);
		}
	}

	public void pause() {
		if (prepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		ticker.removeCallbacks(this);
		report(2);
	}

	public void stop() {
		if (prepared) {
			mediaPlayer.stop();
		}
		prepared = false;
		ticker.removeCallbacks(this);
		report(0);
	}

	public void release() {
		ticker.removeCallbacks(this);
		prepared = false;
		mediaPlayer.release();
	}

	private void report(int what) {
		if (handler != null) {
			handler.sendEmptyMessage(what);
		}
	}

	private static String time(int ms) {
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	/** One tick of the progress display while playing. */
	@Override
	public void run() {
		if (!prepared || !mediaPlayer.isPlaying()) {
			return;
		}
		int position = mediaPlayer.getCurrentPosition();
		seekBar.setProgress(position);
		lengthView.setText(time(position) + "/" + time(mediaPlayer.getDuration()));
		ticker.postDelayed(this, 1000);
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		if (fromUser && prepared) {
			mediaPlayer.seekTo(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}
}
