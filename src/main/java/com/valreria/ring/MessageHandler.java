/*
 * Turns MainActivity2 status codes into feedback on the main thread: a dialog showing the
 * message's String, or long toasts for a saved ring and for a retry. Codes it does not list fall
 * through and do nothing.
 */
package com.valreria.ring;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.b.a.RingInfo;

/**
 * MainActivity2's messages: 8000 shows a text, 102 a finished download, -100 a failed one.
 */
class MessageHandler extends Handler {
	final MainActivity2 activity;

	MessageHandler(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8000:
			new AlertDialog.Builder(activity).setTitle("提示").setMessage((String) msg.obj)
					.setPositiveButton("确认", null).show();
			break;
		case 102:
			// msg.obj must be a RingInfo here; its name is printed after the storage-location
			// label.
			Toast.makeText(activity, "歌曲下载完成\n存储位置:" + ((RingInfo) msg.obj).getName(),
					Toast.LENGTH_LONG).show();
			break;
		case -100:
			Toast.makeText(activity, "下载失败,请稍候重试!", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
