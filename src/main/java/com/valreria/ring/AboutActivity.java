/*
 * Shows a screen with a return button and a version label filled from DebugConfig's version name.
 * The return button, the back key and any attempt to open the options menu all end it through
 * close. It registers itself with SysApplication on creation so that exitAll can finish it later.
 */
package com.valreria.ring;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.TextView;

import com.c.a.DebugConfig;

public class AboutActivity extends Activity {
	private ImageButton returnButton;
	private TextView versionText;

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
		setContentView(R.layout.activity_about);
		SysApplication.getInstance().registerActivity(this);
		returnButton = (ImageButton) findViewById(R.id.return_btn);
		versionText = (TextView) findViewById(R.id.txt_ver_info);
		returnButton.setOnClickListener(new AboutReturnListener(this));
		DebugConfig config = new DebugConfig(this);
		String versionName = config.getVersionName();
		versionText.setText("版本号:" + versionName);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// close runs before false is returned, so the activity finishes and no options menu is
		// shown.
		close();
		return false;
	}

}
