package com.valreria.ring;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;

import com.cmsc.cmmusic.init.InitCmmInterface;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps every registered activity that is still alive so exitAll can finish them all and end
 * the process.
 */
public class SysApplication extends Application {
	private List activities = new LinkedList();
	private static SysApplication instance;
	public NotificationManager notificationManager;

	private SysApplication() {
	}

	/**
	 * Synchronized so concurrent callers get the same lazily created instance.
	 */
	public static synchronized SysApplication getInstance() {
		if (null == instance) {
			instance = new SysApplication();
		}
		return instance;
	}

	public void registerActivity(Activity activity) {
		// Entries are only added here, never removed; a weak reference lets a finished activity go.
		activities.add(new WeakReference<Activity>(activity));
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

	/**
	 * Each step swallows its own errors so the next one still runs. System.exit in finally ends
	 * the process even if finishing the activities fails.
	 */
	public void exitAll() {
		try {
			if (notificationManager != null)
				notificationManager.cancel(0);
		} catch (Exception e) {
		}
		try {
			for (Iterator iterator = activities.iterator(); iterator.hasNext();) {
				Activity activity = ((WeakReference<Activity>) iterator.next()).get();
				if (activity != null)
					activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				InitCmmInterface.exitApp(this);
			} catch (Exception e2) {
			}
			System.exit(0);
		}
	}
}
