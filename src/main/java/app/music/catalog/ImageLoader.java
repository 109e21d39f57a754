package app.music.catalog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a cover picture from an http(s) URL or from an asset path such as "images/tfb1.jpg".
 */
public class ImageLoader {

	/** null when the path is empty or nothing can be decoded from it. */
	public static Bitmap loadBitmap(String url, Context context) {
		if (url == null || url.length() == 0) {
			return null;
		}
		try (InputStream in = url.startsWith("http") ? new URL(url).openStream()
				: context.getAssets().open(url)) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}
}
