package app.music.catalog;

import android.os.Environment;

import com.b.a.RingInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The external storage card: its root folder (with a trailing "/"), under which "ring/" holds the
 * downloaded rings.
 */
public class StorageUtil {

	public static String getRootPath() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Free space on the card in KiB. */
	public static long getFreeSpace() {
		return new File(getRootPath()).getUsableSpace() / 1024;
	}

	/** The .mp3 files under ring/, each with its path as name and its file name less ".mp3" as code. */
	public static List getLocalRings() {
		List rings = new ArrayList();
		File[] files = new File(getRootPath() + "ring").listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isFile() && f.getName().endsWith(".mp3")) {
					RingInfo ring = new RingInfo();
					ring.setName(f.getPath());
					ring.setCode(f.getName().replace(".mp3", ""));
					rings.add(ring);
				}
			}
		}
		return rings;
	}
}
