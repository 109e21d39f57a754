package com.valreria.ring;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

class QueryUrlCallback implements CMMusicCallback {
	QueryUrlCallback(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	/**
	 * 查询铃音
	 * 
	 */
	public void onQueryResult(OrderResult result) {
		// Null results or null codes are ignored without any message.
		if (result == null)
			return;
		if (result.getResCode() == null)
			return;
		Log.i("QUERYDOWNURL:", result.toString());
		if (result.getResCode().equals("000000")) {
			// 此句代码获取下载链接

			Log.d("DownUrl", result.getDownUrl());
			// Gives this thread a Looper for downloadRingFile. prepare throws if the thread already
			// has one, and loop blocks until that looper quits.
			Looper.prepare();
			// The file is named after the displayed song name plus ".mp3".
			activity.downloadRingFile(result.getDownUrl(), activity.songNameView
					.getText() + ".mp3");
			Looper.loop();
		} else if (result.getResCode().equals("300002")) {
			// Code 300002 means not a member: offer the monthly membership.
			activity.openCpMonth();
		} else {
			MainActivity.showErrorDialog(activity, String.format("[%s]%s",
					result.getResCode(), result.getResMsg()));
		}
	}

	@Override
	public void operationResult(Result result) {
		onQueryResult((OrderResult) result);
	}
}
