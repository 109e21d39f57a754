/*
 * Reports an order result from the music SDK on BuyActivity. The server message is always toasted,
 * then the activity's openButton is hidden for code "000000" and shown for any other code.
 */
package com.valreria.ring;

import android.view.View;
import android.widget.Toast;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

class BuyOrderCallback implements CMMusicCallback{
	
	final BuyActivity activity;
	
	BuyOrderCallback(BuyActivity activity){
		this.activity = activity;
	}

	@Override
	public void operationResult(Result result) {
		handleOrder((OrderResult) result);
	}
	
	public void handleOrder(OrderResult orderResult){	
		// A null result or a null code leaves both the toast and the button untouched.
		if(orderResult != null) {
			String resCode = orderResult.getResCode();
			if(resCode != null) {
				Toast.makeText(activity, orderResult.getResMsg(), Toast.LENGTH_LONG).show();
				// The code must equal "000000" exactly here, not merely contain it.
				if(resCode.equals("000000")) {
					activity.openButton.setVisibility(View.GONE);
				} else {
					activity.openButton.setVisibility(View.VISIBLE);
				}
			}
		}
	}

}
