/*
 * Robolectric base for the app tests. Before each test it resets the payment stub, mounts the
 * shadow card with a ring folder, and makes every media source playable. Static helpers drive
 * MainActivity's JavaScript bridge, run the main looper until answers from worker threads arrive,
 * exit-trap System.exit, and read the latest toast, dialog or text view.
 */
package com.valreria.ring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.cmsc.cmmusic.common.CMMusicStub;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** What a device gives the app (a mounted card, playable media) and waiting for worker threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void device() {
        CMMusicStub.reset();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Creates ring/ on the shadow card, the folder StorageUtil lists rings from and downloads
        // are written to.
        new File(Environment.getExternalStorageDirectory(), "ring").mkdirs();
        // Every source gets a 10000 ms length and no preparation delay, so prepareAsync completes
        // and playback starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start only counts as finished after the member query's non-member toast, so that
        // answer cannot land in the middle of a test.
        waitFor(() -> "您还不是会员".equals(toast()));
        return main;
    }

    /** Gives the bridge a page command, as the page's script does, and runs what it posts. */
    static void page(MainActivity main, int what, String type, String id, String ap, String pname,
            int arg1, int arg2, int playtv) {
        // Calls the object the activity registered as the DoInterFace_CALL JavaScript interface
        // directly, as page script would.
        WebBridge bridge = (WebBridge) shadowOf(main.webView).getJavascriptInterface("DoInterFace_CALL");
        bridge.Execute(what, type, id, ap, pname, arg1, arg2, playtv);
        // Idling runs the tasks the bridge posted, so their effects are visible when the helper
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void page(MainActivity main, int what, String type, int arg2) {
        // Shorthand for commands that need only what, type and arg2; the other strings are empty
        // and arg1 and playtv are zero.
        page(main, what, type, "", "", "", 0, arg2, 0);
    }

    static String lastUrl(MainActivity main) {
        return shadowOf(main.webView).getLastLoadedUrl();
    }

    /** Runs an action that ends the process, stopping it at System.exit. */
    @SuppressWarnings("removal")
    static void assertExits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        // Allows every permission but turns System.exit into a SecurityException carrying the
        // status, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Reaching this point means the action returned normally, which counts as a failure.
            throw new AssertionError("did not exit");
        } catch (SecurityException expected) {
            // Only exit status 0 passes, compared through the message built in checkExit.
            org.junit.Assert.assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is restored so later tests are not left with exits blocked.
            System.setSecurityManager(before);
        }
    }

    /** Runs the main looper until the condition holds (worker threads answer through it). */
    static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline; with 20 ms sleeps between checks that is roughly 500 polls before
        // the timeout.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
