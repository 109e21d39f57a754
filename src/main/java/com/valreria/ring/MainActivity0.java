/*
 * Start screen that shows a wait message, checks the network, then has a RingManager initialize
 * with a DelayedRefreshHandler. When NetworkHelper reports a code below 101, a dialog offers to
 * exit the client or continue. delayedStart posts a RestartMainActivityTask two seconds later. The
 * menu key is consumed, and back or home close the screen.
 */
package com.valreria.ring;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;

import app.music.catalog.core.NetworkHelper;
import com.b.a.RingManager;

public class MainActivity0 extends Activity {
	private void showErrorDialog(String msg) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(android.R.drawable.ic_menu_close_clear_cancel).setTitle(
				"提示...").setMessage(msg);

		alert
				.setPositiveButton("退出客户端", new ConfirmDialogClickListener(this));

		alert.setNegativeButton("继续", new CancelDialogClickListener(this))
				.create();
		alert.show();
	}

	private void checkNetwork() {
		// checkNetwork only shows the dialog; it does not stop the RingManager initialization that
		// follows in onCreate.
		if (new NetworkHelper(this).getNetworkCode() < 101) {
			showErrorDialog("\r\n提示:\r\n网络连接失败,请检查手机的数据服务设置！\r\n");
		}
	}

	final void delayedStart() {
		// A new Handler bound to the calling thread runs the task after 2000 ms, so that thread
		// must have a Looper.
		new Handler().postDelayed(new RestartMainActivityTask(this), 2000L);
	}

	public void close() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_activity0);
		TextView waitTextView = (TextView) findViewById(R.id.txt1);
		waitTextView.setText("请稍候.......");
		Handler handler = new DelayedRefreshHandler(this);
		checkNetwork();
		RingManager loader = new RingManager(this, handler);
		loader.initialize();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_activity0, menu);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// close is called for back or home, and the event is still passed on to the superclass at
		// the end.
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
			close();
		}
		// Returning true marks the menu key as handled, so the superclass does not process it.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
