/*
 * Queries the state of the monthly product given by the manager's cpMonthProductCode on a worker
 * thread. It posts the QueryResult to the manager's handler as what 1400, or the exception message
 * as -1, then dismisses the shared progress dialog.
 */
package com.b.a;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.CPManagerInterface;
import com.cmsc.cmmusic.common.data.QueryResult;

class QueryCpMonthThread extends Thread {
    final RingManager manager;
    
    QueryCpMonthThread(RingManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public void run() {
        super.run();
        Looper.prepare();

        Log.d("lISTTEN.....", "eeeeeeeeeeeeeeee");
        try {
            QueryResult rs = CPManagerInterface.queryCPMonth(this.manager.context, this.manager.cpMonthProductCode);
            this.manager.handler.obtainMessage(1400,rs).sendToTarget();
        } catch (Exception e) {
            try {
                this.manager.handler.obtainMessage(-1, e.getMessage()).sendToTarget();
            } catch (Exception exception) {
            }
        }
        
        this.manager.dismissProgress();
        // Quitting first makes the following loop() return immediately, so run() finishes instead
        // of blocking.
        Looper.myLooper().quit();
        Looper.loop();
    }
}
