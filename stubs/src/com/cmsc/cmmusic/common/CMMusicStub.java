/*
 * Stand-in for the CMMusic SDK's server side (no registry serves the SDK): the account state the
 * SDK calls read and change, the song catalog they answer from, and a small loopback server that
 * serves a short placeholder audio file for each known ring id. Billing starts unpaid; only a
 * test's own call to setPaid(true) lets orders, giving, opening and paid downloads go through.
 * The server's host is the setting "cmmusic.stub.host" (default 127.0.0.1, this machine).
 */
package com.cmsc.cmmusic.common;

import android.os.Handler;
import android.os.Looper;

import app.music.catalog.SongCatalog;

import com.cmsc.cmmusic.common.data.Result;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CMMusicStub {
    static final String UNPAID_CODE = "302011";
    static final String UNPAID_MSG = "订购未完成：尚未付费";
    static final String NO_RING_CODE = "999002";
    static final String NO_RING_MSG = "该铃音不存在";
    static final String MOBILE = "13800138000";

    static boolean paid;
    static boolean initialised;
    static boolean member;
    static boolean ringbackOpen;
    static String defaultTone = "";
    /** The user's ringback box, tone ids in order of purchase. */
    static final List<String> box = new ArrayList<>();
    /** song id -> {song name, singer}, one entry per song id of the app's SongCatalog tables. */
    static final Map<String, String[]> catalog = new LinkedHashMap<>();
    private static HttpServer server;

    static {
        SongCatalog tables = new SongCatalog(0, 0);
        String[][][] all = { tables.xgSongs, tables.phSongs, tables.hySongs, tables.zlSongs,
                tables.lxSongs, tables.gdSongs, tables.tjSongs, tables.clSongs };
        for (String[][] table : all) {
            for (String[] row : table) {
                catalog.putIfAbsent(row[3], new String[] { row[1], row[2] });
            }
        }
    }

    private CMMusicStub() {
    }

    /** For tests: whether the billing stand-in lets paid operations through. */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** For tests: a fresh account (unpaid, not a member, ringback service closed, empty box). */
    public static synchronized void reset() {
        paid = false;
        initialised = false;
        member = false;
        ringbackOpen = false;
        defaultTone = "";
        box.clear();
    }

    public static synchronized boolean isInitialised() {
        return initialised;
    }

    public static synchronized void setInitialised() {
        initialised = true;
    }

    /** Hands a result to the callback on the main thread, as the SDK does after its screens. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static void answer(final CMMusicCallback callback, final Result result) {
        new Handler(Looper.getMainLooper()).post(() -> callback.operationResult(result));
    }

    /** The loopback URL of a ring's audio; the server starts on first use. */
    static synchronized String audioUrl(String ringId) {
        if (server == null) {
            try {
                String host = System.getProperty("cmmusic.stub.host", "127.0.0.1");
                server = HttpServer.create(new InetSocketAddress(host, 0), 0);
                server.createContext("/ring/", exchange -> {
                    String path = exchange.getRequestURI().getPath();
                    String id = path.substring("/ring/".length()).replace(".mp3", "");
                    if (!catalog.containsKey(id)) {
                        exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
                        exchange.close();
                        return;
                    }
                    byte[] audio = placeholderAudio();
                    int from = 0;
                    String range = exchange.getRequestHeaders().getFirst("Range");
                    if (range != null && range.startsWith("bytes=")) {
                        from = Math.min(audio.length,
                                Integer.parseInt(range.substring(6, range.indexOf('-'))));
                        exchange.getResponseHeaders().add("Content-Range",
                                "bytes " + from + "-" + (audio.length - 1) + "/" + audio.length);
                    }
                    exchange.getResponseHeaders().add("Content-Type", "audio/wav");
                    exchange.sendResponseHeaders(
                            from > 0 ? HttpURLConnection.HTTP_PARTIAL : HttpURLConnection.HTTP_OK,
                            audio.length - from);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(audio, from, audio.length - from);
                    }
                });
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException("stub audio server", e);
            }
        }
        return "http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + "/ring/" + ringId + ".mp3";
    }

    /** Half a second of 8 kHz 8-bit mono silence as a WAV file. */
    static byte[] placeholderAudio() {
        int samples = 4000;
        byte[] wav = new byte[44 + samples];
        String[] tags = { "RIFF", "WAVE", "fmt ", "data" };
        int[] at = { 0, 8, 12, 36 };
        for (int t = 0; t < 4; t++) {
            for (int i = 0; i < 4; i++) {
                wav[at[t] + i] = (byte) tags[t].charAt(i);
            }
        }
        int[][] fields = { { 4, 36 + samples, 4 }, { 16, 16, 4 }, { 20, 1, 2 }, { 22, 1, 2 },
                { 24, 8000, 4 }, { 28, 8000, 4 }, { 32, 1, 2 }, { 34, 8, 2 }, { 40, samples, 4 } };
        for (int[] f : fields) {
            for (int i = 0; i < f[2]; i++) {
                wav[f[0] + i] = (byte) (f[1] >> (8 * i));
            }
        }
        java.util.Arrays.fill(wav, 44, wav.length, (byte) 0x80);
        return wav;
    }
}
