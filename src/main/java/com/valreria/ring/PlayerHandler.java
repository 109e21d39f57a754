package com.valreria.ring;

import android.os.Handler;
import android.os.Message;

import com.cmsc.cmmusic.common.data.DownloadResult;

/**
 * Takes MainActivity2's RingManager answers: 100 initialised (closes the loading dialog and
 * queries the member state), 401 prelisten stream, 1400 and 1401 member state, -1 errors.
 */
class PlayerHandler extends Handler {
	final MainActivity2 activity;

	PlayerHandler(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			activity.progressDialog.dismiss();
			activity.ringManager.queryCpMonth();
			break;
		case -1:
			activity.progressDialog.dismiss();
			activity.showMessage(String.valueOf(msg.obj));
			break;
		case 401:
			if (msg.obj != null) {
				activity.handleDownloadResult((DownloadResult) msg.obj);
			}
			break;
		case 1400:
		case 1401:
			if (msg.obj != null) {
				activity.handleQueryResult(msg.what, msg.obj);
			}
			break;
		}
	}
}
