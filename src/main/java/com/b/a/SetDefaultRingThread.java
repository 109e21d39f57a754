/*
 * Sets the manager's current ringId as the default ringback through setDefaultCrbt on a worker
 * thread. It posts the Result to the manager's handler as what 440, or the exception message as
 * -1, then dismisses the progress dialog.
 */
package com.b.a;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.Result;

class SetDefaultRingThread extends Thread {
    final RingManager manager;
    
    SetDefaultRingThread(RingManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public void run() {
        super.run();
        Looper.prepare();
       
        Log.d("Init......", "eeeeeeeeeeeeeeee");
        try {
            Result rs = RingbackManagerInterface.setDefaultCrbt(this.manager.context, this.manager.ringId,"");
            this.manager.handler.obtainMessage(440, rs).sendToTarget();
        } catch (Exception e) {
            try {
                // Errors while posting the error are ignored so the dialog is still dismissed.
                this.manager.handler.obtainMessage(-1, e.getMessage()).sendToTarget();
            } catch (Exception exception) {
            }
        }
        
        this.manager.dismissProgress();
        Looper.myLooper().quit();
        Looper.loop();
    }
}
