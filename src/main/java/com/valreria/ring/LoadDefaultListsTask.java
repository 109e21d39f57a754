/*
 * Fills the tj, zx, ph and zl4 page panels from the matching list-data strings through the page's
 * vdata function, then resets categoryIndex to 0. Each string is placed between single quotes
 * unchanged, so it must already be valid inside a JavaScript string literal.
 */
package com.valreria.ring;

import android.util.Log;

class LoadDefaultListsTask implements Runnable {
    final WebBridge bridge;

    LoadDefaultListsTask(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {

        // Only the first of the four calls is logged.
        Log.d("YTSONG", "javascript:vdata('#panelSongsList_tj','" + bridge.activity.tjListData + "');");


        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_tj','" + bridge.activity.tjListData + "');");
        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_zx','" + bridge.activity.zxListData + "');");
        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_ph','" + bridge.activity.phListData + "');");
        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_zl4','" + bridge.activity.zl4ListData + "');");
        bridge.activity.categoryIndex = 0;
    }
}
