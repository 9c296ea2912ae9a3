/*
 * Before each test, calls VideoAdManager.release, builds a new activity through Robolectric and
 * starts the library with the example config, so AdManager never keeps an activity from an earlier
 * test. The recording handler runs on the main looper, which Robolectric keeps paused, so messages
 * posted to it reach got only when a test calls idle or idleFor.
 */
package com.game.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.game.example.ExampleActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the library on a fresh Activity, as a game does, with a Handler that records what it gets. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    Activity activity;
    final List<Message> got = new ArrayList<>();
    /**
     * Message.obtain copies each message, because the looper recycles the original once the
     * callback returns; returning true from add marks the message handled.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));

    @Before
    public void start() {
        VideoAdManager.release();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance(activity, new ExampleActivity.SampleConfig());
    }

    List<Integer> whats() {
        List<Integer> whats = new ArrayList<>();
        got.forEach(m -> whats.add(m.what));
        return whats;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Moves the looper's clock forward and runs whatever becomes due, which lets the retry and
        // policy tests step through their delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
