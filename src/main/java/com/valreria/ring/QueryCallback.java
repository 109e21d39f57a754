package com.valreria.ring;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

/**
 * Download URL answer for MainActivity2, which may come from a worker thread: the download is
 * started on the UI thread; a non-member (300002) is offered the membership.
 */
class QueryCallback implements CMMusicCallback {
	final MainActivity2 activity;

	QueryCallback(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void operationResult(Result result) {
		final OrderResult order = (OrderResult) result;
		if (order == null || order.getResCode() == null) {
			return;
		}
		if (order.getResCode().equals("000000")) {
			activity.runOnUiThread(() -> activity.downloadRing(order.getDownUrl(),
					activity.songNameView.getText() + ".mp3"));
		} else if (order.getResCode().equals("300002")) {
			activity.runOnUiThread(() -> activity.openMonthOrder());
		} else {
			activity.showMessage(String.format("[%s]%s", order.getResCode(), order.getResMsg()));
		}
	}
}
