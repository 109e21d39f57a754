/*
 * Shows the result of a ringback order from the music SDK as an alert on BuyActivity. A result
 * code containing "000000" gets a fixed success message; any other code shows the server's own
 * message.
 */
package com.valreria.ring;

import android.app.AlertDialog;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

class BuyCallback implements CMMusicCallback{
	
	final BuyActivity activity;
	
	BuyCallback(BuyActivity activity){
		this.activity = activity;
	}

	@Override
	public void operationResult(Result result) {
		// The result is cast to OrderResult, so any other Result subtype throws ClassCastException
		// here.
		handleResult((OrderResult) result);
	}
	
	public void handleResult(OrderResult orderResult){	
		// A null result or a null code shows nothing.
		if(orderResult != null) {
			String resCode = orderResult.getResCode();
			if(resCode != null) {
				if(resCode.indexOf("000000")>-1){
					new AlertDialog.Builder(activity)
					.setTitle("订购结果")
					.setMessage("彩铃订购成功！")
					.setPositiveButton("确认", null).show();
				}else{
					new AlertDialog.Builder(activity)
					.setTitle("订购结果")
					.setMessage(orderResult.getResMsg())
					.setPositiveButton("确认", null).show();
				}
			}
		}
	}

}
