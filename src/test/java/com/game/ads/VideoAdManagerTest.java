/*
 * Checks VideoAdManager.showAd, which answers the game's handler even when no source is ready.
 * Tests cut the network by clearing the shadow ConnectivityManager's active network;
 * NetworkUtil.getNetworkState then returns -1 and cross-promotion is hidden. With the network on,
 * the app named in policy.properties is opened instead of playing a video.
 */
package com.game.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.chartboost.sdk.Chartboost;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.Map;

public class VideoAdManagerTest extends GameTestBase {
    VideoAdManager video;

    @Before
    public void getVideo() {
        video = VideoAdManager.getInstance(activity);
    }

    void noNetwork() {
        // With no active network, getNetworkState returns -1.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void showAdWithNoSourceReadyStillAnswers10003() {
        // Offline and before any idle, the test expects only 10003.
        noNetwork();
        video.showAd(handler);
        idle();
        assertEquals(List.of(10003), whats());
    }

    @Test
    public void vunglePlaysAndReportsStartViewAndEnd() {
        noNetwork();
        idle();
        // Repeats showAd, clearing got each time, until a try yields 10001, which marks a Vungle
        // play; at most 50 tries are made.
        for (int i = 0; i < 50 && !whats().contains(10001); i++) {
            got.clear();
            video.showAd(handler);
            idle();
        }
        // A Vungle play reports 10001, 10002 and 10003 in that order.
        assertEquals(List.of(10001, 10002, 10003), whats());

        got.clear();
        VungleEventListener listener = new VungleEventListener(video);
        // Called directly: an ended ad sends 10003 with a map whose endret key holds the
        // completion flag as text, and an unavailable ad sends 10000.
        listener.onAdEnd(true);
        listener.onAdUnavailable("none");
        idle();
        assertEquals(List.of(10003, 10000), whats());
        assertEquals("true", ((Map<?, ?>) got.get(0).obj).get("endret"));
    }

    @Test
    public void cachedChartboostVideoIsShown() {
        noNetwork();
        // Caches the reward video; each show that uses it clears the cache, and the loop stops
        // once it is gone or after 50 tries.
        VideoAdManager.preloadRewardVideo();
        String location = AdManager.getInstance().getAdConfig().getCboostRewardVideoID();
        for (int i = 0; i < 50 && Chartboost.hasRewardedVideo(location); i++) {
            video.showAd(handler);
        }
        assertFalse(Chartboost.hasRewardedVideo(location));
    }

    @Test
    public void crossPromotionOpensThePromotedAppWhenOnline() {
        video.showAd(handler);
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The promoted package comes from appPackage in policy.properties, and 10008 is the only
        // message sent.
        assertEquals("market://details?id=com.example.promoted", intent.getDataString());
        assertEquals(List.of(10008), whats());

        noNetwork();
        // Offline, cross-promotion is hidden, so showAd starts no activity.
        assertFalse(AppManager.isAppsVisible());
        video.showAd(handler);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void isVideoAvailableFollowsTheInterstitialWhenItsCountIsPositive() {
        // The test expects false after one idle and true after a second, as the interstitial load
        // is posted and completes only on a later turn of the looper.
        idle();
        assertFalse(video.isVideoAvailable());
        idle();
        assertTrue(video.isVideoAvailable());
    }
}
