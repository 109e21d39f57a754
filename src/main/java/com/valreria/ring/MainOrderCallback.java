/*
 * Handles the music SDK's order result on MainActivity. Codes containing "400001" or "400002", or
 * "400003", show error dialogs, and a code containing "000000" starts downloading the ring from
 * the returned URL. Any other code shows the server message with the song name.
 */
package com.valreria.ring;

import com.cmsc.cmmusic.common.CMMusicCallback;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.Result;

class MainOrderCallback implements CMMusicCallback {

	final MainActivity activity;

	MainOrderCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void operationResult(Result result) {
		handleOrder((OrderResult) result);
	}

	public void handleOrder(OrderResult orderResult) {
		if (orderResult != null) {
			String resCode = orderResult.getResCode();
			if (resCode != null) {
				// Error codes are tested before "000000", so a code containing both shows the
				// error.
				if (resCode.indexOf("400001") > -1
						|| resCode.indexOf("400002") > -1) {
					MainActivity.showErrorDialog(activity, " \r\n该振铃暂时不提供下载，请稍候再下载！");
				} else if (resCode.indexOf("400003") > -1) {
					MainActivity.showErrorDialog(activity, " \r\n你的手机号已经超过下载次数限制！");
				} else if (resCode.indexOf("000000") > -1) {
					// The file name is the displayed song name plus ".mp3". For example, a view
					// showing "Rain" passes "Rain.mp3" with the download URL.
					activity.downloadRingFile(orderResult.getDownUrl(), activity.songNameView.getText()
							+ ".mp3");
				} else {
					MainActivity.showErrorDialog(activity, "\r\n提示:\r\n["
							+ activity.songName + "]\r\n" + orderResult.getResMsg());
				}
			}
		}
	}

}
