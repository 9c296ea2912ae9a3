/*
 * Runs ExampleActivity through Robolectric's setup, so onCreate and onResume both run. It checks
 * that one banner sits in the content frame and that a click on the Video button ends in a logged
 * ad message.
 */
package com.game.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.game.ads.VideoAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void startsTheLibraryShowsABannerAndAnswersTheVideoButton() {
        // Releases VideoAdManager as GameTestBase does, since this class does not extend it.
        VideoAdManager.release();
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Runs the loads posted by the banner views, so one banner is in the container.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.banner.getChildCount());
        FrameLayout content = activity.findViewById(android.R.id.content);
        assertEquals(content, activity.banner.getParent());

        // The first content child is the Video button, added by setContentView before the banner.
        content.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The prefix 1000 accepts any code from 10000 to 10009, so the test does not depend on
        // which video source answers.
        assertTrue(ShadowLog.getLogsForTag("Example").stream()
                .anyMatch(log -> log.msg.startsWith("ad message 1000")));
    }
}
