/*
 * Drives the app's screens under Robolectric: help and about close, local ring playback and track
 * stepping, the ringback box flow (opening the service, listing tones, setting a default,
 * deleting), MainActivity2's list, player, member toggle, notification and double-back exit, and
 * LocalActivity2's confirmed delete and player release. Helpers write small ring files under
 * external storage, read the newest AlertDialog's message through its shadow, and force a ListView
 * layout so its row views exist. Several flows post work in the background, so assertions on their
 * outcome are wrapped in waitFor.
 */
package com.valreria.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmsc.cmmusic.common.CMMusicStub;
import com.cmsc.cmmusic.common.RingbackManagerInterface;
import com.cmsc.cmmusic.common.data.DownloadResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class ScreensTest extends AppTestBase {

    /**
     * Two tone ids bought straight into the ringback box before the list is built. The first one
     * becomes row 0.
     */
    private static final String LI_BAI = "2c0b8b533273530a541c14b967a8cd81";
    private static final String MO_TE = "2c0b8b533273530a8c532c3a4768240f";

    static File ring(String name) throws IOException {
        // The ring directory must already exist, or FileOutputStream throws FileNotFoundException.
        File f = new File(Environment.getExternalStorageDirectory(), "ring/" + name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Three arbitrary bytes: only the file's presence and name matter to the screens. The
            // file is returned so a test can check that it was deleted.
            out.write(new byte[] { 1, 2, 3 });
        }
        return f;
    }

    static String alertMessage() {
        // Reads the message of the most recently shown AlertDialog, so every check sees only the
        // last dialog opened.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static View row(ListView list, int position) {
        // A ListView creates no child views until measured and laid out. The 2000-pixel height
        // leaves room for the rows, and getChildAt then matches the adapter position because the
        // first visible row is 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void helpOpensAndClosesByItsButtonAndBack() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.return_btn).performClick();
        assertTrue(help.isFinishing());
        HelpActivity again = Robolectric.buildActivity(HelpActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndCloses() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Clearing the package meta-data before launch makes the screen show version text 1.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号:1.0", text(about, R.id.txt_ver_info));
        about.findViewById(R.id.return_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void localRingsListPlayNextWrapAndClose() throws IOException {
        LocalActivity none = Robolectric.buildActivity(LocalActivity.class).setup().get();
        // With no ring files, the empty layout is shown.
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_ring_lin).getVisibility());
        ring("a.mp3");
        ring("b.mp3");
        // The .dat file is not listed, so only the two .mp3 files give entries.
        ring("ocl.dat");
        LocalActivity local = Robolectric.buildActivity(LocalActivity.class).setup().get();
        assertEquals(View.VISIBLE, local.findViewById(R.id.ring_lin).getVisibility());
        ListView list = local.findViewById(R.id.list1);
        assertEquals(2, list.getAdapter().getCount());
        // Pressing play with no selection starts at index 0.
        local.playButton.performClick();
        waitFor(() -> local.player.mediaPlayer.isPlaying());
        assertEquals(0, local.selectedIndex);
        assertEquals(DataSource.toDataSource(((com.b.a.RingInfo) local.ringFiles.get(0)).getName()),
                shadowOf(local.player.mediaPlayer).getDataSource());
        local.playButton.performClick();
        // File order on disk is not fixed, so the index of "a" is looked up first.
        int first = ((com.b.a.RingInfo) local.ringFiles.get(0)).getCode().equals("a") ? 0 : 1;
        list.performItemClick(row(list, first), first, first);
        waitFor(() -> local.player.mediaPlayer.isPlaying());
        assertEquals("a", text(local, R.id.song_name));
        // Selecting a ring from the list raises its count to 1.
        assertEquals(1, ((com.b.a.RingInfo) local.ringFiles.get(first)).getCount());
        // With two entries, two next presses wrap back to the starting index: first, then the
        // other, then first again.
        local.findViewById(R.id.bf_next_btn).performClick();
        local.findViewById(R.id.bf_next_btn).performClick();
        waitFor(() -> local.player.mediaPlayer.isPlaying());
        assertEquals(first, local.selectedIndex);
        // The play button toggles, so a second press pauses.
        local.playButton.performClick();
        assertFalse(local.player.mediaPlayer.isPlaying());
        local.findViewById(R.id.return_btn).performClick();
        assertTrue(local.isFinishing());
    }

    @Test
    public void myRingbacksQueryTheBoxAndActOnATone() {
        // The paid flag is set before any ordering, so opening the service succeeds.
        CMMusicStub.setPaid(true);
        BuyActivity closed = Robolectric.buildActivity(BuyActivity.class).setup().get();
        // Advancing the main looper by 800 ms lets delayed posts run before polling for the open
        // button.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> closed.openButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, closed.noRingLayout.getVisibility());
        closed.openButton.performClick();
        waitFor(() -> "彩铃功能开通成功".equals(toast()));
        assertEquals(View.GONE, closed.openButton.getVisibility());
        // Buying two tones directly means a freshly built BuyActivity will load a two-row list.
        RingbackManagerInterface.buyRingBack(closed, LI_BAI, r -> { });
        RingbackManagerInterface.buyRingBack(closed, MO_TE, r -> { });
        BuyActivity buy = Robolectric.buildActivity(BuyActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> buy.ringList.size() == 2);
        assertEquals(View.VISIBLE, buy.ringLayout.getVisibility());
        View first = row(buy.listView, 0);
        assertEquals("李白", ((TextView) first.findViewById(R.id.m_name)).getText().toString());
        assertEquals("李荣浩", ((TextView) first.findViewById(R.id.m_singer)).getText().toString());
        assertEquals("有效期:2027-12-31", ((TextView) first.findViewById(R.id.m_vdate)).getText().toString());
        // A row click opens a menu: item 0 sets the default tone, item 1 deletes.
        buy.listView.performItemClick(first, 0, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(0);
        // Waits until a new dialog replaces the menu before reading its message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != menu);
        assertEquals("默认铃音设置成功！", alertMessage());
        buy.listView.performItemClick(first, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("铃音已经成功删除！", alertMessage());
        waitFor(() -> buy.ringList.size() == 1);
        // Deleting the already-removed id gives the not-found message.
        buy.deleteRing(LI_BAI);
        assertEquals("您操作的铃音不存在\n请选择其它铃音!", alertMessage());
        buy.findViewById(R.id.return_btn).performClick();
        assertTrue(buy.isFinishing());
    }

    @Test
    public void otherVersionMainScreenListPlayerSelectOrderAndExit() {
        // The controller is kept so pause and resume can be driven later.
        org.robolectric.android.controller.ActivityController<MainActivity2> c =
                Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = c.get();
        waitFor(() -> main.orderButton.getVisibility() == View.VISIBLE);
        assertFalse(main.progressDialog.isShowing());
        assertEquals("开通会员", main.orderButton.getText().toString());
        ListView list = main.findViewById(R.id.list);
        assertEquals(30, list.getAdapter().getCount());
        list.performItemClick(row(list, 1), 1, 1);
        waitFor(() -> main.player.mediaPlayer.isPlaying());
        assertTrue(main.albumArt != null);
        // An empty picture URL makes the cover fall back to the bundled cover drawable.
        main.songPicUrl = "";
        main.handleDownloadResult(new DownloadResult("000000", "成功", main.downUrl));
        ImageView cover = main.findViewById(R.id.song_pic);
        assertEquals(R.drawable.cover, shadowOf(cover.getDrawable()).getCreatedFromResId());
        waitFor(() -> main.player.mediaPlayer.isPlaying());
        assertEquals("没有人知的故事", main.songNameView.getText().toString());
        assertEquals(View.VISIBLE, main.selectLayout.getVisibility());
        main.playButton.performClick();
        assertFalse(main.player.mediaPlayer.isPlaying());
        // The id "short" makes the download button show the choose-a-song prompt.
        main.currentSongId = "short";
        main.findViewById(R.id.xzzl_btn).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请在列表中选择歌曲，然后进行下载操作！", alertMessage());
        main.findViewById(R.id.Sel_bk_btn).performClick();
        assertEquals(View.GONE, main.selectLayout.getVisibility());
        main.findViewById(R.id.dgcl_btn).performClick();
        assertEquals(BuyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // With the paid flag set, each press flips the button between its join and cancel labels.
        CMMusicStub.setPaid(true);
        main.orderButton.performClick();
        waitFor(() -> "退订会员".equals(main.orderButton.getText().toString()));
        main.orderButton.performClick();
        waitFor(() -> "开通会员".equals(main.orderButton.getText().toString()));
        main.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_help));
        assertEquals(HelpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        android.app.NotificationManager nm = main.getSystemService(android.app.NotificationManager.class);
        // Pausing posts notification 0 with the singer as its android.text extra. Resuming removes
        // it.
        c.pause();
        assertEquals("张信哲", shadowOf(nm).getNotification(0).extras.getCharSequence("android.text").toString());
        c.resume();
        assertEquals(null, shadowOf(nm).getNotification(0));
        // The first back press only toasts. The second exits, which assertExits checks.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次返回键退出程序！", toast());
        assertExits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, null));
    }

    @Test
    public void otherVersionRingLibraryPlaysAndDeletesAfterConfirming() throws IOException {
        File a = ring("a.mp3");
        ring("b.mp3");
        LocalActivity2 lib = Robolectric.buildActivity(LocalActivity2.class).setup().get();
        assertEquals(2, lib.ringListView.getAdapter().getCount());
        // Index of "a" found first, because file order is not fixed.
        int ia = ((com.b.a.RingInfo) lib.ringList.get(0)).getCode().equals("a") ? 0 : 1;
        lib.ringListView.performItemClick(row(lib.ringListView, ia), ia, ia);
        waitFor(() -> lib.player.mediaPlayer.isPlaying());
        assertEquals("a", text(lib, R.id.song_name));
        lib.findViewById(R.id.bf_next_btn).performClick();
        waitFor(() -> !text(lib, R.id.song_name).equals("a"));
        // The long-click listener is called directly with a null view, which leads to the confirm
        // dialog.
        lib.ringListView.getOnItemLongClickListener().onItemLongClick(lib.ringListView, null, ia, ia);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除吗？", shadowOf(ask).getMessage().toString());
        // Idling after confirming lets the deletion run, so the file is gone and one entry
        // remains.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertEquals(1, lib.ringListView.getAdapter().getCount());
        lib.findViewById(R.id.return_btn).performClick();
        assertTrue(lib.isFinishing());
        // A fresh screen is driven through pause, stop and destroy to check that its player ends
        // in the END state.
        org.robolectric.android.controller.ActivityController<LocalActivity2> recreated =
                Robolectric.buildActivity(LocalActivity2.class).setup();
        android.media.MediaPlayer mp = recreated.get().player.mediaPlayer;
        recreated.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }
}
