/*
 * Drops null answers and answers without a code. A result code of 1 reaches handleQueryResult
 * under 1399; anything else is shown as "[code]message".
 */
package com.valreria.ring;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

/**
 * Membership order answer for MainActivity2: success goes to handleQueryResult as 1399.
 */
class MonthCallback implements CMMusicCallback {
	final MainActivity2 activity;

	MonthCallback(MainActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void operationResult(Result result) {
		OrderResult order = (OrderResult) result;
		if (order == null || order.getResCode() == null) {
			return;
		}
		// Success is judged by getResultCode, not by the resCode string, which was only checked
		// for null.
		if (order.getResultCode() == 1) {
			activity.handleQueryResult(1399, order);
		} else {
			activity.showMessage(String.format("[%s]%s", order.getResCode(), order.getResMsg()));
		}
	}
}
