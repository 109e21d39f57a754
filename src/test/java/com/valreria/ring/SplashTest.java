package com.valreria.ring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cmsc.cmmusic.common.CMMusicStub;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTestBase {

    @Test
    public void splashInitialisesTheSdkAndOpensTheMainScreen() {
        ActivityController<MainActivity0> c = Robolectric.buildActivity(MainActivity0.class).setup();
        MainActivity0 splash = c.get();
        assertEquals("请稍候.......", text(splash, R.id.txt1));
        waitFor(CMMusicStub::isInitialised);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
