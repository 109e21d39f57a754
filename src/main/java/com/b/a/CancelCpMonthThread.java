/*
 * Cancels the monthly product named by the manager's cpMonthProductCode through CPManagerInterface
 * on a worker thread, then posts the Result to the manager's handler as what 1401, or the
 * exception message as what -1.
 */
package com.b.a;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.CPManagerInterface;
import com.cmsc.cmmusic.common.data.Result;

class CancelCpMonthThread extends Thread {
    final RingManager manager;
    
    CancelCpMonthThread(RingManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public void run() {
        super.run();
        Looper.prepare();
        
        Log.d("lISTTEN.....", "eeeeeeeeeeeeeeee");
        try {
            Result rs = CPManagerInterface.cancelCPMonth(this.manager.context, this.manager.cpMonthProductCode);
            this.manager.handler.obtainMessage(1401, rs).sendToTarget();
        } catch (Exception e) {
            try {
                // If posting the error also throws, as with a null handler, it is dropped so
                // dismissProgress still runs.
                this.manager.handler.obtainMessage(-1, e.getMessage()).sendToTarget();
            } catch (Exception exception) {
            }
        }
        
        this.manager.dismissProgress();
        Looper.myLooper().quit();
        Looper.loop();
    }
}
