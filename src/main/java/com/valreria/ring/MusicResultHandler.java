/*
 * Dispatches music service results for MainActivity: search lists, preview responses, download
 * results and query results. Every message first resets the activity's tempCount to 0. A null
 * payload means failure and usually shows a toast. A non-null payload is cast to the type its code
 * expects, so a mismatched type throws ClassCastException.
 */
package com.valreria.ring;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cmsc.cmmusic.common.data.CrbtPrelistenRsp;
import com.cmsc.cmmusic.common.data.DownloadResult;
import com.cmsc.cmmusic.common.data.MusicListRsp;

class MusicResultHandler extends Handler {
    final MainActivity activity;

    MusicResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.tempCount = 0;

        switch (msg.what) {
            // -1 carries an error whose toString is shown; without a payload nothing is reported.
            case -1:
                if (msg.obj != null) {
                    activity.showToast(msg.obj.toString());

                }
                break;

            case 300:
                if (msg.obj == null) {
                    Log.d("obj", "nnnnnnnn");

                    if (activity.tempCount <= 1)
                        activity.showToast("获取音乐资源失败！");

                } else {
                    MusicListRsp p = (MusicListRsp) msg.obj;


                }
                break;
            case 310:
                if (msg.obj == null) {
                    Log.d("SEARCH:", "nnnnnnnn");

                    activity.showToast("获取音乐资源失败！");

                } else {
                    MusicListRsp p = (MusicListRsp) msg.obj;
                    Log.d("SEARCH:", msg.obj.toString());
                    // Search results for 310 go straight to showMusicList; the 300 list is only
                    // cast.
                    activity.showMusicList(p);


                }
                break;
            case 400:
                if (msg.obj == null) {
                    activity.showToast("您选择的音乐暂时不能试听，请选择其它音乐！");

                } else {
                    CrbtPrelistenRsp m = (CrbtPrelistenRsp) msg.obj;
                    // A preview response is applied only when nothing is playing, so a late
                    // response cannot interrupt the current playback.
                    if (!activity.player.mediaPlayer.isPlaying())
                        activity.handlePrelistenResult(m);
                }
                break;
            case 401:
                if (msg.obj == null) {
                    activity.showToast("\r\n提示NIL:您选择的音乐暂时不能试听，请选择其它音乐！\r\n");

                } else {
                    DownloadResult d = (DownloadResult) msg.obj;
                    activity.handleDownloadResult(d);
                }
                break;

            // 1400 and 1401 share one method, which receives the code to tell them apart; null
            // payloads are dropped without a message.
            case 1400:
                if (msg.obj != null) {
                    activity.handleQueryResult(1400, msg.obj);
                }

                break;
            case 1401:
                if (msg.obj != null) {
                    activity.handleQueryResult(1401, msg.obj);
                }
                break;
            default:
                break;
        }
    }
}
