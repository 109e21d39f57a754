/*
 * Injects clListData into the page panel #panelSongsList_cl and clears the selection. Unlike
 * LoadByListTask, it leaves categoryIndex unchanged.
 */
package com.valreria.ring;

class LoadClListTask implements Runnable {
    final WebBridge bridge;

    LoadClListTask(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_cl','" + bridge.activity.clListData + "');");
        bridge.activity.selectedIndex = -1;
    }
}
