/*
 * Robolectric tests for MainActivity, run against the reset CMMusicStub. Each test starts the
 * screen and drives it through page bridge commands, buttons, menu items and keys. It then checks
 * the URLs pushed to the web view, the toasts, dialogs and play icon, and files on the card. Tests
 * that need paid answers call CMMusicStub.setPaid(true) midway, so the same command is first
 * refused and then served.
 */
package com.valreria.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import app.music.catalog.SongCatalog;

import com.cmsc.cmmusic.common.CMMusicStub;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;

public class MainScreenTest extends AppTestBase {

    /**
     * Song id reused by the prelisten, order and download tests; the stub plays it and answers
     * orders for it.
     */
    private static final String LI_BAI = "2c0b8b533273530a541c14b967a8cd81";

    /** Taps a song row as the page does: its list's table, its position and the list's last index. */
    private static void prelisten(MainActivity main, String songId, String name, String img, int src, int row, int max) {
        // The song id rides in the type slot, a fixed singer in id, the image in ap and the name
        // in pname. src, row and max fill arg1, arg2 and playtv.
        page(main, 10000, songId, "李荣浩", img, name, src, row, max);
        // Returns once the stream plays or the cannot-prelisten toast appears, so callers must
        // assert which of the two happened.
        waitFor(() -> main.player.mediaPlayer.isPlaying() || toast().contains("不能试听"));
    }

    /** A list request: the bridge posts the list for the page one second on. */
    private static void lists(MainActivity main, int what) {
        page(main, what, "", 0);
        // Moving the looper clock on one second releases the delayed vdata or vmember call the
        // bridge scheduled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static int icon(MainActivity main) {
        // Reads the drawable resource id the play button shows now, for comparison with bf_play
        // and bf_pause.
        return shadowOf(main.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void mainScreenOpensQueriesMemberStateAndLoadsTheIndexPage() {
        // Built directly rather than through startMain, so the loading dialog can be seen before
        // the member query answers.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        assertTrue(main.loadingDialog.isShowing());
        waitFor(() -> "您还不是会员".equals(toast()));
        // A non-member answer sets the label, tags the vip button 8 with the join text and pushes
        // vmember to the page.
        assertEquals("会员：非会员", main.vipInfoView.getText().toString());
        assertEquals(8, main.findViewById(R.id.bt19_v).getTag());
        assertEquals("开通会员", ((Button) main.findViewById(R.id.bt19_v)).getText().toString());
        assertEquals("javascript:vmember('会员：非会员');", lastUrl(main));
        WebViewClient client = shadowOf(main.webView).getWebViewClient();
        // Simulating the index page finishing is what hides the loading dialog.
        client.onPageFinished(main.webView, "file:///android_asset/index.dat");
        assertFalse(main.loadingDialog.isShowing());
    }

    @Test
    public void listCommandsSendEachPanelItsCatalogJson() {
        MainActivity main = startMain();
        // The expected JSON comes from the same catalog class, so only the panel selector and the
        // vdata wrapping are under test.
        SongCatalog catalog = new SongCatalog(0, 0);
        lists(main, 10010);
        assertEquals("javascript:vdata('#panelSongsList_zl4','" + catalog.zlTopFourJson() + "');", lastUrl(main));
        assertEquals(0, main.categoryIndex);
        lists(main, 10012);
        assertEquals("javascript:vdata('#panelSongsList_zl','" + catalog.zlSongsJson() + "');", lastUrl(main));
        lists(main, 10014);
        assertEquals("javascript:vdata('#panelSongsList_cl','" + catalog.clSongsJson() + "');", lastUrl(main));
        // The cl list leaves selectedIndex at -1, meaning no row is chosen.
        assertEquals(-1, main.selectedIndex);
        // 10011 answers with the member label instead of a list, sets categoryIndex to 4 and, for
        // a non-member, opens the join prompt.
        lists(main, 10011);
        assertEquals("javascript:vmember('会员：非会员');", lastUrl(main));
        assertEquals(4, main.categoryIndex);
        assertEquals("当前用户为非会员，请点击开通会员？", text(dialog(), R.id.text_message));
    }

    @Test
    public void categoriesSwitchPageAndTitle() {
        MainActivity main = startMain();
        // Each category item loads its asset page and retitles the screen; the titles are checked
        // with their exact inner spacing.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.mlist2));
        assertEquals("file:///android_asset/cl.dat", lastUrl(main));
        assertEquals("彩     铃", text(main, R.id.title_txt));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.mlist4));
        assertEquals("file:///android_asset/lx.dat", lastUrl(main));
        assertEquals("会员专区", text(main, R.id.title_txt));
        // playIndex is set to 3 beforehand to show that switching the page with 10005 clears it to
        // -1.
        main.playIndex = 3;
        page(main, 10005, "", 2);
        assertEquals("怀     旧", text(main, R.id.title_txt));
        assertEquals(-1, main.playIndex);
        // The client must handle asset page loads itself, returning true and loading the URL into
        // the same web view.
        assertTrue(shadowOf(main.webView).getWebViewClient()
                .shouldOverrideUrlLoading(main.webView, "file:///android_asset/hj.dat"));
        assertEquals("file:///android_asset/hj.dat", lastUrl(main));
    }

    @Test
    public void prelistenShowsTheSongAndPlaysTheStream() {
        MainActivity main = startMain();
        // The old cover is kept so the test can show that prelisten replaces it with the asset
        // image.
        Object cover = ((ImageView) main.findViewById(R.id.song_pic)).getDrawable();
        prelisten(main, LI_BAI, "李白", "images/lrh1.jpg", 1, 6, 9);
        assertEquals(View.VISIBLE, main.lpnLayout.getVisibility());
        assertEquals("李白", main.songNameView.getText().toString());
        assertEquals("李荣浩", text(main, R.id.singer_name));
        assertTrue(cover != ((ImageView) main.findViewById(R.id.song_pic)).getDrawable());
        // The stream URL points at a loopback address on some port.
        assertTrue(main.streamUrl.startsWith("http://127.0.0.1:"));
        assertTrue(main.player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.bf_pause, icon(main));
        // Holds only when playIndex equals the tapped row, 6.
        assertEquals("javascript:select_songid(6);", "javascript:select_songid(" + main.playIndex + ");");
        // An id the stub does not know gives a toast with code 999002 and the cannot-prelisten
        // text.
        page(main, 10000, "unknown-song", "r1", "", "x", 1, 1, 9);
        waitFor(() -> toast().contains("999002"));
        assertTrue(toast().contains("您选择的铃音暂时不能试听"));
    }

    @Test
    public void playButtonTogglesAndAnEmptyStreamAsksForASong() {
        MainActivity main = startMain();
        // With no stream yet, the play button only toasts a request to pick a song from the list.
        main.playButton.performClick();
        assertEquals("请在列表中单需要播放的音乐", toast());
        prelisten(main, LI_BAI, "李白", "", 1, 6, 9);
        main.playButton.performClick();
        // The icon changes through player messages that pass through the looper, hence the waits
        // instead of direct asserts.
        waitFor(() -> icon(main) == R.drawable.bf_play);
        assertFalse(main.player.mediaPlayer.isPlaying());
        main.playButton.performClick();
        waitFor(() -> icon(main) == R.drawable.bf_pause);
        assertTrue(main.player.mediaPlayer.isPlaying());
        // Pausing the activity must also pause playback.
        main.onPause();
        assertFalse(main.player.mediaPlayer.isPlaying());
    }

    @Test
    public void nextPlaysTheFollowingRowAndWrapsAtTheListEnd() {
        MainActivity main = startMain();
        // Next with nothing playing shows the buyinfo1 text in a dialog instead of playing.
        main.findViewById(R.id.bf_next_btn).performClick();
        assertEquals(main.getString(R.string.buyinfo1), text(dialog(), R.id.text_message));
        // tj panel: lxSongs (table 4), six rows; the page sends the last index as playtv
        SongCatalog lx = new SongCatalog(4, 4);
        // Starting at row 4 with playtv 5, next goes to row 5 and then, past that last index,
        // wraps to row 0.
        prelisten(main, lx.getSongId(), lx.getSongName(), lx.getImage(), 4, 4, 5);
        main.findViewById(R.id.bf_next_btn).performClick();
        waitFor(() -> "Moonshine".equals(main.songNameView.getText().toString()));
        assertEquals(5, main.playIndex);
        main.findViewById(R.id.bf_next_btn).performClick();
        waitFor(() -> "海底".equals(main.songNameView.getText().toString()));
        assertEquals(0, main.playIndex);
        assertEquals("鹿晗", text(main, R.id.singer_name));
        // The wrap also tells the page to highlight row 0.
        assertEquals("javascript:select_songid(0);", lastUrl(main));
    }

    @Test
    public void songMenuOpensTheLayerForTheSelectedSong() {
        MainActivity main = startMain();
        prelisten(main, LI_BAI, "李白", "", 1, 6, 9);
        // The menu button opens the page layer for the current song id through openm.
        main.findViewById(R.id.bf_menu_btn).performClick();
        assertEquals("javascript:openm('" + LI_BAI + "');", lastUrl(main));
        lists(main, 10011);
        // A song sent with src 2 makes the menu button call openmv with a second argument of 1
        // instead.
        page(main, 10000, "600908000004152513", "姚君", "", "把殿上(豫剧)", 2, 0, 82);
        main.findViewById(R.id.bf_menu_btn).performClick();
        assertEquals("javascript:openmv('600908000004152513',1);", lastUrl(main));
        // Loading the cl list clears the selection, so the menu button only toasts.
        lists(main, 10014);
        main.findViewById(R.id.bf_menu_btn).performClick();
        assertEquals("请选择一首歌曲之后操作按钮！", toast());
    }

    @Test
    public void orderAndGiveAnswerUnpaidAndRefuseShortIds() {
        MainActivity main = startMain();
        // 10001 orders and 10002 gives. Unpaid stub answers show the unpaid order result and a
        // give dialog carrying 302011.
        page(main, 10001, LI_BAI, 0);
        waitFor(() -> dialog() != null && "订购结果".equals(text(dialog(), R.id.text_title)));
        assertEquals("订购未完成：尚未付费", text(dialog(), R.id.text_message));
        page(main, 10002, LI_BAI, 0);
        waitFor(() -> "赠送彩铃".equals(text(dialog(), R.id.text_title)));
        assertTrue(text(dialog(), R.id.text_message).contains("302011"));
        // A one-character id and an empty id are refused at once with the parameter-error toast,
        // with no wait needed.
        page(main, 10001, "1", 0);
        assertEquals("\r\n提示:\r\n参数有误 ，请重新选择歌曲！\r\n", toast());
        page(main, 10002, "", 0);
        assertEquals("\r\n提示:\r\n参数有误 ，请重新选择歌曲！\r\n", toast());
    }

    @Test
    public void downloadNeedsACardAndPaymentThenSavesTheRing() throws Exception {
        MainActivity main = startMain();
        prelisten(main, LI_BAI, "李白", "", 1, 6, 9);
        // With the card removed, the download is refused by a toast alone.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        page(main, 10003, LI_BAI, 0);
        assertTrue(toast().contains("下载振铃需要存储卡"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        page(main, 10003, LI_BAI, 0);
        // Mounted but unpaid: the dialog names the song in brackets and reports the unpaid order.
        waitFor(() -> dialog() != null && text(dialog(), R.id.text_message).contains("[李白]"));
        assertTrue(text(dialog(), R.id.text_message).contains("订购未完成：尚未付费"));
        CMMusicStub.setPaid(true);
        page(main, 10003, LI_BAI, 0);
        waitFor(() -> toast().contains("歌曲下载完成"));
        File ring = new File(Environment.getExternalStorageDirectory(), "ring/李白.mp3");
        // Once paid, the ring is saved under ring/ by song name as a 4044-byte file, and ocl.dat
        // appears beside it.
        assertEquals(4044, ring.length());
        assertTrue(new File(ring.getParentFile(), "ocl.dat").exists());
    }

    @Test
    public void memberZoneDownloadAsksNonMembersToJoinAndServesMembers() {
        MainActivity main = startMain();
        lists(main, 10011);
        // The join prompt opened by 10011 is dismissed, so the next dialog checked is the one from
        // the download.
        dialog().dismiss();
        // Downloading a member-zone song as a non-member opens the member prompt instead.
        page(main, 10003, "600908000004152513", 0);
        assertEquals("会员提示", text(dialog(), R.id.text_title));
        CMMusicStub.setPaid(true);
        // Accepting with payment enabled makes the user a member, seen as vipStatus 2.
        dialog().findViewById(R.id.button_positive).performClick();
        waitFor(() -> main.vipStatus == 2);
        prelisten(main, "600908000004152513", "把殿上", "", 2, 0, 82);
        // As a member, the same download command now writes the file.
        page(main, 10003, "600908000004152513", 0);
        waitFor(() -> new File(Environment.getExternalStorageDirectory(), "ring/把殿上.mp3").exists());
    }

    @Test
    public void searchSendsResultsAndReportsEmptyKeysAndMisses() {
        MainActivity main = startMain();
        // An empty key toasts at once. A known singer fills the so panel with JSON that starts
        // with the first result. An unmatched key toasts that nothing was found.
        page(main, 10036, "", 0);
        assertEquals("请输入搜索关键字!", toast());
        page(main, 10036, "李荣浩", 0);
        waitFor(() -> lastUrl(main).startsWith("javascript:vdata('#panelSongsList_so'"));
        assertTrue(lastUrl(main).contains("{\"id\":\"s0\",\"songname\":\"模特\",\"singer\":\"李荣浩\""));
        page(main, 10036, "没有这首歌", 0);
        waitFor(() -> toast().startsWith("没有检索到音乐资源"));
    }

    @Test
    public void memberButtonsOrderAndCancelTheMembership() {
        MainActivity main = startMain();
        Button vip = main.findViewById(R.id.bt19_v);
        vip.performClick();
        Dialog prompt = dialog();
        // The prompt's neutral button shows the rights text in a new dialog while the prompt
        // itself stays usable.
        prompt.findViewById(R.id.button_nuetral).performClick();
        assertEquals(main.getString(R.string.urights), text(dialog(), R.id.text_message));
        prompt.findViewById(R.id.button_positive).performClick();
        // Joining unpaid fails with a message that starts with [302011].
        waitFor(() -> text(dialog(), R.id.text_message).startsWith("[302011]"));
        CMMusicStub.setPaid(true);
        // With payment enabled, 10034 reopens the prompt. Accepting it makes the user a member:
        // tag 9 and the cancel text.
        page(main, 10034, "", 0);
        dialog().findViewById(R.id.button_positive).performClick();
        waitFor(() -> "会员：已开通会员".equals(main.vipInfoView.getText().toString()));
        assertEquals(9, vip.getTag());
        assertEquals("退订会员", vip.getText().toString());
        // Tapping the member label queries again and shows the member's number.
        main.vipInfoView.performClick();
        waitFor(() -> "会员:13800138000".equals(main.vipInfoView.getText().toString()));
        // The vip button now cancels: the label goes back to non-member and a cancelled toast
        // appears.
        vip.performClick();
        waitFor(() -> "会员：非会员".equals(main.vipInfoView.getText().toString()));
        assertEquals("会员已退订", toast());
        // 10035 queries again and toasts non-member; 10030 refreshes the label.
        page(main, 10035, "", 0);
        waitFor(() -> "您还不是会员".equals(toast()));
        page(main, 10030, "", 0);
        waitFor(() -> "会员：非会员".equals(main.vipInfoView.getText().toString()));
    }

    @Test
    public void menuAndButtonsOpenTheOtherScreens() {
        MainActivity main = startMain();
        // Parallel arrays pair each menu item with the screen it must start.
        int[] items = { R.id.myringlist, R.id.menu_help, R.id.menu_about, R.id.menu_chkupdate };
        Class<?>[] screens = { BuyActivity.class, HelpActivity.class, AboutActivity.class, LocalActivity.class };
        for (int i = 0; i < items.length; i++) {
            main.onOptionsItemSelected(new RoboMenuItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.myring_btn).performClick();
        assertEquals(BuyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.bf_buy_btn).performClick();
        // The exit item must reach System.exit(0), trapped by assertExits, and leave the activity
        // finishing.
        assertExits(() -> main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_exit)));
        assertTrue(main.isFinishing());
    }

    @Test
    public void pageHelpersOpenLocalRingsTheClientLinkBackAndMessages() {
        MainActivity main = startMain();
        // 10004 and 10032 both open the local ring screen; 10009 sends a view intent for an apk
        // link.
        page(main, 10004, "", 0);
        assertEquals(LocalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page(main, 10032, "", 0);
        assertEquals(LocalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page(main, 10009, "", 0);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("miguMusic-client.apk"));
        // The web view is told it can go back, so 10031 causes exactly one goBack.
        shadowOf(main.webView).setCanGoBack(true);
        page(main, 10031, "", 0);
        assertEquals(1, shadowOf(main.webView).getGoBackInvocations());
        // 20000 and 30000 toast the type text unchanged.
        page(main, 20000, "消息", 0);
        assertEquals("消息", toast());
        page(main, 30000, "提示", 0);
        assertEquals("提示", toast());
    }

    @Test
    public void backTwiceExitsAndMenuKeyClosesTheLayer() {
        MainActivity main = startMain();
        // The first back press is consumed and only toasts; a second press inside the window must
        // exit with status 0.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次返回键退出程序！", toast());
        assertFalse(main.isFinishing());
        assertExits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The menu key asks the page to close its layer.
        main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals("javascript:close_layer();", lastUrl(main));
    }

    @Test
    public void backPressWindowCloses() {
        MainActivity main = startMain();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Moving the clock 2100 ms past the two-second window makes the next press a first press
        // again, so nothing finishes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
    }

    @Test
    public void notificationShowsWhileAwayAndGoesOnReturn() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        main.findViewById(R.id.singer_name);
        ((android.widget.TextView) main.findViewById(R.id.singer_name)).setText("李荣浩");
        // Pausing posts an ongoing notification with id 0 showing the singer text and the app
        // title; resuming removes it.
        c.pause();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("李荣浩", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("炫彩铃音", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        c.resume();
        assertNull(shadowOf(nm).getNotification(0));
    }
}
