/*
 * Downloads a ring file over HTTP into a "ring" folder under StorageUtil's root path, on a
 * DownloadThread. It resumes from a leftover .tmp file when the server honours a Range request.
 * Progress goes to the given ProgressDialog. On completion the .tmp is renamed to the final name,
 * and a RingInfo with the saved path is sent to the handler as message 102; failures send -100.
 * startDownload starts the thread, which runs download(), and download() relays its state through
 * reportProgress.
 */
package com.valreria.ring;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;

import app.music.catalog.StorageUtil;
import com.b.a.RingInfo;

public class RingDownloader {
	DownloadThread thread;
	private String url;
	private String fileName;
	private String tag = "interfacermP6_ar";
	private ProgressDialog progressDialog;
	private Context context;
	/**
	 * Size of the leftover .tmp file, used as the resume offset.
	 */
	long partialLength = 0;
	/**
	 * Bytes held so far, including any resumed part, and the expected total. reportProgress casts
	 * both to int for the dialog.
	 */
	long downloaded = 0, totalBytes = 0;
	private Handler handler = null;
	/**
	 * Set by download(), and reportProgress builds the saved ring's path from it.
	 */
	private String savePath = "";

	public RingDownloader(Context context, Handler handler,
			ProgressDialog progressDialog, String url, String fileName) {
		this.context = context;
		this.url = url;
		this.fileName = fileName;
		this.handler = handler;
		this.progressDialog = progressDialog;
	}

	// 0: set maximum, 1: update progress, 2: finished, -9 (no room on the card) and -100: failed
	private void reportProgress(int type) {
		// Any exception while reporting is swallowed, so a failed report never aborts download().
		try {
			switch (type) {
			case 0:
				progressDialog.setMax((int) totalBytes);
				break;
			case 1:
				progressDialog.setProgress((int) downloaded);
				break;
			case 2:
				Message msg = handler.obtainMessage();
				msg.what = 102;
				RingInfo ring = new RingInfo();
				ring.setName(this.savePath + "/" + fileName);
				// The code is the file name without ".mp3"; for example, "Rain.mp3" gives "Rain".
				ring.setCode(this.fileName.replace(".mp3", ""));
				msg.obj = ring;
				handler.sendMessage(msg);
				progressDialog.dismiss();
				break;
			case -9:
			// Both failure kinds reach the handler as -100, so the handler cannot tell a lack of
			// space from any other error.
			case -100:
				Message failMsg = handler.obtainMessage();
				failMsg.what = -100;
				handler.sendMessage(failMsg);
				progressDialog.dismiss();
				break;
			}
		} catch (Exception ex) {
		}
	}

	final void download() {
		InputStream is = null;
		RandomAccessFile storeFile = null;
		HttpURLConnection httpconn = null;
		try {
			// mkdir creates only the last folder, so the root path must already exist; otherwise
			// the file write fails and -100 is reported.
			savePath = StorageUtil.getRootPath() + "ring";
			File saveDir = new File(savePath);
			if (!saveDir.isDirectory()) {
				saveDir.mkdir();
			}
			String tempFileName = this.fileName + ".tmp";
			File partFile = new File(savePath + "/", tempFileName);
			String range = "";
			// a temp file over 1000 bytes is resumed, a smaller one is discarded
			if (partFile.exists()) {
				this.partialLength = partFile.length();
				// Example: a 5000-byte .tmp sends "bytes=5000-" and counts 5000 bytes as already
				// downloaded.
				if (this.partialLength > 1000) {
					range = "bytes=" + this.partialLength + "-";
					this.downloaded = this.partialLength;
					httpconn = (HttpURLConnection) new URL(url)
							.openConnection();
					httpconn.setRequestProperty("RANGE", range);
				} else {
					partFile.delete();
					httpconn = (HttpURLConnection) new URL(url)
							.openConnection();
				}
			} else {
				this.downloaded = 0;
				httpconn = (HttpURLConnection) new URL(url).openConnection();
			}

			long filesize = httpconn.getContentLength();
			Log.d("httpcon", String.valueOf(httpconn.getResponseCode()));
			// When the server answers anything but 206, the whole body arrives. The resume state
			// is dropped, so writing starts at offset 0.
			if (range.length() > 0 && httpconn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				range = "";
				this.downloaded = 0;
			}
			// getContentLength covers only this response, so resumed bytes are added: 5000 resumed
			// plus 20000 sent gives a total of 25000.
			this.totalBytes = (int) (filesize + this.downloaded);
			// The size in KiB is compared with StorageUtil.getFreeSpace(). An unknown length of -1
			// divides to 0 and so passes the check.
			long size = filesize / 1024;
			long freeSpace = StorageUtil.getFreeSpace();
			Log.d("filesize/sdsize", String.valueOf(size) + "/"+ String.valueOf(freeSpace));
			if (freeSpace < size) {
				this.reportProgress(-9);
				return;
			}
			this.reportProgress(0);
			is = httpconn.getInputStream();
			int bytesRead = 0;
			if (is != null) {

				this.reportProgress(0);
				storeFile = new RandomAccessFile(savePath + "/" + tempFileName,
						"rw");
				byte[] buf = new byte[1024];
				if (range.length() > 0) {
					// Appends after the existing bytes only when the server answered the Range with
					// part of the file (206); otherwise writing starts at offset 0.
					storeFile.seek(this.partialLength);
				}

				while ((bytesRead = is.read(buf)) != -1) {
					storeFile.write(buf, 0, bytesRead);
					// Progress is counted only when size is above 0, that is, for a known length
					// of at least 1024 bytes; smaller or unknown lengths are written without
					// progress updates.
					if (size > 0) {
						downloaded += bytesRead;
						this.reportProgress(1);
					}
				}

			}
			storeFile.close();

			File tempFile = new File(
					savePath + "/", tempFileName);
			File ringFile = new File(
					savePath + "/", this.fileName);
			// If a file with the final name already exists, the .tmp stays in place, but
			// completion is still reported.
			if (!ringFile.exists()) {
				tempFile.renameTo(ringFile);
			}

			this.reportProgress(2);

		} catch (ClientProtocolException e) {
			e.printStackTrace();
			// Every failure path reports -100, which notifies the handler and dismisses the
			// dialog.
			this.reportProgress(-100);
		} catch (IOException e) {
			e.printStackTrace();
			this.reportProgress(-100);
		} catch (Exception e) {
			e.printStackTrace();
			this.reportProgress(-100);
		} finally {
			// The stream and file are only closed here when the stream was opened; the connection
			// is always released.
			if (is != null) {
				try {
					is.close();
					try {
						storeFile.close();
					} catch (Exception e) {
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (httpconn != null) {
				httpconn.disconnect();
			}

		}

	}

	/**
	 * Interrupts any earlier thread, then starts a new DownloadThread that runs download(). It
	 * returns false on every path, so the result says nothing about success.
	 */
	public boolean startDownload() {
		try {
			if (this.thread != null) {
				thread.interrupt();
				thread = null;
			}
		} catch (Exception ex) {
			try {
				Log.d("P6_Ex:", ex.getMessage());
			} catch (Exception inner) {
				Log.d("P6_Ex:", inner.getMessage());
				return false;
			}

		}
		try {
			this.thread = new DownloadThread(this);
			this.thread.start();
			return false;
		} catch (Exception ex) {
			Log.d("P6_Ex:", ex.getMessage());
		}
		return false;
	}
}
