/*
 * Browses rings and plays them, and sends ordering and download requests through
 * CPManagerInterface using productId. onCreate shows a loading dialog, looks up the views, and
 * initialises the SDK. It then builds a RingManager with a PlayerHandler and a MusicPlayer with
 * its own ProgressHandler, and attaches listener objects that are given this activity.
 * handleQueryResult and handleDownloadResult turn result codes into changes to orderButton,
 * orderState, downUrl and the cover image. User-facing text goes through showMessage, which posts
 * to messageHandler. onPause posts an ongoing notification with id 0 and pauses playback, and
 * onResume cancels that notification.
 */
package com.valreria.ring;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.player.MusicPlayer;
import com.b.a.RingManager;
import com.c.a.LoadingDialog;
import com.cmsc.cmmusic.common.CPManagerInterface;
import com.cmsc.cmmusic.common.data.DownloadResult;
import com.cmsc.cmmusic.common.data.QueryResult;
import com.cmsc.cmmusic.common.data.Result;
import com.cmsc.cmmusic.init.InitCmmInterface;

import app.music.catalog.ImageLoader;
import app.music.catalog.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends Activity {

	private SeekBar progressBar;

	private TextView lenTextView;

	MusicPlayer player;

	/**
	 * The current cover bitmap. It is recycled before being replaced and again in onDestroy.
	 */
	Bitmap albumArt;

	ImageButton playButton;

	private ImageButton buyButton;

	private ImageButton nextButton;

	private ImageView songPicView;

	TextView songNameView;

	TextView bSongNameView;

	TextView singerNameView;

	private RingAdapter ringAdapter;

	private ListView ringListView;

	RingManager ringManager;

	private List ringList = null;

	/**
	 * Set from a successful download result and then played.
	 */
	String downUrl = "";

	private Button selBkButton;

	private Button xzzlButton;

	private Button chaButton;

	private Button zstButton;

	private Button dgclButton;

	LinearLayout lpnLayout;

	LinearLayout selectLayout;

	private Handler handler;

	/**
	 * Both animations scale only horizontally, about the middle of the view's bottom edge, over
	 * 1000 ms: showAnimation widens from 0 to full, and hideAnimation narrows back to 0.
	 */
	ScaleAnimation showAnimation;
	ScaleAnimation hideAnimation;

	int selectedIndex = 0;

	int pendingIndex = 0;

	private Handler uiHandler = new Handler();

	private String homeUrl = "file:///android_asset/valreria.valreria";

	LoadingDialog progressDialog = null;

	int retryCount = 0;

	String currentSongId = "";

	String songPicUrl = "";

	private String[] menuTitles = new String[] { "\u8ba2\u8d2d\u5f69\u94c3", "\u8d60\u9001\u7ed9TA",
			"\u4e0b\u8f7d\u632f\u94c3", "\u6211\u7684\u94c3\u97f3\u5e93", "\u8fd4\u56de" };

	/**
	 * 0 until a query result arrives. handleQueryResult sets 1 together with orderListener and 2
	 * together with orderMonthListener.
	 */
	int orderState = 0;

	/**
	 * Counts back presses for exitApp so that a single press does not end the app.
	 */
	private BackPressHelper exitHelper = new BackPressHelper();

	/**
	 * CP业务标识码
	 */
	private String productId = "YOUR_CP_SERVICE_ID";

	/**
	 * 购买按钮事件监听
	 */
	View.OnClickListener buyListener = new BuyClickListener(this);

	View.OnClickListener songListener = new SongClickListener(this);

	View.OnClickListener downloadListener = new DownloadClickListener(this);

	Handler messageHandler = new MessageHandler(this);

	/**
	 * The target path is the storage root plus ring/ plus songId; for example, songId 123 gives
	 * <root>ring/123. An existing file only produces a message and returns, and an exception
	 * during the check also returns with a message. Otherwise a horizontal 0 to 100 dialog that
	 * cannot be cancelled is shown and handed, together with messageHandler, to RingDownloader.
	 */
	void downloadRing(String downUrl, String songId) {

		try {
			String filepath = StorageUtil.getRootPath() + "ring/" + songId;
			File file = new File(filepath);

			if (file.exists()) {
				showMessage("\n\u4e0b\u8f7d\u63d0\u793a:\n\u60a8\u9009\u62e9\u7684\u6b4c\u66f2[" + songId
						+ "]\u5df2\u7ecf\u4e0b\u8f7d\u3002\n\n\u5b58\u50a8\u4f4d\u7f6e:"
						+ StorageUtil.getRootPath() + "ring/" + songId + "\n");
				return;
			}
		} catch (Exception e) {

			showMessage("\u64cd\u4f5c\u5931\u8d25,\u8bf7\u7a0d\u5019\u91cd\u8bd5\uff01!");
			return;
		}

		ProgressDialog progressDialog = new ProgressDialog(MainActivity2.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // 设置进度条的形式为水平进度条
		progressDialog.setMessage(songId); // 设置提示信息
		progressDialog.setTitle("\u6b63\u5728\u4e0b\u8f7d"); // 设置提示标题
		progressDialog.setIcon(android.R.drawable.ic_dialog_info); // 设置提示的图片
		progressDialog.setMax(100); // 设置最大进度值
		progressDialog.setProgress(0); // 设置已经完成的进度值
		// Lowers the dialog window's alpha to 0.7 before it is shown, so the screen behind stays
		// partly visible.
		progressDialog.getWindow().getAttributes().alpha = 0.7f;
		progressDialog.setCancelable(false); // 设置为不可取消
		progressDialog.show(); // 显示进度条对话框

		RingDownloader task = new RingDownloader(getBaseContext(), messageHandler, progressDialog, downUrl, songId);
		task.startDownload();

	}

	/**
	 * 使用Handler调用UI层提示.
	 */
	final void showMessage(String msg) {

		// Every message is posted with what 8000 and the text as obj. A null text becomes an empty
		// string, so obj is never null.
		int what = 8000;
		if (msg == null) {
			msg = "";
		}
		Message m = messageHandler.obtainMessage();
		m.what = what;
		m.obj = msg;
		messageHandler.sendMessage(m);
	}

	private void exitApp() {

		// The first press shows a toast and records the press. A later press that exitHelper
		// accepts calls exitAll on the application.
		if (exitHelper.shouldExit()) {
			SysApplication.getInstance().exitAll();
		} else {
			Toast.makeText(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u8fd4\u56de\u952e\u9000\u51fa\u7a0b\u5e8f\uff01", 500).show();
			exitHelper.onFirstBackPress();
		}
	}

	private void openHelp() {

		Intent intent = new Intent(this, HelpActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

	}

	final void openMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

	}

	private void openAbout() {
		Intent intent = new Intent(this, AboutActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

	}

	final void openBuy() {
		Intent intent = new Intent(this, BuyActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

	}


	public void showNotification() {

		// get Notification manager
		SysApplication.getInstance().notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// The notification gets the launcher icon, the app name as ticker and the current time. It
		// is later passed through Notification.Builder.recoverBuilder to add the title, the singer
		// text and a PendingIntent back to this activity.
		Notification notification = new Notification(R.drawable.ic_launcher, getString(R.string.app_name), System.currentTimeMillis());

		// 常驻通知栏且不可清除,并亮灯
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		// Ongoing and no-clear flags keep it in the status bar. The light flag with ledARGB red
		// and ledOnMS 5000 asks for a red LED.
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;

		notification.ledARGB = Color.RED;
		notification.ledOnMS = 5000;

		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity2.class), 0);

		notification = Notification.Builder.recoverBuilder(this, notification).setContentTitle(getString(R.string.app_name))
				.setContentText(singerNameView.getText()).setContentIntent(contentIntent).build();

		// Id 0 is the one onResume cancels, so each pause replaces the same notification.
		SysApplication.getInstance().notificationManager.notify(0, notification);
	}

	public void queryDownload(final String songId) {
		// A null id or one shorter than 11 characters counts as no selection; for example, a
		// 10-character id only gets the prompt. Without an SD card no request is made. Otherwise
		// the download URL is requested for productId with the argument "1", and a QueryCallback
		// given this activity receives the reply.
		if (songId == null || songId.length() < 11) {
			showMessage("\u8bf7\u5728\u5217\u8868\u4e2d\u9009\u62e9\u6b4c\u66f2\uff0c\u7136\u540e\u8fdb\u884c\u4e0b\u8f7d\u64cd\u4f5c\uff01");
		} else {
			if (!StorageUtil.isSdCardAvailable()) {
				showMessage("\r\n\u4e0b\u8f7d\u63d0\u793a:\r\n\u6ca1\u6709\u68c0\u6d4b\u5230\u5b58\u50a8\u5361\uff0c\u4e0d\u80fd\u5b8c\u6210\u4e0b\u8f7d\u64cd\u4f5c!");
				return;
			}

			CPManagerInterface.queryCPVibrateRingDownloadUrl(this, productId, songId, "1", new QueryCallback(this));
		}
	}

	/**
	 * 处理各种响应事件.
	 * 
	 */
	void handleQueryResult(int operationType, Object obj) {
		try {
			// The log call is wrapped because obj may be null. The 1400 and 1401 branches check
			// for null afterwards.
			Log.i("QUERY:", obj.toString());
		} catch (Exception e) {

		}

		// For 1399, a code of 000000 or 0 switches the button to state 2 with orderMonthListener
		// and shows a message. Any other code falls through to the later checks, and none of them
		// match 1399.
		if (operationType == 1399) {

			Result result = (Result) obj;

			if (result.getResCode().equals("000000") || result.getResCode().equals("0")) {

				orderButton.setText(getString(R.string.MONTH_INFO_B));
				orderState = 2;
				orderButton.setOnClickListener(orderMonthListener);
				orderButton.setVisibility(View.VISIBLE);
				showMessage("\u4e1a\u52a1\u8ba2\u8d2d\u6210\u529f\uff0c\u4f60\u53ef\u4ee5\u9009\u62e9\u6b4c\u66f2\u4e0b\u8f7d\u4e86\uff01");
				return;
			}
		}

		if (operationType == 1400) {

			QueryResult result = (QueryResult) obj;

			// Codes other than the three listed, a null code or a null result leave the order
			// button unchanged.
			if (result == null || result.getResCode() == null) {
				return;
			} else if (result.getResCode().equals("999011")) {
				// Only reports the code and message; for example, the shown text is [999011]
				// followed by the result's message.
				showMessage(String.format("[%s]%s", result.getResCode(), result.getResMsg()));
				return;
			} else if (result.getResCode().equals("300002")) {
				// 300002 selects state 1 with orderListener. 000000 selects state 2 with
				// orderMonthListener and, having no return, falls through to the 1401 check, which
				// does not match.
				orderButton.setText(getString(R.string.MONTH_INFO_A));
				orderState = 1;
				orderButton.setOnClickListener(orderListener);
				orderButton.setVisibility(View.VISIBLE);
				return;
			} else if (result.getResCode().equals("000000")) {
				orderButton.setText(getString(R.string.MONTH_INFO_B));
				orderState = 2;
				orderButton.setOnClickListener(orderMonthListener);
				orderButton.setVisibility(View.VISIBLE);
			}
		}

		if (operationType == 1401) {

			Result result = (Result) obj;
			// Only an exact 000000 proceeds. It puts back orderListener and the A text, leaves
			// orderState unchanged, and shows the result's message.
			if (result == null || result.getResCode() == null || !result.getResCode().equals("000000")) {
				return;
			} else {
				orderButton.setOnClickListener(orderListener);
				orderButton.setVisibility(View.VISIBLE);
				orderButton.setText(getString(R.string.MONTH_INFO_A));
				showMessage(result.getResMsg());
			}
			return;
		}
	}

	final void openMonthOrder() {
		// The current time in milliseconds, as a string, is the third argument, so calls made in
		// different milliseconds send different values.
		CPManagerInterface.openCPMonth(this, productId, System.currentTimeMillis() + "", new MonthCallback(this));
	}

	void handleDownloadResult(DownloadResult dResult) {

		// 999002 and 999004 are matched anywhere inside the code string and each gets a fixed
		// message. Any other code that is not exactly 000000 shows the code in brackets and its
		// message. Only an exact 000000 reaches the block that plays downUrl.
		if (dResult.getResCode().indexOf("999002") > -1) {
			showMessage("\r\n\u63d0\u793a:\r\n\u60a8\u9009\u62e9\u7684\u94c3\u97f3\u6682\u65f6\u4e0d\u80fd\u8bd5\u542c\r\n\u8bf7\u9009\u62e9\u5176\u5b83\u94c3\u97f3!");
			return;
		}

		if (dResult.getResCode().indexOf("999004") > -1) {
			showMessage("\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5\uff01");
			return;
		}

		if (!dResult.getResCode().equals("000000")) {

			showMessage("[" + dResult.getResCode() + "]\n" + dResult.getResMsg());

			return;

		}

		if (dResult.getResCode().indexOf("000000") > -1) {

			downUrl = dResult.getDownUrl();

			try {
				// The empty catch covers albumArt still being null on the first successful result.
				albumArt.recycle();
				albumArt = null;
			} catch (Exception e) {

			}

			// The previous cover is recycled, so a null result shows the layout's default cover.
			albumArt = ImageLoader.loadBitmap(songPicUrl, this);

			if (albumArt != null)
				songPicView.setImageBitmap(albumArt);
			else
				songPicView.setImageResource(R.drawable.cover);

			player.play(downUrl);
		} else {
			showMessage(dResult.getResMsg());
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main3);

		lpnLayout = (LinearLayout) this.findViewById(R.id.lpn);

		// 选择按钮布局
		selectLayout = (LinearLayout) this.findViewById(R.id.Layout_Se);
		selectLayout.setVisibility(View.GONE);

		// The loading dialog is shown before the views and the SDK are set up.
		progressDialog = LoadingDialog.createProgress(this);

		progressDialog.setMessage("\u6b63\u5728\u52a0\u8f7d,\u8bf7\u7a0d\u5019......").show();

		progressBar = (SeekBar) this.findViewById(R.id.skbProgress);

		/* 定义专辑封面图片 */
		songPicView = (ImageView) this.findViewById(R.id.song_pic);

		/* 定义歌名显示view */
		songNameView = (TextView) this.findViewById(R.id.song_name);

		// Each of the four buttons that share one SelectClickListener carries a different tag: 4,
		// 1, 0 and 2.
		selBkButton = (Button) this.findViewById(R.id.Sel_bk_btn);
		selBkButton.setTag(4);

		zstButton = (Button) this.findViewById(R.id.zst_btn);
		zstButton.setTag(1);

		/* 定义点歌彩铃按钮 */
		dgclButton = (Button) this.findViewById(R.id.dgcl_btn);
		dgclButton.setTag(0);

		/* 定义下载振铃按钮 */
		xzzlButton = (Button) this.findViewById(R.id.xzzl_btn);
		xzzlButton.setTag(2);

		bSongNameView = (TextView) this.findViewById(R.id.BsongName);
		bSongNameView.setText("");

		singerNameView = (TextView) this.findViewById(R.id.singer_name);

		buyButton = (ImageButton) this.findViewById(R.id.bf_buy_btn);
		playButton = (ImageButton) this.findViewById(R.id.bf_play_btn);

		nextButton = (ImageButton) this.findViewById(R.id.bf_next_btn);

		lenTextView = (TextView) this.findViewById(R.id.lenmsg);

		ringListView = (ListView) this.findViewById(R.id.list);

		chaButton = (Button) this.findViewById(R.id.btn_cha);

		orderButton = (Button) this.findViewById(R.id.order_btn);

		// Hidden until handleQueryResult gets a code that shows it.
		orderButton.setVisibility(View.GONE);

		ringAdapter = new RingAdapter(this);

		ringListView.setAdapter(ringAdapter);

		chaButton.setOnClickListener(new ChaClickListener(this));

		// 显示、隐藏动画
		showAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				1.0f);
		showAnimation.setDuration(1000);
		hideAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				1.0f);
		hideAnimation.setDuration(1000);

		// The SDK is initialised before the listeners that can lead to CPManagerInterface calls
		// are attached.
		InitCmmInterface.initSDK(this);

		SelectClickListener sclis = new SelectClickListener(this);

		// 铃音列表监听

		ringListView.setOnItemClickListener(new ListItemClickListener(this));

		selBkButton.setOnClickListener(sclis);
		xzzlButton.setOnClickListener(sclis);
		zstButton.setOnClickListener(sclis);
		dgclButton.setOnClickListener(sclis);

		playButton.setOnClickListener(new PlayListener(this));
		nextButton.setOnClickListener(downloadListener);
		buyButton.setOnClickListener(buyListener);

		handler = new PlayerHandler(this);

		// ringManager reports through the PlayerHandler created just before it, so handler has to
		// be assigned first.
		ringManager = new RingManager(MainActivity2.this, handler);
		ringManager.initialize();

		ProgressHandler localHandler = new ProgressHandler(this);

		// The player reports through its own ProgressHandler, separate from the ringManager's
		// handler.
		player = new MusicPlayer(this, progressBar, null, lenTextView, localHandler);

		// Starts as an empty list rather than null.
		ringList = new ArrayList();

	}

	/**
	 * Assigned in onCreate and used by handleQueryResult, so results handled before onCreate would
	 * find it null.
	 */
	Button orderButton;

	/**
	 * Instance initialisers run when the activity is constructed, so both order listeners exist
	 * before onCreate and handleQueryResult use them.
	 */
	View.OnClickListener orderListener = new OrderClickListener(this);

	View.OnClickListener orderMonthListener = new OrderMonthClickListener(this);

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every branch falls through to the superclass, and the superclass's return value is
		// passed back.
		switch (item.getItemId()) {
		case R.id.menu_help:
			openHelp();
			break;
		case R.id.menu_about:
			openAbout();
			break;
		case R.id.menu_chkupdate:
			Toast.makeText(this, "\n\u60a8\u5f53\u524d\u4f7f\u7528\u7684\u5ba2\u6237\u7aef\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c\uff01\n", Toast.LENGTH_SHORT).show();
			break;
		case R.id.menu_exit:
			exitApp();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Each cleanup step has its own empty catch, so a null player or bitmap does not stop the
		// other step or super.onDestroy.
		try {
			player.release();
		} catch (Exception e) {

		}

		try {
			albumArt.recycle();
			albumArt = null;
		} catch (Exception e) {

		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and routed to exitApp instead of finishing the activity. Other keys get
		// the default handling.
		boolean bConsumed = false;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK: // 返回键
			exitApp();
			bConsumed = true;
			break;

		default:
			bConsumed = super.onKeyDown(keyCode, event);
			break;
		}

		return bConsumed;
	}

	@Override
	protected void onResume() {
		// Removes the notification with id 0 that onPause posted. A notification manager that was
		// never set is skipped.
		try {
			if (SysApplication.getInstance().notificationManager != null) {
				SysApplication.getInstance().notificationManager.cancel(0);
			}
		} catch (Exception e) {
		}
		super.onResume();

	}

	/**
	 * A notification is posted on every pause, before a playing player is paused. The catch covers
	 * a player that is missing or already released.
	 */
	@Override
	protected void onPause() {
		/* 退出当前页面时，暂停MediaPlayer */
		showNotification();

		try {
			if (player.mediaPlayer.isPlaying()) {
				player.pause();
			}
		} catch (Exception e) {

		}
		super.onPause();
	}

}
