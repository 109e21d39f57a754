package com.valreria.ring;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ImageButton;

/**
 * Shows the help layout with a return button, and registers with SysApplication so exitAll can
 * finish it. The return button, the back key and any attempt to open the options menu end the
 * screen through close.
 */
public class HelpActivity extends Activity {
	private ImageButton returnButton;

	public void close() {
		finish();
	}

	@Override
	public void onBackPressed() {
		close();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		SysApplication.getInstance().registerActivity(this);
		returnButton = (ImageButton) findViewById(R.id.return_btn);
		returnButton.setOnClickListener(new HelpClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		close();
		return false;
	}

	/** 捕捉返回事件按钮 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back or home finishes the activity here, and the key event is then still passed to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
