package com.valreria.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.b.a.RingInfo;
import com.cmsc.cmmusic.common.VibrateRingManagerInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StorageAndDownloadTest extends AppTestBase {

    private static final String LI_BAI = "2c0b8b533273530a541c14b967a8cd81";

    static File ringDir() {
        return new File(Environment.getExternalStorageDirectory(), "ring");
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    static void write(File f, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(data);
        }
    }

    static RingInfo ring(String code, String name) {
        RingInfo r = new RingInfo();
        r.setCode(code);
        r.setName(name);
        return r;
    }

    @Test
    public void localListFileKeepsEntriesAndReplacesUnreadableText() throws Exception {
        MainActivity main = startMain();
        File list = new File(ringDir(), "ocl.dat");
        main.saveToLocalList(ring("a", "/r/a.mp3"));
        // The ring's code is saved as songname and its name as filename, with slashes written as
        // \/.
        assertEquals("[{\"songname\":\"a\",\"filename\":\"\\/r\\/a.mp3\"}]", read(list));
        main.saveToLocalList(ring("b", "/r/b.mp3"));
        main.saveToLocalList(ring("c", "/r/c.mp3"));
        JSONArray rows = new JSONArray(read(list));
        assertEquals(3, rows.length());
        assertEquals("b", rows.getJSONObject(1).getString("songname"));
        assertEquals("/r/c.mp3", rows.getJSONObject(2).getString("filename"));
        try (FileWriter w = new FileWriter(list)) {
            w.write("{broken");
        }
        // Once the file holds text that is not JSON, the next save starts a new one-entry list
        // instead of failing.
        main.saveToLocalList(ring("d", "/r/d.mp3"));
        assertEquals("[{\"songname\":\"d\",\"filename\":\"\\/r\\/d.mp3\"}]", read(list));
    }

    /** Downloads a ring with RingDownloader and returns what it posted. */
    static List<Message> download(String url, String fileName) {
        List<Message> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The looper recycles each message after handleMessage returns, so a copy is kept.
                got.add(Message.obtain(msg));
            }
        };
        // The dialog only needs an activity context, so the activity is built but never taken
        // through its lifecycle.
        ProgressDialog pd = new ProgressDialog(Robolectric.buildActivity(MainActivity0.class).get());
        new RingDownloader(pd.getContext(), h, pd, url, fileName).startDownload();
        waitFor(() -> !got.isEmpty());
        return got;
    }

    @Test
    public void downloaderResumesLongPartsRestartsShortOnesAndReportsFailures() throws Exception {
        String url = VibrateRingManagerInterface.getRingPrelisten(null, LI_BAI).getDownUrl();
        // Success posts what 102 with a RingInfo whose code is the file name without .mp3 and
        // whose name is the full path.
        Message done = download(url, "full.mp3").get(0);
        assertEquals(102, done.what);
        assertEquals("full", ((RingInfo) done.obj).getCode());
        File full = new File(ringDir(), "full.mp3");
        assertEquals(full.getPath(), ((RingInfo) done.obj).getName());
        byte[] audio = Files.readAllBytes(full.toPath());
        assertEquals(4044, audio.length);

        byte[] part = java.util.Arrays.copyOf(audio, 2000);
        write(new File(ringDir(), "resume.mp3.tmp"), part);
        assertEquals(102, download(url, "resume.mp3").get(0).what);
        assertTrue(java.util.Arrays.equals(audio, Files.readAllBytes(new File(ringDir(), "resume.mp3").toPath())));

        write(new File(ringDir(), "short.mp3.tmp"), new byte[500]);
        download(url, "short.mp3");
        assertTrue(java.util.Arrays.equals(audio, Files.readAllBytes(new File(ringDir(), "short.mp3").toPath())));

        // When the final file already exists, it stays at 3 bytes and a keep.mp3.tmp is left
        // beside it.
        write(new File(ringDir(), "keep.mp3"), new byte[3]);
        download(url, "keep.mp3");
        assertEquals(3, new File(ringDir(), "keep.mp3").length());
        assertTrue(new File(ringDir(), "keep.mp3.tmp").exists());

        // An unknown id makes the server answer 404, and the downloader then posts -100 and leaves
        // no final file.
        assertEquals(-100, download(url.replace(LI_BAI, "unknown"), "missing.mp3").get(0).what);
        assertFalse(new File(ringDir(), "missing.mp3").exists());
    }
}
