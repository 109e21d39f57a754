/*
 * Lists the rings that StorageUtil.getLocalRings returns, plays a chosen ring through a
 * MusicPlayer, and lets a ring file be deleted after a confirmation dialog. onCreate looks up the
 * views, calls bindButtons to build the player, loads the list and attaches listener objects that
 * are given this activity. playRing and updateSong share currentIndex and currentUrl. After a
 * delete, ringList and ringAdapter are rebuilt together. finish and onDestroy both release the
 * player and null it, so whichever runs first does the release.
 */
package com.valreria.ring;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.player.MusicPlayer;
import com.b.a.RingInfo;

import app.music.catalog.StorageUtil;

import java.io.File;
import java.util.List;

/*
 * 我的铃音库
 */
public class LocalActivity2 extends Activity {

	/**
	 * Created in bindButtons; finish and onDestroy release it and set it to null.
	 */
	MusicPlayer player;

	List ringList = null;

	/**
	 * Starts empty. handleAction treats a length under 2 as no choice and a length from 2 to 9 as
	 * a separate case, and each case has its own dialog.
	 */
	String currentUrl = "";

	/**
	 * Starts at -1 before any choice; playRing resets it to 0 when asked for an index past the end
	 * of the list.
	 */
	int currentIndex = -1;

	private String selectedSongUrl;

	public RingAdapter ringAdapter;

	public ListView ringListView;

	private ImageButton returnButton;

	private LinearLayout ringLayout;

	ImageButton playButton;

	private ImageButton buyButton;

	private ImageButton nextButton;

	private TextView lenTextView;

	private SeekBar progressBar;

	private TextView songNameView;


	private String[] menuItems = new String[] {
			"\u8bbe\u7f6e\u4e3a\u9ed8\u8ba4\u94c3\u97f3", "\u5220\u9664\u94c3\u97f3", "\u5237\u65b0", "\u8fd4\u56de" };

	Handler handler = new LocalHandler(this);

	public String ringName = "";

	/**
	 * 绑定按钮点击事件
	 */
	private void bindButtons() {
		playButton.setOnClickListener(new LibraryPlayListener(this));
		nextButton.setOnClickListener(new LibraryNextListener(this));
		// MusicPlayer takes progressBar and lenTextView, so bindButtons has to run after onCreate
		// has looked those views up.
		player = new MusicPlayer(this, progressBar, null, lenTextView, handler);
	}

	/**
	 * 执行按钮对应操作
	 * 
	 * @param action
	 */
	void handleAction(int action) {

		// Case 1 closes the screen; cases 2 and 3 only check currentUrl and show a dialog. For
		// example, an empty currentUrl shows the first dialog, a 5-character one shows the second,
		// and one of 10 or more characters shows nothing.
		switch (action) {
		case 1:
			finish();
			break;
		// 订购
		case 2:
			if (currentUrl.length() < 2) {
				showDialog("\u60a8\u6ca1\u6709\u9009\u62e9\u6b4c\uff0c\u8bf7\u8fd4\u56de\u5e76\u9009\u62e9\u4e00\u9996\u6b4c\u66f2\uff01");
			} else {
				if (currentUrl.length() < 10) {
					showDialog("\u60a8\u9009\u62e9\u7684\u6b4c\u66f2\u6682\u65f6\u4e0d\u80fd\u8ba2\u8d2d,\n\u8bf7\u9009\u62e9\u5176\u5b83\u6b4c\u66f2\uff01");
					return;
				}
			}
			break;
		// 赠送
		case 3:
			if (currentUrl.length() < 2) {
				showDialog("\u60a8\u6ca1\u6709\u9009\u62e9\u6b4c\uff0c\u8bf7\u8fd4\u56de\u5e76\u9009\u62e9\u4e00\u9996\u6b4c\u66f2\uff01");
			} else {
				if (currentUrl.length() < 10) {
					showDialog("\u60a8\u9009\u62e9\u7684\u6b4c\u66f2\u6682\u65f6\u4e0d\u80fd\u8d60\u9001,\n\u8bf7\u9009\u62e9\u5176\u5b83\u6b4c\u66f2\uff01");
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 显示Toast消息
	 * 
	 * @param msg
	 */
	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 播放铃音
	 * 
	 * @param i
	 */
	void playRing(int i) {

		// ringList is null after finish has cleared it.
		if (ringList == null)
			return;

		if (ringList.size() > 0) {

			int size = ringList.size();
			// 超出列表范围时从第一首开始
			if (i >= size) {
				currentIndex = 0;
			}
			currentUrl = ((RingInfo) ringList.get(currentIndex)).getName();

			if (this.player.mediaPlayer.isPlaying()) {
				this.player.pause();
			}

			// A ring's name is the path handed to the player, and its code is the title shown.
			if (currentUrl.length() > 0) {
				songNameView.setText(((RingInfo) ringList.get(currentIndex)).getCode());
				this.player.play(currentUrl);
			}

		}
	}

	private void showDialog(String msg) {
		new AlertDialog.Builder(this).setTitle("\u63d0\u793a").setMessage(msg).setPositiveButton("\u786e\u8ba4", null).show();
	}

	/**
	 * 播放当前选中的铃音并更新歌名
	 * 
	 * @param url
	 */
	final void updateSong(String url) {
		// The argument only gates the update: a non-empty url makes the path be read again from
		// the ring at currentIndex, and that path is what gets played.
		currentUrl = url;
		if (currentUrl.length() > 0) {
			currentUrl = ((RingInfo) ringList.get(currentIndex)).getName();
			songNameView.setText(((RingInfo) ringList.get(currentIndex)).getCode());
			player.play(currentUrl);
		}
	}

	/**
	 * The dialog title is the song name in brackets. The confirm listener receives the path and
	 * name; the cancel listener receives only this activity.
	 */
	protected void confirmDelete(final String path, final String songName) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setMessage("\u786e\u8ba4\u5220\u9664\u5417\uff1f");

		builder.setTitle("[" + songName + "]");

		// "确认 "按钮功能
		builder.setPositiveButton("\u786e\u8ba4", new ConfirmDeleteListener(this, path, songName));

		// "取消"按钮功能
		builder.setNegativeButton("\u53d6\u6d88", new CancelDeleteListener(this));

		builder.create().show();

	}

	/**
	 * A missing file leaves everything unchanged. If the shown song name matches, playback is
	 * paused and stopped before the file is deleted. The list is then reloaded from storage rather
	 * than edited and handed to the adapter. Any exception is printed and swallowed.
	 */
	protected void deleteRing(final String path, final String songName) {

		try {

			File file = new File(path);

			if (file.exists()) {

				if (songNameView.getText().equals(songName)) {
					player.pause();
					player.mediaPlayer.stop();
				}

				// 删除文件
				file.delete();
				ringList.clear();
				ringList = null;
				ringList = StorageUtil.getLocalRings();
				ringAdapter.setList(ringList);
				ringAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		if (player != null) {
			player.release();
			player = null;
		}
		// The empty catch covers ringList already being null, so super.finish still runs.
		try {
			ringList.clear();
			ringList = null;
		} catch (Exception e) {

		}
		super.finish();
	}

	/**
	 * A destroy without finish, such as a recreation, releases the player too.
	 */
	@Override
	protected void onDestroy() {
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}

	/**
	 * 返回键的相应操作
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myring2);

		buyButton = (ImageButton) this.findViewById(R.id.bf_buy_btn);
		playButton = (ImageButton) this.findViewById(R.id.bf_play_btn);
		songNameView = (TextView) this.findViewById(R.id.song_name);
		nextButton = (ImageButton) this.findViewById(R.id.bf_next_btn);
		ringLayout = (LinearLayout) this.findViewById(R.id.ring_lin);

		returnButton = (ImageButton) this.findViewById(R.id.return_btn);
		returnButton.setTag(1);

		progressBar = (SeekBar) this.findViewById(R.id.skbProgress);
		lenTextView = (TextView) this.findViewById(R.id.lenmsg);

		bindButtons();

		ringList = StorageUtil.getLocalRings();

		ringListView = (ListView) this.findViewById(R.id.list1);// 我的铃音库list

		// With no rings, the adapter is never created and ringAdapter stays null, yet the click
		// and long-click listeners are still attached.
		if (ringList != null && ringList.size() > 0) {

			showToast("\u2460\u5355\u51fb\u9009\u4e2d\u9879\u64ad\u653e\u97f3\u4e50;\n\u2461\u957f\u6309\u9009\u4e2d\u9879\u5220\u9664\u97f3\u4e50\u3002");

			ringAdapter = new RingAdapter(this, ringList);
			ringListView.setAdapter(ringAdapter);
			ringAdapter.notifyDataSetChanged();

		} else {
			showToast("\u6211\u7684\u94c3\u97f3\u5e93\u6ca1\u6709\u53d1\u73b0\u97f3\u4e50\uff01");
		}
		ringListView.setOnItemClickListener(new ItemClickListener(this));
		ringListView.setOnItemLongClickListener(new ItemLongClickListener(this));
		returnButton.setOnClickListener(new ReturnClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown for this screen.
		return false;
	}

}
