/*
 * Shows the outcome of gifting a ringback to another number on BuyActivity.
 */
package com.valreria.ring;

import android.app.AlertDialog;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

class GiftRingCallback implements CMMusicCallback{
	final BuyActivity activity;
	
	GiftRingCallback(BuyActivity activity){
		this.activity = activity;
	}

	@Override
	public void operationResult(Result result) {
		handleResult((OrderResult)result);
	}
	
	public void handleResult(OrderResult orderResult){	
		// A null result or a null code produces no message.
		if(orderResult != null) {
			String resCode = orderResult.getResCode();
			if(resCode != null) {
				// Codes are checked in order. "301001" gives a hint to check the number and that
				// gifting needs ringback service. "000000" gives the success text through
				// showMessage. Any other code shows the whole OrderResult's toString in an alert.
				if(resCode.indexOf("301001") > -1){
					activity.showMessage("彩铃赠送没有成功\n1.请确认手机号是否正确;\n2.赠送彩铃需要开通彩铃功能！");
				}else if(resCode.indexOf("000000")>-1){
					activity.showMessage("彩铃赠送成功！");
				}else{
					new AlertDialog.Builder(activity)
					.setTitle("赠送彩铃")
					.setMessage(orderResult.toString())
					.setPositiveButton("确认", null).show();
				}
			}
		}
	}
}
