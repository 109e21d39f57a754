/*
 * Fetches the ringback box list through getCrbtBox on a worker thread, posts the outcome to the
 * manager's handler, then dismisses the progress dialog.
 */
package com.b.a;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.CrbtListRsp;

class QueryCrbtBoxThread extends Thread {
    final RingManager manager;
    
    QueryCrbtBoxThread(RingManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public void run() {
        super.run();
        Looper.prepare();
        
        Log.d("Init......", "eeeeeeeeeeeeeeee");
        try {
            CrbtListRsp rs = RingbackManagerInterface.getCrbtBox(this.manager.context);
            // A null response is kept apart from a thrown exception: null posts what -9 with a
            // fixed text, an exception posts -1 with its message, and a response posts 430.
            if ( rs == null ){
                this.manager.handler.obtainMessage(-9,"timeout or other error").sendToTarget();
            }else{
                this.manager.handler.obtainMessage(430, rs).sendToTarget();
            }
        } catch (Exception e) {
            try {
                this.manager.handler.obtainMessage(-1, e.getMessage()).sendToTarget();
            } catch (Exception exception) {
            }
        }
        
        this.manager.dismissProgress();
        Looper.myLooper().quit();
        Looper.loop();
    }
}
