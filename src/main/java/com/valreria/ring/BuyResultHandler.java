/*
 * Handles result messages for the buy screen on the Handler's thread, switching between the ring
 * list layout and the no-ring layout. Codes -9 and -1 report an error and show the empty layout.
 * Code 430 carries a CrbtListRsp whose result code chooses between the retry, success and error
 * paths. Code 440 carries a Result from setting a default ring. The 430 result code is stored on
 * the activity in ringCode, where other BuyActivity code can read it.
 */
package com.valreria.ring;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.cmsc.cmmusic.common.data.ChartListRsp;
import com.cmsc.cmmusic.common.data.CrbtListRsp;
import com.cmsc.cmmusic.common.data.Result;

class BuyResultHandler extends Handler {
    final BuyActivity activity;

    BuyResultHandler(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A message with no payload is dropped without logging, so every case below runs only with
        // a non-null obj.
        if (msg != null && msg.obj != null) {
            Log.d("MYRING:", msg.toString());
            switch (msg.what) {
                // Code -9 shows a fixed string resource, while -1 shows the payload's own toString
                // text; both hide the ring list.
                case -9:
                    activity.showMessage(activity.getString(R.string.qrinfo1));
                    activity.noRingLayout.setVisibility(View.VISIBLE);
                    activity.ringLayout.setVisibility(View.GONE);
                    break;
                case -1:

                    activity.showMessage(msg.obj.toString());
                    activity.noRingLayout.setVisibility(View.VISIBLE);
                    activity.ringLayout.setVisibility(View.GONE);
                    break;

                // The payload must be a CrbtListRsp, or the cast throws a ClassCastException on
                // the Handler's thread.
                case 430:
                    if (msg.obj != null) {
                        CrbtListRsp crbtList = (CrbtListRsp) msg.obj;

                        // The code is trimmed because the 301001 check below uses exact equals;
                        // the later checks use indexOf, which would match even with surrounding
                        // spaces.
                        activity.ringCode = crbtList.getResCode().trim();

                        // This handler only ever makes openButton visible and never hides it
                        // again, so a later response with another code leaves it showing.
                        if (activity.ringCode.equals("301001"))

                            activity.openButton.setVisibility(View.VISIBLE);

                        // Busy codes are matched as substrings and checked before success. For
                        // example, code 999004 shows the bracketed code with a retry message and
                        // hides the list. A code that contains both a busy code and 000000
                        // therefore counts as busy.
                        if (activity.ringCode.indexOf("999013") > -1 || activity.ringCode.indexOf("999004") > -1) {
                            activity.showMessage("[" + activity.ringCode + "]\n网络繁忙\n请稍候重试！");
                            activity.noRingLayout.setVisibility(View.VISIBLE);
                            activity.ringLayout.setVisibility(View.GONE);
                        } else if (activity.ringCode.indexOf("000000") > -1) {
                            activity.noRingLayout.setVisibility(View.GONE);
                            activity.ringLayout.setVisibility(View.VISIBLE);
                            activity.onRingListLoaded(crbtList);
                        } else {
                            activity.noRingLayout.setVisibility(View.VISIBLE);
                            activity.ringLayout.setVisibility(View.GONE);
                            activity.showMessage(crbtList.getResMsg());
                        }
                    }
                    break;
                case 440:
                    if (msg.obj != null) {
                        Result r = (Result) msg.obj;
                        // For 440, only the busy codes change the layouts. Success shows a
                        // confirmation and leaves the current layout as it is. Any other code is
                        // shown raw, with no message text.
                        if (r.getResCode().indexOf("999013") > -1 || r.getResCode().indexOf("999004") > -1) {
                            activity.showMessage("[" + r.getResCode() + "]\n网络繁忙\n请稍候重试！");
                            activity.noRingLayout.setVisibility(View.VISIBLE);
                            activity.ringLayout.setVisibility(View.GONE);
                        } else if (r.getResCode().indexOf("000000") > -1) {
                            activity.showMessage("默认铃音设置成功！");
                        } else {
                            activity.showMessage(r.getResCode());
                        }
                    }
                    break;
                case 400:
                    if (msg.obj != null) {

                        ChartListRsp chartList = (ChartListRsp) msg.obj;


                    }
                    break;
                case 410:
                    if (msg.obj == null) {
                        activity.noRingLayout.setVisibility(View.VISIBLE);
                        activity.ringLayout.setVisibility(View.GONE);
                    } else {
                        ChartListRsp chartList = (ChartListRsp) msg.obj;


                    }
                    break;
                case 420:
                    if (msg.obj != null) {
                        ChartListRsp chartList = (ChartListRsp) msg.obj;
                    }
                    break;

                case 450:
                    if (msg.obj != null) {

                        ChartListRsp chartList = (ChartListRsp) msg.obj;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
