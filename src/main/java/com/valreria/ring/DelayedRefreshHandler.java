/*
 * Handler for MainActivity0 that ignores the message's code and payload and calls delayedStart for
 * every message it receives.
 */
package com.valreria.ring;

import android.os.Handler;
import android.os.Message;

class DelayedRefreshHandler extends Handler {
    final MainActivity0 activity;

    DelayedRefreshHandler(MainActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.delayedStart();
    }
}
