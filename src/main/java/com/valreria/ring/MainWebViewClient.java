package com.valreria.ring;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class MainWebViewClient extends WebViewClient {
	final MainActivity activity;

	MainWebViewClient(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returning true stops the WebView loading the link itself; playUrl handles it instead.
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.currentUrl = url;
		activity.playUrl(activity.currentUrl);
		return true;
	}

	public void onPageFinished(WebView view, String url) {
		// Dismisses the dialog after every page load.
		activity.loadingDialog.dismiss();
	}
}
