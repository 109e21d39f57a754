/*
 * Checks how the app turns result codes into messages and screen state. It covers message codes
 * that RingManager's worker threads post to a handler, how the main and buy screens' handlers and
 * order callbacks map codes to toasts and dialog text, SongCatalog's row lookups and JSON tables,
 * and DialogBuilder's button and divider wiring. The helpers waitFor, dialog, text, toast and
 * startMain come from AppTestBase. Each assertion on state that a thread or a posted message
 * produces goes through waitFor.
 */
package com.valreria.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import app.music.catalog.SongCatalog;

import com.b.a.RingManager;
import com.c.a.CustomAlertDialog;
import com.c.a.DialogBuilder;
import com.cmsc.cmmusic.common.data.CrbtListRsp;
import com.cmsc.cmmusic.common.data.CrbtPrelistenRsp;
import com.cmsc.cmmusic.common.data.DownloadResult;
import com.cmsc.cmmusic.common.data.OrderResult;
import com.cmsc.cmmusic.common.data.QueryResult;
import com.cmsc.cmmusic.common.data.Result;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTestBase {

    /**
     * Ring id used as a real tone: setDefaultRing gets it, it is the 32-character case of the buy
     * screen's id-length loop, and it must equal the songid of row 6 of the ph table.
     */
    private static final String LI_BAI = "2c0b8b533273530a541c14b967a8cd81";

    /** Collects what RingManager's threads post. */
    static class Recorder extends Handler {
        /**
         * Kept in arrival order, so the n-th posted message sits at index n - 1.
         */
        final List<Message> messages = new ArrayList<>();

        Recorder() {
            // Bound to the main looper, so handleMessage runs on the test's looper and never on
            // the RingManager thread that posted the message.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Stores a copy because the looper recycles a message after dispatch, which would
            // clear what and obj on a stored reference.
            messages.add(Message.obtain(msg));
        }

        Message next(int count) {
            // Waits until at least count messages have arrived, then returns the count-th one
            // (1-based). For example, next(3) returns messages.get(2).
            waitFor(() -> messages.size() >= count);
            return messages.get(count - 1);
        }
    }

    static String dialogMessage() {
        // Reads the text_message view of whichever dialog the base helper returns, which is where
        // DialogBuilder dialogs put their body text.
        return text(dialog(), R.id.text_message);
    }

    @Test
    public void ringManagerThreadsPostTheirCodes() {
        Recorder r = new Recorder();
        RingManager manager = new RingManager(RuntimeEnvironment.getApplication(), r);
        manager.initialize();
        // The first initialize posts code 100 with a Hashtable payload. The second one posts a
        // plain string payload instead.
        assertEquals(100, r.next(1).what);
        assertTrue(r.messages.get(0).obj instanceof java.util.Hashtable);
        manager.initialize();
        assertEquals("已经初始", r.next(2).obj);
        // An unknown ring id yields code 401, carrying a DownloadResult whose result code is
        // 999002.
        manager.prelistenRing("no-such-ring");
        assertEquals(401, r.next(3).what);
        assertEquals("999002", ((DownloadResult) r.messages.get(2).obj).getResCode());
        manager.queryMyRing();
        assertEquals("301001", ((CrbtListRsp) r.next(4).obj).getResCode());
        manager.setDefaultRing(LI_BAI);
        assertEquals(440, r.next(5).what);
        assertEquals("999002", ((Result) r.messages.get(4).obj).getResCode());
        manager.searchMusic("Eminem", "0", 1, 30, false);
        assertEquals(310, r.next(6).what);
        // A null search keyword is reported with code -1 rather than 310.
        manager.searchMusic(null, "0", 1, 30, false);
        assertEquals(-1, r.next(7).what);
        manager.cancelCpMonth();
        assertEquals("300002", ((Result) r.next(8).obj).getResCode());
        // cancelCpMonth reports under code 1401 with result code 300002. queryCpMonth uses 1400.
        assertEquals(1401, r.messages.get(7).what);
        manager.queryCpMonth();
        assertEquals(1400, r.next(9).what);
        // Every live thread whose class is in RingManager's package gets up to 5000 ms to end.
        // join returns after the timeout even if the thread still runs, so the isAlive check is
        // what fails.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith("com.b.a.")) {
                try {
                    t.join(5000);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                assertFalse(t.getClass().getSimpleName() + " still running", t.isAlive());
            }
        }
    }

    @Test
    public void mainResultHandlerReportsEachFailureCode() {
        MainActivity main = startMain();
        Handler h = new MusicResultHandler(main);
        // Code -1 toasts the message's obj string unchanged.
        h.handleMessage(h.obtainMessage(-1, "出错了"));
        assertEquals("出错了", toast());
        h.handleMessage(h.obtainMessage(300));
        assertEquals("获取音乐资源失败！", toast());
        h.handleMessage(h.obtainMessage(401));
        // Code 401 with no payload still toasts a text starting with a line break and a fixed
        // prefix.
        assertTrue(toast().startsWith("\r\n提示NIL"));
        h.handleMessage(h.obtainMessage(400));
        assertEquals("您选择的音乐暂时不能试听，请选择其它音乐！", toast());
        // A null prelisten response gives a busy notice. A response with a non-000000 code gives a
        // toast ending in its description.
        main.handlePrelistenResult(null);
        assertTrue(toast().contains("系统繁忙"));
        main.handlePrelistenResult(new CrbtPrelistenRsp("1", "坏", null));
        assertTrue(toast().endsWith("坏"));
        // Only result code 000000 stores the returned URL in streamUrl.
        main.handlePrelistenResult(new CrbtPrelistenRsp("000000", "成功", "http://127.0.0.1:1/x.mp3"));
        assertEquals("http://127.0.0.1:1/x.mp3", main.streamUrl);
        main.handleDownloadResult(new DownloadResult("000000", "成功", "short"));
        assertTrue(toast().startsWith("\r\n提示rc"));
        // A failed query leaves the member label at the non-member text. So does a null result
        // code arriving through the handler path.
        main.handleQueryResult(1400, new QueryResult("999001", "查询失败", null));
        assertEquals("会员：非会员", main.vipInfoView.getText().toString());
        h.handleMessage(h.obtainMessage(1400, new QueryResult(null, "超时", null)));
        assertEquals("会员：非会员", main.vipInfoView.getText().toString());
        main.handleQueryResult(1401, new Result("999009", "退订失败"));
        assertEquals("退订失败", toast());
        // MainActivityMessageHandler is a separate handler class. Code 3 toasts the load-error
        // text.
        Handler messages = new MainActivityMessageHandler(main);
        messages.handleMessage(messages.obtainMessage(3));
        assertEquals("数据加载错误：\n请稍候重试!", toast());
    }

    @Test
    public void mainCallbacksBranchOnTheirCodes() {
        MainActivity main = startMain();
        // Result codes 400002 and 400003 each pick their own dialog text, both prefixed with a
        // space and a line break.
        new MainOrderCallback(main).operationResult(new OrderResult(0, "400002", "", null));
        assertEquals(" \r\n该振铃暂时不提供下载，请稍候再下载！", dialogMessage());
        new MainOrderCallback(main).operationResult(new OrderResult(0, "400003", "", null));
        assertEquals(" \r\n你的手机号已经超过下载次数限制！", dialogMessage());
        // With result 0, OrderResultCallback shows "[code]message". With result 1, it switches the
        // member label to the opened state.
        new OrderResultCallback(main).operationResult(new OrderResult(0, "000000", "未付", null));
        assertEquals("[000000]未付", dialogMessage());
        new OrderResultCallback(main).operationResult(new OrderResult(1, "0", "好", null));
        assertEquals("会员：已开通会员", main.vipInfoView.getText().toString());
        new GiftResultCallback(main).operationResult(new OrderResult(0, "301001", "", null));
        assertTrue(dialogMessage().startsWith("彩铃赠送没有成功"));
        new GiftResultCallback(main).operationResult(new OrderResult(1, "000000", "", null));
        assertEquals("彩铃赠送成功！", dialogMessage());
        new BuyResultCallback(main).operationResult(new OrderResult(1, "000000", "", null));
        assertEquals("彩铃订购成功！", dialogMessage());
        new QueryUrlCallback(main).operationResult(new OrderResult(0, "999004", "忙", null));
        assertEquals("[999004]忙", dialogMessage());
        // Code 300002 starts more asynchronous work, which ends in a dialog starting with
        // [302011], so the test waits for it.
        new QueryUrlCallback(main).operationResult(new OrderResult(0, "300002", "", null));
        waitFor(() -> dialogMessage().startsWith("[302011]"));
    }

    @Test
    public void ringbackScreenBranchesOnCodesAndIdLengths() {
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        Handler h = buy.handler;
        // Code -9 shows the qrinfo1 string and ignores the obj text.
        h.handleMessage(h.obtainMessage(-9, "timeout"));
        assertEquals(buy.getString(R.string.qrinfo1), ScreensTest.alertMessage());
        // Codes 999013 on 430 and 999004 on 440 both use the busy template with the code in
        // brackets. Any other code on 440 is shown on its own, for example 123456.
        h.handleMessage(h.obtainMessage(430, new CrbtListRsp("999013", "", null)));
        assertEquals("[999013]\n网络繁忙\n请稍候重试！", ScreensTest.alertMessage());
        h.handleMessage(h.obtainMessage(440, new Result("999004", "")));
        assertEquals("[999004]\n网络繁忙\n请稍候重试！", ScreensTest.alertMessage());
        h.handleMessage(h.obtainMessage(440, new Result("123456", "")));
        assertEquals("123456", ScreensTest.alertMessage());
        // Code 302011 from BuyOrderCallback reveals the open button.
        new BuyOrderCallback(buy).operationResult(new OrderResult(0, "302011", "未付", null));
        assertEquals(View.VISIBLE, buy.openButton.getVisibility());
        new GiftRingCallback(buy).operationResult(new OrderResult(0, "301001", "", null));
        assertTrue(ScreensTest.alertMessage().startsWith("彩铃赠送没有成功"));
        new BuyCallback(buy).operationResult(new OrderResult(0, "302011", "未付", null));
        assertEquals("未付", ScreensTest.alertMessage());
        // Ids of length 0, 5 and 32 each lead action 2 to a different message: no song chosen,
        // song not orderable, and unpaid.
        String[] ids = { "", "12345", LI_BAI };
        String[] buyMessages = { "您没有选择歌，请返回并选择一首歌曲！", "您选择的歌曲暂时不能订购,\n请选择其它歌曲！", "订购未完成：尚未付费" };
        for (int i = 0; i < ids.length; i++) {
            buy.ringId = ids[i];
            BuyActivity.dispatchAction(buy, 2);
            // i is copied because the lambda may only capture an effectively final local.
            int n = i;
            waitFor(() -> buyMessages[n].equals(ScreensTest.alertMessage()));
        }
        BuyActivity.dispatchAction(buy, 3);
        waitFor(() -> ScreensTest.alertMessage().contains("302011"));
    }

    @Test
    public void songCatalogPicksRowsAndSerialisesTables() throws Exception {
        // Row 7, column 29 picks a complete song. Row 8, column 50 exists but has no id. Row 4,
        // column 6 is out of range and throws instead of returning null.
        SongCatalog cl = new SongCatalog(7, 29);
        assertEquals("微白城市", cl.getSongName());
        assertEquals("鹿晗", cl.getSinger());
        assertEquals("images/lh4.jpg", cl.getImage());
        assertNull(new SongCatalog(8, 50).getSongId());
        try {
            new SongCatalog(4, 6);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        SongCatalog c = new SongCatalog(0, 0);
        // Table sizes are fixed at 4, 6 and 83 entries.
        assertEquals(4, new JSONArray(c.zlTopFourJson()).length());
        assertEquals(6, new JSONArray(c.zlTopSixJson()).length());
        assertEquals(83, new JSONArray(c.hySongsJson()).length());
        JSONObject ph = new JSONArray(c.phSongsJson()).getJSONObject(6);
        assertEquals("ph04", ph.getString("id"));
        assertEquals("李白", ph.getString("songname"));
        assertEquals("", ph.getString("img"));
        assertEquals(LI_BAI, ph.getString("songid"));
    }

    @Test
    public void dialogBuilderShowsDividersBetweenTheButtonsItHas() {
        android.content.Context ctx = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DialogInterface.OnClickListener none = null;
        // Left divider = positive and (neutral or negative). Right divider = neutral and negative.
        // For example, {"a", null, "c"} gives left visible and right hidden, and {"a", null, null}
        // hides both.
        boolean[][] expected = { { true, true }, { true, false }, { false, true }, { true, false }, { false, false } };
        String[][] texts = { { "a", "b", "c" }, { "a", "b", null }, { null, "b", "c" }, { "a", null, "c" }, { "a", null, null } };
        for (int i = 0; i < texts.length; i++) {
            CustomAlertDialog d = new DialogBuilder(ctx).setPositiveButton(texts[i][0], none)
                    .setNeutralButton(texts[i][1], none).setNegativeButton(texts[i][2], none).create();
            assertEquals(expected[i][0], d.findViewById(R.id.view_line_left).getVisibility() == View.VISIBLE);
            assertEquals(expected[i][1], d.findViewById(R.id.view_line_right).getVisibility() == View.VISIBLE);
        }
        // One-element array so the click lambdas can write the reported which value.
        int[] which = new int[1];
        CustomAlertDialog d = new DialogBuilder(ctx).setTitle("t").setNegativeButton("否", (x, w) -> which[0] = w)
                .setNeutralButton("中", (x, w) -> which[0] = w).setPositiveButton("是", null).show();
        // Neutral reports 2 and negative reports 1. The id name button_nuetral is used as
        // declared.
        d.findViewById(R.id.button_nuetral).performClick();
        assertEquals(2, which[0]);
        d.findViewById(R.id.button_negative).performClick();
        assertEquals(1, which[0]);
        assertEquals("t", text(d, R.id.text_title));
        // The positive button has a null listener, yet clicking it still dismisses the dialog.
        d.findViewById(R.id.button_positive).performClick();
        assertTrue(!d.isShowing());
    }
}
