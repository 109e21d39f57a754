/*
 * Injects byListData into the page panel #panelSongsList_by, sets categoryIndex to 4 with no row
 * selected, then passes vipInfoView's text to the page's vmember function.
 */
package com.valreria.ring;

import android.util.Log;

class LoadByListTask implements Runnable {
    final WebBridge bridge;

    LoadByListTask(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_by','" + bridge.activity.byListData + "');");
        bridge.activity.categoryIndex = 4;
        bridge.activity.selectedIndex = -1;
        bridge.activity.webView.loadUrl("javascript:vmember('" + bridge.activity.vipInfoView.getText() + "');");
        Log.d("YTSONG", String.valueOf(bridge.activity.categoryIndex));
    }
}
