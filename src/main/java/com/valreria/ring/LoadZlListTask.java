/*
 * Injects zlListData into the page panel #panelSongsList_zl and clears the selection;
 * categoryIndex keeps its value.
 */
package com.valreria.ring;

class LoadZlListTask implements Runnable {
    final WebBridge bridge;

    LoadZlListTask(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.webView.loadUrl("javascript:vdata('#panelSongsList_zl','" + bridge.activity.zlListData + "');");
        bridge.activity.selectedIndex = -1;
    }
}
