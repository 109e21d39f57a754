/*
 * Receives the result of a CMMusic order, casting the Result to OrderResult. Null results or null
 * codes are ignored. A success is passed to MainActivity.handleQueryResult with 1399, and any
 * other result shows its code and message as an error.
 */
package com.valreria.ring;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

class OrderResultCallback implements CMMusicCallback {
	final MainActivity activity;

	OrderResultCallback(MainActivity activity) {
		this.activity = activity;
	}

	public void onOrderResult(OrderResult result) {
		if (result == null)
			return;
		if (result.getResCode() == null)
			return;
		// Unlike the substring checks elsewhere, success needs result code 1 and a response code
		// exactly equal to 000000 or 0. A response of 000000 with any other result code is shown
		// as an error in the form [000000] followed by the message.
		if ((result.getResultCode() == 1)
				&& ((result.getResCode().equals("000000")) || (result
						.getResCode().equals("0")))) {
			activity.handleQueryResult(1399, result);
		} else {
			MainActivity.showErrorDialog(activity, String.format("[%s]%s",
					result.getResCode(), result.getResMsg()));
		}
	}

	@Override
	public void operationResult(Result result) {
		onOrderResult((OrderResult) result);
	}
}
