/*
 * Runs a keyword music search on a worker thread. The key is URL-encoded as UTF-8 and passed with
 * the filter and paging values to getMusicsByKey, and the MusicListRsp is posted to the manager's
 * handler as what 310. Failures are printed and posted as -1 with their message, and the progress
 * dialog is dismissed either way.
 */
package com.b.a;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.MusicQueryInterface;
import com.cmsc.cmmusic.common.data.MusicListRsp;

import java.net.URLEncoder;

class SearchThread extends Thread {
    final RingManager manager;
    int pageIndex;
    int pageSize;
    private String searchKey;
    private String searchFilter;
    
    SearchThread(RingManager manager ,String searchKey, String searchFilter,int pageIndex,final int pageSize) {
        super();
        this.manager = manager;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.searchKey = searchKey;
        this.searchFilter = searchFilter;
    }
    
    @Override
    public void run() {
        super.run();
        Looper.prepare();
        Log.d("Search......", "eeeeeeeeeeeeeeee");
        try {
            // Overwrites the field with the encoded form, so "a b" becomes "a+b".
            this.searchKey = URLEncoder.encode(this.searchKey, "utf-8");
            MusicListRsp retMusic = MusicQueryInterface.getMusicsByKey(this.manager.context, this.searchKey,this.searchFilter, pageIndex, pageSize);
            Log.d("search......", "aaaaaaaaaaaaa");
            // retMusic goes out under 310 whether or not it is null, unlike the -9 case in
            // QueryCrbtBoxThread.
            this.manager.handler.obtainMessage(310, retMusic).sendToTarget();
            
        } catch (Exception e) {
            e.printStackTrace();
            try {
                this.manager.handler.obtainMessage(-1, e.getMessage()).sendToTarget();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        
        this.manager.dismissProgress();
        Looper.myLooper().quit();
        Looper.loop();
    }
}
