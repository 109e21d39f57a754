package com.b.a;

import android.os.Looper;
import android.util.Log;

import com.cmsc.cmmusic.common.VibrateRingManagerInterface;
import com.cmsc.cmmusic.common.data.DownloadResult;

/**
 * Fetches prelisten data for a ring. Posts it as what 401, or -1 with the exception message.
 */
class PrelistenThread extends Thread {
    final RingManager manager;
    String ringId;
    
    PrelistenThread(RingManager manager) {
        super();
        this.manager = manager;
        // Copy of the ring requested at construction. run compares it with the manager's current
        // ringId before posting.
        this.ringId = this.manager.ringId;
    }
    
    @Override
    public void run() {
        super.run();
        Looper.prepare();
        
        Log.d("lISTTEN.....", "eeeeeeeeeeeeeeee");
        try {
            DownloadResult rs = VibrateRingManagerInterface.getRingPrelisten(this.manager.context, this.manager.ringId);
            // only report if the requested ring is still the current one
            if (this.ringId.equals(this.manager.ringId)) {
                
                this.manager.handler.obtainMessage(401, rs).sendToTarget();
            }
        } catch (Exception e) {
            try {
                if (this.ringId.equals(this.manager.ringId)) {
                    this.manager.handler.obtainMessage(-1, e.getMessage()).sendToTarget();
                }
            } catch (Exception exception) {
            }
        }
        
        this.manager.dismissProgress();
        // The result is posted, so the looper quits and loop returns: the thread ends here.
        Looper.myLooper().quit();
        Looper.loop();
    }
}
