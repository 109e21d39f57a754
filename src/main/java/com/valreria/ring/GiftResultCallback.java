package com.valreria.ring;

import com.c.a.DialogBuilder;
import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

/**
 * Reports the outcome of gifting a tone, after operationResult casts the Result to OrderResult. A
 * null result or null code is ignored. Codes are matched as substrings: 301001 gives hints about
 * the phone number and needing the ringback service, and 000000 gives a success notice.
 */
class GiftResultCallback implements CMMusicCallback {
	final MainActivity activity;

	GiftResultCallback(MainActivity activity) {
		this.activity = activity;
	}

	public void onGiftResult(OrderResult result) {
		if (result == null)
			return;
		if (result.getResCode() == null)
			return;
		if (result.getResCode().indexOf("301001") > -1) {
			MainActivity.showErrorDialog(activity,
					"彩铃赠送没有成功\n1.请确认手机号是否正确;\n2.赠送彩铃需要开通彩铃功能！");
		} else if (result.getResCode().indexOf("000000") > -1) {
			MainActivity.showErrorDialog(activity, "彩铃赠送成功！");
		} else {
			// Any other code shows the whole result's toString text rather than only its message.
			new DialogBuilder(activity).setTitle("赠送彩铃").setMessage(
					result.toString()).setPositiveButton("确认", null).show();
		}
	}

	@Override
	public void operationResult(Result result) {
		onGiftResult((OrderResult) result);
	}
}
