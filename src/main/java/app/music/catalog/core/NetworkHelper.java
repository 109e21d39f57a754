package app.music.catalog.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the kind of data connection: 100 none, 101 mobile or other, 102 Wi-Fi. Codes below 101
 * mean no connection.
 */
public class NetworkHelper {
	private final Context context;

	public NetworkHelper(Context context) {
		this.context = context;
	}

	public int getNetworkCode() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 100;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 102 : 101;
	}
}
