/*
 * Runs the main music screen: catalog pages load from asset files into a WebView, and page script
 * calls back into the app through a bridge object registered as "DoInterFace_CALL". The activity
 * pushes data and state into the page by loading "javascript:" URLs, and fills song lists from
 * SongCatalog JSON. Results from the music SDK arrive through separate callback and handler
 * objects. The handle methods here turn each result code into toasts, playback on the native
 * player bar, or changes to membership state. That membership state is kept in three places
 * together: vipStatus, the vipButton tag and the vipInfoView text. onCreate must run first, since
 * every other method uses the views, dialog, player and WebView it sets up.
 */
package com.valreria.ring;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.music.catalog.ImageLoader;
import app.music.catalog.SongCatalog;
import app.music.catalog.StorageUtil;

import com.player.MusicPlayer;
import com.b.a.RingInfo;
import com.b.a.RingManager;
import com.c.a.DialogBuilder;
import com.c.a.LoadingDialog;
import com.cmsc.cmmusic.common.CPManagerInterface;
import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.VibrateRingManagerInterface;
import com.cmsc.cmmusic.common.data.CrbtPrelistenRsp;
import com.cmsc.cmmusic.common.data.DownloadResult;
import com.cmsc.cmmusic.common.data.MusicListRsp;
import com.cmsc.cmmusic.common.data.QueryResult;
import com.cmsc.cmmusic.common.data.Result;
import com.cmsc.cmmusic.init.InitCmmInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {

	MusicPlayer player;
	SeekBar progressBar;
	
	private ImageView songPicView;
	TextView songNameView;
	private TextView singerNameView;
	private TextView lengthMsgView;

	ImageView myRingButton;
	ImageButton playButton;
	private ImageButton buyButton;
	private ImageButton nextButton;
	private ImageButton menuButton;

	private TextView titleView;
	TextView vipInfoView;

	WebView webView;

	/**
	 * Prepended to script snippets passed to webView.loadUrl, so each call runs a function in the
	 * current page instead of navigating away.
	 */
	private String jsPrefix = "javascript:";
	
	private List songList = null;

	int maxSongCount = 29;
	String streamUrl = "";
	int selectedIndex = 0;
	int tempCount = 0;
	int catalogTable = 0;

	Handler mainHandler = new Handler();

	/**
	 * switchCategory and resetCategory map category indexes 0 to 4 onto these five pages in this
	 * order.
	 */
	private String indexUrl = "file:///android_asset/index.dat";
	private String ringbackUrl = "file:///android_asset/cl.dat";
	private String oldiesUrl = "file:///android_asset/hj.dat";
	private String chartUrl = "file:///android_asset/list.dat";
	private String memberUrl = "file:///android_asset/lx.dat";
	
	private String cpId = "600967020000006056";
	String songName = "";
	String singerName = "";
	LoadingDialog loadingDialog = null;

	private Button vipButton;
	private LinearLayout vipLayout;
	
	private LinearLayout panelLayout;
	private String pendingText = "";
	String extraText = "";
	String songId = "";
	String imageUrl = "";
	int categoryIndex = 0;

	/**
	 * -1 means no song index; resetCategory sets it back to -1, and handleDownloadResult passes it
	 * to the page through selectSongById.
	 */
	int playIndex = -1;
	/**
	 * 0 until a membership result arrives, then 1 for non-member and 2 for member; the value is
	 * sent to the page through hidevip.
	 */
	int vipStatus = 0;

	/**
	 * JSON strings filled once by loadSongLists before the first page loads.
	 */
	String byListData = "";
	String zl4ListData = "";
	String tjListData = "";
	private String gdListData = "";
	String phListData = "";
	String zlListData = "";
	String zxListData = "";
	private String zl6ListData = "";
	String clListData = "";

	private String[] menuLabels = { "订购彩铃", "赠送给TA", "下载振铃", "返回" };
	/**
	 * Indexed by categoryIndex, so the five labels line up with the five page URLs and the cases 0
	 * to 4 below.
	 */
	private String[] categoryLabels = { "新    歌", "彩     铃", "怀     旧", "排     行",
			"会员专区" };
	String[] sortLabels = { "排      行", "流        行", "怀      旧" };

	final void openCpMonth() {
		// 调用彩铃包月接口。
		String customInfo = System.currentTimeMillis() + "";
		CPManagerInterface.openCPMonth(MainActivity.this, cpId, customInfo,
				new OrderResultCallback(MainActivity.this));
	}

	RingManager helper;
	private Handler cmmHandler;

	// 在页面中选中指定歌曲
	void selectSongById(int songId) {
		// The id is formatted unquoted into the script call, which is fine because it is an int; a
		// playIndex of -1 is passed through unchanged.
		String url = String.format("javascript:select_songid(%s);", songId);
		webView.loadUrl(url);
	}

	private void resetState() {

	}

	ScaleAnimation scaleAnimation;

	LinearLayout lpnLayout;

	/**
	 * Each page list takes one SongCatalog getter, as mapped here. The getter names do not decide
	 * which list they fill, so keep this mapping as written.
	 */
	protected void loadSongLists() {

		SongCatalog catalog = new SongCatalog(0, 0);
		byListData = catalog.hySongsJson();
		gdListData = catalog.gdSongsJson();
		phListData = catalog.phSongsJson();
		zlListData = catalog.zlSongsJson();
		zl4ListData = catalog.zlTopFourJson();
		tjListData = catalog.lxSongsJson();
		zxListData = catalog.xgSongsJson();
		zl6ListData = catalog.zlTopSixJson();
		clListData = catalog.clSongsJson();

	}

	// 将下载的振铃记录到本地列表文件
	protected void saveToLocalList(RingInfo ringInfo) {
		// Entries are kept as a JSON array of objects in this file under the storage root.
		String filePath = StorageUtil.getRootPath() + "ring/ocl.dat";
		File listFile = new File(filePath);
		JSONArray ringArray = null;
		if (listFile.exists()) {
			byte[] buffer = new byte[(int) listFile.length()];
			try {
				FileInputStream fis = new FileInputStream(listFile);
				fis.read(buffer);
				fis.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			String content = "";
			try {
				content = new String(buffer, "utf-8");
			} catch (Exception e) {
				Log.d("SLMUSIC:", "The OS does not support " + "utf-8");
				e.printStackTrace();
			}
			// An empty buffer, from an empty file or a failed read, or text without "[" is not
			// parsed, so the code below starts a fresh array.
			if (content.length() > 0 && content.indexOf("[") > -1) {
				try {
					ringArray = new JSONArray(content);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			if (ringArray == null || ringArray.length() < 1) {
				ringArray = new JSONArray();
			}

			JSONObject entry = new JSONObject();
			try {
				// The key "songname" gets the ring's code and "filename" gets its name.
				entry.put("songname", ringInfo.getCode());
				entry.put("filename", ringInfo.getName());

				ringArray.put(entry);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			try {
				// The new file is empty: a second pass reads it as above and records the ring.
				if (listFile.createNewFile()) {
					// In this branch ringArray stays null, so the write below is skipped for this
					// call and only the recursive call writes. If createNewFile returns false,
					// nothing is recorded.
					saveToLocalList(ringInfo);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			// Writing only a non-empty array means an empty or failed parse never truncates the
			// file to "[]".
			if (ringArray != null && ringArray.length() > 0) {
				FileWriter fw = new FileWriter(listFile);
				try {
					fw.write(ringArray.toString());
					fw.flush();
				} finally {
					fw.close();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	protected void showMusicList(MusicListRsp musicListRsp) {
		if (musicListRsp == null) {
			showToast("没有检索到音乐资源，请稍候重试!");
			return;
		}
		// Any code other than "000000", or a null song list, shows the server message in the
		// toast.
		if (!musicListRsp.getResCode().equals("000000")
				|| musicListRsp.getMusics() == null) {
			showToast(String.format("没有检索到音乐资源，请稍候重试!\n[%s]",
					musicListRsp.getResMsg()));
			return;
		}

		JSONArray musicArray = new JSONArray();
		for (int i = 0; i < musicListRsp.getMusics().size(); i++) {

			JSONObject jObject = new JSONObject();
			try {
				// Ids are positional: the first song is "s0", the second "s1", and so on.
				jObject.put("id", "s" + i);

				String value = musicListRsp.getMusics().get(i)
						.getSongName();
				value = value == null ? "" : value;

				// A straight quote would end the single-quoted string in the page script, so it is
				// swapped for a full-width quote. Commas are also swapped for full-width commas.
				value = value.replace("'", "‘");
				value = value.replace(",", "，");

				jObject.put("songname", value);
				value = musicListRsp.getMusics().get(i).getSingerName();
				value = value == null ? "" : value;
				value = value.replace("'", "‘");
				value = value.replace(",", "，");
				jObject.put("singer", value);

				value = musicListRsp.getMusics().get(i).getMusicId();
				value = value == null ? "" : value;

				value = value.replace("'", "‘");
				value = value.replace(",", "，");
				jObject.put("songid", value);

				jObject.put("img", "");

			} catch (Exception e) {

			}

			musicArray.put(jObject);
		}

		// JSONArray.toString does not escape single quotes, and the whole array is placed inside
		// '…' in the script, so quotes are replaced once more over the whole text.
		String msg = musicArray.toString().replace("'", "‘");

		webView.loadUrl("javascript:vdata('" + "#panelSongsList_so" + "','"
				+ msg + "');");// 歌曲检索结果显示

	}

	/**
	 * processing query response
	 */
	@SuppressWarnings("all")
	void handleQueryResult(int restype, Object info) {
		// 1399 and 1401 carry a Result and 1400 carries a QueryResult; any other code, or a 1399
		// that is not a success, changes nothing.
		Log.i("QUERY_CPM", restype + "");
		try {
			// Kept inside try so that a null info does not stop the logging here.
			Log.i("QUERY_CPM_", info.toString());
		} catch (Exception e) {

		}

		if (restype == 1399) {
			Result ret = (Result) info;
			// For 1399 both "000000" and "0" count as success and switch to member state. Tag 9
			// always goes with member state and tag 8 with non-member state, in every branch of
			// this method and in onCreate.
			if (ret.getResCode().equals("000000")
					|| ret.getResCode().equals("0")) {
				Log.d("MYRING:", ret.toString());
				vipStatus = 2;
				vipButton.setText(R.string.MONTH_INFO_B);
				vipInfoView.setText("会员：已开通会员");
				vipButton.setTag(9);
				webView.loadUrl(jsPrefix + "hidevip('" + vipStatus + "');");
				webView.loadUrl(jsPrefix
						+ "vmember('" + vipInfoView.getText() + "');");
				showToast("会员开通成功，你可以选择歌曲下载了！");
				return;
			}

		}

		if (restype == 1400) {
			QueryResult qmResult = (QueryResult) info;
			// 包月查询结果
			if (qmResult != null) {
				Log.d("CpMonthStatus", qmResult.toString());
			}
			if (qmResult == null || qmResult.getResCode() == null) {
				return;
			}

			
			// "300002" and "999001" are both shown as non-member, with the server message as a
			// toast. "000000" is shown as member along with the mobile number. Any other code, a
			// null code or a null result leaves the state unchanged.
			if (qmResult.getResCode().equals("300002")
					|| qmResult.getResCode().equals("999001")) {

				vipButton.setText(R.string.MONTH_INFO_A);
				vipInfoView.setText("会员：非会员");
				vipStatus = 1;
				webView.loadUrl(jsPrefix + "hidevip('" + vipStatus + "');");
 
				webView.loadUrl(jsPrefix + "vmember('" + vipInfoView.getText()
						+ "');");
				vipButton.setTag(8);
				showToast(qmResult.getResMsg());

				return;
			}

			if (qmResult.getResCode().equals("000000")) {

				vipButton.setTag(9);
				vipButton.setText(R.string.MONTH_INFO_B);
				vipStatus = 2;
				webView.loadUrl(jsPrefix + "hidevip('" + vipStatus + "');");

				vipInfoView.setText(String.format("会员:%s", qmResult.getMobile()));
				webView.loadUrl(jsPrefix + "vmember('" + vipInfoView.getText()
						+ "');");
				return;

			}
		}

		if (restype == 1401) {
			Result qmResult = (Result) info;
			if (qmResult == null)
				return;
			if (qmResult.getResCode() == null)
				return;

			// For 1401, "000000" switches back to non-member state; both outcomes show the server
			// message.
			if (qmResult.getResCode().equals("000000")) {
				vipButton.setTag(8);
				vipInfoView.setText("会员：非会员");
				vipButton.setText(R.string.MONTH_INFO_A);
				vipStatus = 1;
				webView.loadUrl(jsPrefix + "hidevip('" + vipStatus + "');");
				showToast(qmResult.getResMsg());

			} else {
				showToast(qmResult.getResMsg());

			}
		}
	}

	// processing prelisten result
	void handlePrelistenResult(CrbtPrelistenRsp prelistenInfo) {
		String resCode;
		// A missing response or code stops here with a busy message, before any playback.
		if (prelistenInfo == null || prelistenInfo.getResCode() == null) {
			showToast("\r\n" + "提示" + ":\r\n" + "系统繁忙，请稍候再试！");
			return;
		}

		System.out.println("p2:" + prelistenInfo.toString());

		try {
			resCode = prelistenInfo.getResCode();
			if (resCode == null)
				resCode = "";

		} catch (Exception e1) {
			resCode = "";
		}

		try {
			// Only a code of two or more characters containing "000000" reaches playback. For
			// example, "999001" shows the cannot-prelisten toast, "" shows the whole response, and
			// a one-character code takes the last branch and shows resMsg.
			if (resCode.length() > 1) {
				if (resCode.indexOf("000000") < 0) {
					showToast("\r\n" + "提示" + resCode
							+ ":\r\n" + "您选择的铃音暂时不能试听\r\n请选择其它铃音!\r\n");
					return;
				}
			} else if (resCode.equals("")) {
				showToast("\r\n" + "提示" + resCode + ":\r\n"
						+ prelistenInfo.toString());
				return;
			} else if (resCode.indexOf("000000") > -1) {
				;
			} else {
				showToast("\r\n" + "提示" + resCode + ":\r\n"
						+ prelistenInfo.getResMsg());
				return;
			}

			// imageUrl must already hold the song's picture address; a null bitmap leaves the old
			// cover in place.
			streamUrl = prelistenInfo.getStreamUrl();
			Log.d("picurl>>>>>>>", imageUrl);
			Bitmap cover = ImageLoader.loadBitmap(imageUrl, this);
			if (cover != null) {
				songPicView.setImageBitmap(cover);
			}
			player.play(streamUrl);

		} catch (Exception e) {
			showToast("\r\n" + "提示Er:" + "\r\n"
					+ "您选择的铃音暂时不能试听\r\n请选择其它铃音!\r\n" + e.getMessage());

		}

	}

	/**
	 * processing all download response
	 * 
	 * @param tmpRes
	 *            download result
	 */
	void handleDownloadResult(DownloadResult tmpRes) {

		String resCode;

		if (tmpRes == null) {
			showToast("\r\n" + "提示" + ":\r\n" + "系统繁忙，请稍候再试！");
			return;
		}

		try {
			resCode = tmpRes.getResCode();
			if (resCode == null)
				resCode = "";

		} catch (Exception e1) {
			resCode = "";
		}
		try {

			// Branch order matters: any multi-character code without "000000" is caught here
			// first. The later branches therefore see only codes containing "000000", or
			// one-character codes, which fall through to the final toast.
			if (resCode.length() > 1 && resCode.indexOf("000000") < 0) {
				showToast("\r\n" + "提示" + resCode
						+ ":\r\n" + "您选择的铃音暂时不能试听\r\n请选择其它铃音!\r\n");
				return;
			} else if (resCode.equals("") || tmpRes.getDownUrl() == null
					|| tmpRes.getDownUrl().length() < 10) {
				showToast("\r\n" + "提示rc" + ":\r\n" + "您选择的铃音暂时不能试听\r\n请选择其它铃音!");

				return;
			} else if (resCode.indexOf("999002") > -1) {
				showToast("\r\n" + "提示" + tmpRes.getResCode()
						+ ":\r\n" + "您选择的铃音暂时不能试听\r\n请选择其它铃音!");
				return;
			} else if (resCode.indexOf("999004") > -1) {
				showToast("系统繁忙，请稍候再试！");
				return;
			} else if (resCode.indexOf("000000") > -1) {
				// On success the native bar takes the song name and singer name from the fields,
				// the page marks playIndex, and the player starts.
				streamUrl = tmpRes.getDownUrl();
				Log.d("picurl>>>>>>>", imageUrl);
				Bitmap cover = ImageLoader.loadBitmap(imageUrl, this);
				if (cover != null) {
					songPicView.setImageBitmap(cover);
				}

				songNameView.setText(songName);
				singerNameView.setText(singerName);

				selectSongById(playIndex);// 执行播放

				player.play(streamUrl);
			} else {
				showToast("\r\n" + "提示" + resCode + ":\r\n"
						+ tmpRes.toString());
				return;
			}

		} catch (Exception e) {
			showToast("\r\n" + "提示:" + "\r\n"
					+ "您选择的铃音暂时不能试听\r\n请选择其它铃音!\r\n" + e.getMessage());

		}

	}

	void switchCategory(int cat) {
		// Values outside 0 to 4 leave categoryIndex and the title unchanged, but the loading
		// dialog still shows and an empty URL is loaded.
		String sUrl = "";
		switch (cat) {
		case 0:
			sUrl = indexUrl;

			categoryIndex = 0;
			titleView.setText(categoryLabels[categoryIndex]);
			break;

		case 1:
			sUrl = ringbackUrl;
			categoryIndex = 1;
			titleView.setText(categoryLabels[categoryIndex]);
			break;

		case 2:
			categoryIndex = 2;
			titleView.setText(categoryLabels[categoryIndex]);
			sUrl = oldiesUrl;
			break;
           
		case 3:
			categoryIndex = 3;
			titleView.setText(categoryLabels[categoryIndex]);
			sUrl = chartUrl;
			break;

		case 4:
			categoryIndex = 4;
			titleView.setText(categoryLabels[categoryIndex]);
			sUrl = memberUrl;
			break;
		}

		loadingDialog.show();
		webView.loadUrl(sUrl);
	}

	/**
	 * Sets categoryIndex and the title like switchCategory, but loads no page and shows no dialog;
	 * it also clears playIndex.
	 */
	void resetCategory(int cat) {
		String sUrl = "";
		switch (cat) {
		case 0:
			sUrl = indexUrl;

			categoryIndex = 0;
			titleView.setText(categoryLabels[categoryIndex]);
			break;

		case 1:
			sUrl = ringbackUrl;
			categoryIndex = 1;
			titleView.setText(categoryLabels[categoryIndex]);
			break;

		case 2:
			categoryIndex = 2;
			titleView.setText(categoryLabels[categoryIndex]);
			sUrl = oldiesUrl;
			break;

		case 3:
			categoryIndex = 3;
			titleView.setText(categoryLabels[categoryIndex]);
			sUrl = chartUrl;
			break;

		case 4:
			categoryIndex = 4;
			titleView.setText(categoryLabels[categoryIndex]);
			sUrl = memberUrl;
			Log.d("THP4","QUERY_MOTH");
			break;
		}
		playIndex = -1;

	}
   
	/**
	 * An existing file with the same name is deleted, after the toast, before the new download
	 * starts. RingDownloader runs asynchronously and reports to downloadHandler, which receives the
	 * progress dialog.
	 */
	final void downloadRingFile(String url, final String fname) {
		try {
			File file = new File(StorageUtil.getRootPath() + "ring/" + fname);
			if (file.exists()) {
				showToast("您将下载的文件已经存在!");
				file.delete();
			}

		} catch (Exception e) {
			// If the existing file cannot be checked, no dialog is shown and no download starts.
			Toast.makeText(MainActivity.this, "操作失败!", Toast.LENGTH_LONG).show();
			return;
		}

		final ProgressDialog mpd = new ProgressDialog(this);
		mpd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		mpd.setMessage(fname);
		mpd.setTitle("正在下载");
		mpd.setIcon(android.R.drawable.ic_dialog_info);
		mpd.setMax(100);
		mpd.setProgress(0);
		// The progress dialog is made translucent, runs from 0 to 100 percent, and cannot be
		// dismissed by the user.
		mpd.getWindow().getAttributes().alpha = 0.7f;
		mpd.setCancelable(false);

		mpd.show();
		// 异步下载
		downloadTask = new RingDownloader(this,
				downloadHandler, mpd, url, fname);
		downloadTask.startDownload();

	}

	private void runDelayed(int action) {
		// The new Handler is bound to the calling thread's looper and posts the runnable for the
		// given action after 10 ms.
		new Handler().postDelayed(new EnterToastRunnable(this, action), 10);

	}

	void showToast(String str) {
		Toast toast = Toast.makeText(MainActivity.this, str, Toast.LENGTH_SHORT);
		toast.show();
	}

    final void openHelp() {
    	Intent intent = new Intent(this, HelpActivity.class);
    	startActivity(intent); 
    	overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }
    
    final void openLocal() {
    	Intent intent = new Intent(this, LocalActivity.class);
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
    	startActivity(intent);// 已订购彩铃
    	overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

	View.OnClickListener buyClickListener = new MainClickListener(this);
	View.OnClickListener myRingClickListener = new MyRingClickListener(this);
	View.OnClickListener nextClickListener = new NextSongClickListener(this);

	// 下载进度消息处理
	Handler downloadHandler = new MainActivityMessageHandler(this);

	private RingDownloader downloadTask;

	String currentUrl;

	// 加载指定页面
	public void playUrl(String url) {
		// The URL is kept in currentUrl as well as loaded.
		loadingDialog.show();
		currentUrl = url;
		webView.loadUrl(this.currentUrl);
	}

	public void downloadVibrateRing(String downId, String picUrl) {
		// Without a storage card no query is sent; the download URL result goes to
		// MainOrderCallback.
		if (!StorageUtil.isSdCardAvailable()) {
			showToast("\r\n" + "下载提示" + ":\r\n" + "没有检测到存储卡，不能完成下载操作!");
			return;
		}
		VibrateRingManagerInterface.queryVibrateRingDownloadUrl(this, downId,
				new MainOrderCallback(this));
	}

	public void openMenu() {
		openOptionsMenu();
	}

	public void buyRingBack(String songId) {
		RingbackManagerInterface.buyRingBack(this, songId, new BuyResultCallback(this));
	}

	public void downloadCpRing(String ringId, String ringName) {

		// Same storage-card check as downloadVibrateRing; the CP download URL result goes to
		// QueryUrlCallback.
		if (!StorageUtil.isSdCardAvailable()) {
			showToast("\r\n" + "下载提示" + ":\r\n" + "没有检测到存储卡，不能完成下载操作!");
			return;
		}

		CPManagerInterface.queryCPVibrateRingDownloadUrl(this, cpId, ringId,
				"1", new QueryUrlCallback(this));
	}

	public void logVibrateClick() {
		try {
			Log.d("vbtn", ">>>");
		} catch (Exception ex) {

		}
	}

	public void giveRingBack(String songId) {
		RingbackManagerInterface.giveRingBack(this, songId, new GiftResultCallback(this));
	}

	public void showNotification() {
		try {
			// Any earlier notification with id 0 is cancelled first; the try covers the case where
			// the shared manager is not set yet.
			SysApplication.getInstance().notificationManager.cancel(0);
		} catch (Exception e) {
		}

		SysApplication.getInstance().notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		Notification notification = new Notification(R.drawable.ic_launcher,
				getString(R.string.app_name), System.currentTimeMillis());

		// The notification stays while the app is in the background and cannot be swiped away; it
		// also asks for a red LED on for 5000 ms.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;

		notification.ledARGB = Color.RED;
		notification.ledOnMS = 5000;

		// The legacy notification is turned back into a builder to set the title, the singer text,
		// and a tap action that opens MainActivity.
		notification = Notification.Builder.recoverBuilder(this, notification)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(this.singerNameView.getText()).setContentIntent(PendingIntent.getActivity(this,
						0, new Intent(this, MainActivity.class), 0)).build();

		// Id 0 is shared with the cancel calls in onResume and onDestroy, so the notification
		// shows only while the activity is paused.
		SysApplication.getInstance().notificationManager.notify(0,
				notification);
	}

	/**
	 * 关闭浮动层
	 */
	public void closeLayer() {
		webView.loadUrl(jsPrefix + "close_layer();");
	}

	private BackPressHelper exitHelper = new BackPressHelper();

	@SuppressWarnings("all")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SysApplication.getInstance().registerActivity(this);

		lpnLayout = (LinearLayout) findViewById(R.id.lpn);
		vipLayout = (LinearLayout) findViewById(R.id.LayoutV_vip);
		vipLayout.setVisibility(View.GONE);

		vipButton = (Button) findViewById(R.id.bt19_v);
		titleView = (TextView) findViewById(R.id.title_txt);
		titleView.setText(getString(R.string.app_name));

		vipInfoView = (TextView) findViewById(R.id.vip_info);
		vipInfoView.setText("会员：非会员");
		vipInfoView.setVisibility(View.GONE);

		// 加载等待动画
		loadingDialog = LoadingDialog.createProgress(this);
		loadingDialog.setMessage("数据加载,请稍候......");

		progressBar = (SeekBar) findViewById(R.id.skbProgress);

		songPicView = (ImageView) findViewById(R.id.song_pic);
		songNameView = (TextView) findViewById(R.id.song_name);
		singerNameView = (TextView) findViewById(R.id.singer_name);

		buyButton = (ImageButton) findViewById(R.id.bf_buy_btn);
		playButton = (ImageButton) findViewById(R.id.bf_play_btn);
		menuButton = (ImageButton) findViewById(R.id.bf_menu_btn);
		myRingButton = (ImageView) findViewById(R.id.myring_btn);
		nextButton = (ImageButton) findViewById(R.id.bf_next_btn);
		lengthMsgView = (TextView) findViewById(R.id.lenmsg);

		// Scales X from 0 to full width with Y fixed, pivoting on the center of the view, over
		// 1000 ms.
		scaleAnimation = new ScaleAnimation(0, 1.0f, 1.0f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(1000);

		// The SDK is initialized before RingManager is built and queryCpMonth is called, which
		// starts the first membership result.
		InitCmmInterface.initSDK(this);

		View.OnClickListener vipButtonClickListener = new ToolbarClickListener(
				this);

		View.OnClickListener playClickListener = new PlayPauseClickListener(
				this);

		// The starting tag 8 matches the non-member text set above.
		vipButton.setTag(8);

		playButton.setOnClickListener(playClickListener);
		nextButton.setOnClickListener(nextClickListener);
		buyButton.setOnClickListener(buyClickListener);
		vipButton.setOnClickListener(vipButtonClickListener);
		myRingButton.setOnClickListener(myRingClickListener);

		vipInfoView.setOnClickListener(new RefreshClickListener(this));

		menuButton.setOnClickListener(new OpenSongClickListener(this));

		cmmHandler = new MusicResultHandler(this);
		helper = new RingManager(this, cmmHandler);
		helper.queryCpMonth();

		MainHandler playCallback = new MainHandler(this);

		player = new MusicPlayer(this, progressBar, null, lengthMsgView,
				playCallback);

		songList = new ArrayList();

		webView = (WebView) findViewById(R.id.wv);

		webView.getSettings().setSupportZoom(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setBuiltInZoomControls(false);

		// JavaScript must be enabled for the bridge below and for every "javascript:" call that
		// pushes data into the page.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.addJavascriptInterface(new WebBridge(this), "DoInterFace_CALL");

		loadingDialog.show();
		// The song lists are filled before the first page is loaded.

		loadSongLists();
		webView.loadUrl(indexUrl);

		this.resetState();

		webView.setWebViewClient(new MainWebViewClient(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_activity0, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Each cleanup step has its own try, so a failing player release still lets the
		// notification be cancelled.
		try {
			player.release();
		} catch (Exception ef) {

		}
		try {
			SysApplication.getInstance().notificationManager.cancel(0);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean returnValue = false;
		// Back is always consumed and routed to the two-press exit. Menu first closes any open
		// page layer, then falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			handleBackPress();
			returnValue = true;

		} else {
			if (keyCode == KeyEvent.KEYCODE_MENU) {
				webView.loadUrl(jsPrefix + "close_layer();");
			}
			returnValue = super.onKeyDown(keyCode, event);
		}

		return returnValue;
	}

	// 连按两次返回键退出程序
	private void handleBackPress() {
		// The first press only shows a toast and records the press; a later press approved by
		// exitHelper closes all registered activities.
		if (exitHelper.shouldExit()) {

			SysApplication.getInstance().exitAll();
		} else {
			Toast.makeText(getApplicationContext(), "再按一次返回键退出程序！",
					500).show();
			exitHelper.onFirstBackPress();
		}
	}

	@SuppressWarnings("all")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		// Menu items cover categories 0, 1, 2 and 4; category 3 is not reachable from this menu.
		case R.id.mlist1:
			switchCategory(categoryIndex = 0);
			titleView.setText(categoryLabels[categoryIndex]);

			break;
		case R.id.mlist2:
			switchCategory(categoryIndex = 1);
			titleView.setText(categoryLabels[categoryIndex]);

			break;
		case R.id.mlist3:
			switchCategory(categoryIndex = 2);

			titleView.setText(categoryLabels[categoryIndex]);
			break;
		case R.id.mlist4:
			categoryIndex = 4;
			switchCategory(categoryIndex);

			titleView.setText(categoryLabels[categoryIndex]);
			break;

		case R.id.myringlist:
			
			openBuy();
			break;

		case R.id.menu_help:
			openHelp();
			break;
		case R.id.menu_about:
			openAbout();
			break;
		case R.id.menu_chkupdate:
			openLocal();
			break;

		case R.id.menu_exit:

			SysApplication.getInstance().exitAll();
			break;

		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		// The notification is posted before playback is paused; errors from the player check are
		// ignored.
		showNotification();

		try {
			if (this.player.mediaPlayer.isPlaying()) {
				this.player.pause();
			}
		} catch (Exception ex) {

		}

		super.onPause();
	}

	@Override
	protected void onResume() {

		try {
			// A visible lpn layout is hidden on return, and the notification posted in onPause is
			// removed.
			if (lpnLayout.getVisibility() == View.VISIBLE) {
				lpnLayout.setVisibility(View.GONE);
				resetState();
			}

			if (SysApplication.getInstance().notificationManager != null)
				SysApplication.getInstance().notificationManager.cancel(0);
		} catch (Exception e) {
		}

		super.onResume();
	}

	/**
	 * Static and given the activity, so code outside an instance method can show a simple
	 * one-button notice.
	 */
	static void showErrorDialog(MainActivity activity, String msg) {
		new DialogBuilder(activity).setTitle("提示").setMessage(msg)
				.setPositiveButton("确认", null).show();
	}

	final void showMemberDialog() {
		final Dialog dialog = new DialogBuilder(MainActivity.this)
				.setTitle("会员提示")
				.setMessage("当前用户为非会员，请点击开通会员？")
				.setPositiveButton("开通会员", new OpenCpMonthListener(this))
				.setNegativeButton("暂不开通", new DismissDialogListener(this))
				.setNeutralButton("会员权益", new RightsClickListener(this))
				.create();
		// Not cancelable, so the dialog closes only through one of its three buttons.
		dialog.setCancelable(false);
		dialog.show();
	}

}
