package com.valreria.ring;

import android.util.Log;

class LoadDefaultListsTask implements Runnable {
    final WebBridge bridge;

    LoadDefaultListsTask(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {

        Log.d("YTSONG", "javascript:vdata('#panelSongsList_tj','" + bridge.activity.osVersion + "');");


        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_tj','" + bridge.activity.osVersion + "');");
        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_zx','" + bridge.activity.deviceImei + "');");
        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_ph','" + bridge.activity.channelId + "');");
        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_zl4','" + bridge.activity.phoneModel + "');");
        bridge.activity.categoryIndex = 0;
    }
}
