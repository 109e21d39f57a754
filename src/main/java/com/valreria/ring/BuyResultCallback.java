package com.valreria.ring;

import com.c.a.DialogBuilder;
import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

/**
 * Reports the outcome of a tone order made from MainActivity. operationResult casts the Result to
 * OrderResult, which throws if another Result type arrives. A null result or null code shows
 * nothing; a code containing 000000 shows a success dialog, and any other code shows the server
 * message.
 */
class BuyResultCallback implements CMMusicCallback {

	final MainActivity activity;

	BuyResultCallback(MainActivity activity) {
		this.activity = activity;
	}

	public void onBuyResult(OrderResult result) {
		if (result == null)
			return;
		if (result.getResCode() == null)
			return;
		if (result.getResCode().indexOf("000000") > -1) {
			new DialogBuilder(activity).setTitle("订购结果").setMessage("彩铃订购成功！")
					.setPositiveButton("确认", null).show();
		} else {
			new DialogBuilder(activity).setTitle("订购结果").setMessage(
					result.getResMsg()).setPositiveButton("确认", null).show();
		}
	}

	@Override
	public void operationResult(Result result) {
		onBuyResult((OrderResult) result);
	}
}
