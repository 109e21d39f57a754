/*
 * Turns status codes from MainActivity's background work into toasts on the Handler's thread.
 * Codes 0, 1, -1 and 3 show fixed messages. Code 102 reports a finished download: it saves the
 * RingInfo payload to the local list when present. Unknown codes are ignored.
 */
package com.valreria.ring;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import app.music.catalog.StorageUtil;
import com.b.a.RingInfo;

class MainActivityMessageHandler extends Handler {
    final MainActivity activity;

    MainActivityMessageHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                activity.showToast("初始化  成功");
                break;
            case 1:
                activity.showToast("\r\n信息加载失败,请稍候重试!\n");
                break;
            case -1:
                activity.showToast("信息加载失败,请稍候重试!");
                break;
            case 3:
                activity.showToast("数据加载错误：\n请稍候重试!");
                break;
            case 102:
                if (msg.obj != null) {
                    RingInfo r = (RingInfo) msg.obj;
                    activity.saveToLocalList(r);

                }
                // This toast shows even when obj is null, and the storage path is the StorageUtil
                // root followed by ring/.
                Toast.makeText(activity, "\r\n提示:歌曲下载完成\r\n，请前往->[本地音乐]查看；\r\n存储位置:" + StorageUtil.getRootPath() + "ring/", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }

    }
}
