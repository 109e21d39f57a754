package com.valreria.ring;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.player.MusicPlayer;
import com.b.a.RingInfo;
import app.music.catalog.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays MP3 files found in the ring folder under StorageUtil's root path. onCreate binds the views
 * and calls loadRingFiles, which builds RingInfo entries, attaches a RingAdapter, picks the list
 * or empty layout, wires the item, play and next listeners, and finally creates the MusicPlayer.
 * selectRing records the chosen path and index, highlights the item and starts playback.
 * releaseAndClose releases the player and clears the list before finishing.
 */
public class LocalActivity extends Activity {
	RingAdapter ringAdapter;
	/**
	 * -1 means nothing is selected yet; selectRing sets it to a list index.
	 */
	int selectedIndex = -1;
	String selectedPath = "";
	private ListView listView;
	private TextView songNameView;
	private TextView lengthView;
	private ImageButton buyButton;
	private ImageButton nextButton;
	private ImageButton menuButton;
	ImageButton playButton;
	private ImageButton returnButton;
	MusicPlayer player;
	private LinearLayout ringLayout;
	private LinearLayout noRingLayout;
	/**
	 * Passed to the MusicPlayer and created with the activity, before loadRingFiles creates the
	 * player.
	 */
	Handler handler = new LocalPlayHandler(this);
	private SeekBar progressBar;
	List ringFiles;

	private void loadRingFiles() {
		ringFiles = new ArrayList();
		try {
			// The path is the root dir string with "ring" appended directly, so any separator must
			// come from getRootPath.
			File rootDir = new File(StorageUtil.getRootPath() + "ring");
			for (File f : rootDir.listFiles()) {
				if (f.isFile()) {
					String filePath = "" + f;
					// Accepts any path that contains .mp3 after its first two characters, not only
					// paths ending in it.
					if (filePath.indexOf(".mp3") > 1) {
						RingInfo item = new RingInfo();
						item.setName(filePath);
						// Code is the file name without its folder, with every .mp3 removed; for
						// example, /x/ring/song.mp3 gives song.
						item
								.setCode(filePath.substring(
										filePath.lastIndexOf("/") + 1).replace(
										".mp3", ""));
						ringFiles.add(item);
					}
				}
			}
		} catch (Exception e) {
			// If the folder is missing, listFiles returns null and the loop throws. Execution
			// continues after this catch with whatever entries were added, so the empty layout can
			// still be shown.
			e.printStackTrace();
		}
		ringAdapter = new RingAdapter(this, ringFiles);
		this.listView.setAdapter(ringAdapter);
		ringAdapter.notifyDataSetChanged();
		// With no matching file, the empty layout shows. The list layout is only made INVISIBLE,
		// so it keeps its space.
		if (ringFiles.size() > 0) {
			ringLayout.setVisibility(View.VISIBLE);
			noRingLayout.setVisibility(View.GONE);
		} else {
			ringLayout.setVisibility(View.INVISIBLE);
			noRingLayout.setVisibility(View.VISIBLE);
		}
		listView.setOnItemClickListener(new RingItemClickListener(this));
		playButton.setOnClickListener(playListener);
		nextButton.setOnClickListener(nextListener);
		// The player is created last. Clicks cannot arrive before onCreate returns, and by then
		// the player exists.
		player = new MusicPlayer(this, progressBar, null, lengthView, handler);
	}

	public void releaseAndClose() {
		// Release errors are ignored, so the list is still cleared and the activity still
		// finishes.
		try {
			player.release();
		} catch (Exception e) {
		}
		try {
			ringAdapter.clearCache();
			ringFiles.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	/**
	 * These field initialisers run before onCreate, so both listeners exist when loadRingFiles
	 * attaches them.
	 */
	View.OnClickListener nextListener = new NextClickListener(this);

	View.OnClickListener playListener = new PlayClickListener(this);

	protected void selectRing(int index) {
		// index must be within ringFiles. The adapter is told the selection and invalidated so the
		// highlight redraws before playback starts.
		selectedPath = ((RingInfo) ringFiles.get(index)).getName();
		selectedIndex = index;
		ringAdapter.selectRing(selectedIndex);
		songNameView.setText(((RingInfo) ringFiles.get(index)).getCode());
		ringAdapter.notifyDataSetInvalidated();
		player.play(selectedPath);
	}

	@Override
	public void onBackPressed() {
		releaseAndClose();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.localactivity);
		SysApplication.getInstance().registerActivity(this);
		returnButton = (ImageButton) findViewById(R.id.return_btn);
		listView = (ListView) findViewById(R.id.list1);
		ringLayout = (LinearLayout) findViewById(R.id.ring_lin);
		noRingLayout = (LinearLayout) findViewById(R.id.no_ring_lin);
		playButton = (ImageButton) findViewById(R.id.bf_play_btn);
		menuButton = (ImageButton) findViewById(R.id.bf_menu_btn);
		menuButton.setVisibility(View.GONE);
		buyButton = (ImageButton) findViewById(R.id.bf_buy_btn);
		nextButton = (ImageButton) findViewById(R.id.bf_next_btn);
		lengthView = (TextView) findViewById(R.id.lenmsg);
		progressBar = (SeekBar) findViewById(R.id.skbProgress);
		songNameView = (TextView) findViewById(R.id.song_name);
		returnButton.setOnClickListener(new ReleaseAndCloseListener(this));
		loadRingFiles();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		releaseAndClose();
		return false;
	}

	/** 捕捉返回事件按钮 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back or home finishes the activity here, and the key event is then still passed to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
