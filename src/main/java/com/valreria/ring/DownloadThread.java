package com.valreria.ring;

import android.os.Looper;

/**
 * Runs RingDownloader.download() on its own thread.
 */
class DownloadThread extends Thread {

	final RingDownloader downloader;

	public DownloadThread(RingDownloader downloader) {
		super();
		this.downloader = downloader;
	}

	@Override
	public void run() {
		super.run();
		// A Looper is prepared so Handlers created during the download can work; it quits once the
		// download is done, so loop() returns and the thread ends.
		Looper.prepare();
		downloader.download();
		Looper.myLooper().quit();
		Looper.loop();
	}

}
