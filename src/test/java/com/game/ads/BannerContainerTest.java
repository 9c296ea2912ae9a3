/*
 * Checks BannerContainer, which keeps AdMob, InMobi and QQ banner views and shows one of them in
 * the activity's content frame. Each test begins after attach, whose idle lets every network
 * report loaded. Delays are stepped with idleFor on the paused main looper, one second short of a
 * wait and then the last second. Failure and close callbacks are called directly on new listener
 * objects. The tests read the container's package-visible state fields, its views and its handler,
 * along with the message codes 10001 to 10005 and 10022.
 */
package com.game.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.inmobi.monetization.IMErrorCode;
import com.qq.e.ads.banner.BannerView;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class BannerContainerTest extends GameTestBase {
    /**
     * A new container is built for each test.
     */
    BannerContainer banner;

    @Before
    public void attach() {
        banner = new BannerContainer(activity);
        banner.attachToActivity(Gravity.BOTTOM, handler);
        // Runs the loads that the banner views posted, so all three networks are loaded before a
        // test starts.
        idle();
    }

    @Test
    public void firstNetworkToLoadShowsAndStaysUntilThePolicyCheck() {
        assertTrue(banner.admobState.isLoaded() && banner.inmobiState.isLoaded() && banner.qqState.isLoaded());
        // AdMob is expected in front because its load answers first when the looper idles.
        assertSame(banner.admobBanner, banner.currentView);
        assertEquals(1, banner.getChildCount());
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());
    }

    @Test
    public void showPolicyViewSwapsToThePolicysChoiceAndRunsAgain() {
        // With AdMob and QQ failed, InMobi is the only loaded source, so the choice does not
        // depend on chance.
        banner.admobState.setState(AdStatus.STATE_FAILED);
        banner.qqState.setState(AdStatus.STATE_FAILED);
        banner.showPolicyView();
        assertSame(banner.inmobiBanner, banner.currentView);
        assertSame(banner.inmobiBanner, banner.getChildAt(0));
        assertEquals(1, banner.getChildCount());

        banner.inmobiState.setState(AdStatus.STATE_FAILED);
        banner.qqState.setState(AdStatus.STATE_LOADED);
        // The recheck falls exactly policyCheckInterval after showPolicyView, so one second short
        // of it InMobi still shows.
        idleFor(AdSettings.policyCheckInterval - 1000);
        assertSame(banner.inmobiBanner, banner.currentView);
        idleFor(1000);
        assertSame(banner.qqBanner, banner.currentView);
        // 10005 is queued again, so the policy check keeps repeating.
        assertTrue(banner.handler.hasMessages(10005));
    }

    @Test
    public void admobErrorsTwoAndThreeRetryAndOthersDoNot() {
        AdMobListener listener = new AdMobListener(banner);
        // Pairs of an AdMob error code and the wait in ms before its retry: code 2 waits 300000
        // and code 3 waits 10000.
        int[][] errorAndWait = {{2, 300000}, {3, 10000}};
        for (int[] c : errorAndWait) {
            listener.onAdFailedToLoad(c[0]);
            // A failed AdMob view is taken out of the container and stops being current.
            assertNull(banner.admobBanner.getParent());
            assertNotSame(banner.admobBanner, banner.currentView);
            assertTrue(banner.admobState.isFailed());
            // One second before the wait ends the state is still failed; the last second brings
            // the retry, and its load answers in the same step.
            idleFor(c[1] - 1000);
            assertTrue(banner.admobState.isFailed());
            idleFor(1000);
            assertTrue(banner.admobState.isLoaded());
        }
        // Code 1 schedules no retry, so AdMob stays failed even ten minutes later.
        listener.onAdFailedToLoad(1);
        idleFor(600000);
        assertTrue(banner.admobState.isFailed());
    }

    @Test
    public void inmobiFailureRetriesAfterTenSeconds() {
        new InMobiBannerListener(banner).onBannerRequestFailed(banner.inmobiBanner, IMErrorCode.NO_FILL);
        // AdSettings.retryDelay is the wait, checked from one second on either side.
        idleFor(AdSettings.retryDelay - 1000);
        assertTrue(banner.inmobiState.isFailed());
        idleFor(1000);
        assertTrue(banner.inmobiState.isLoaded());
    }

    @Test
    public void qqNoAdBuildsANewBannerLaterAndCloseAtOnce() {
        // QQ no-ad codes and their waits in ms: 400 waits 300000 and 501 waits 10000. The retry
        // builds a new BannerView instead of reloading the old one.
        int[][] errorAndWait = {{400, 300000}, {501, 10000}};
        for (int[] c : errorAndWait) {
            BannerView old = banner.qqBanner;
            new QqBannerListener(banner).onNoAD(c[0]);
            assertTrue(banner.qqState.isFailed());
            idleFor(c[1] - 1000);
            assertSame(old, banner.qqBanner);
            idleFor(1000);
            assertNotSame(old, banner.qqBanner);
            assertTrue(banner.qqState.isLoaded());
        }
        // Puts the QQ view in front by hand, so onADClosed has a shown banner to remove.
        BannerView shown = banner.qqBanner;
        banner.removeAllViews();
        banner.addView(shown);
        banner.currentView = shown;
        new QqBannerListener(banner).onADClosed();
        // Closing empties the container and replaces the QQ view.
        assertEquals(0, banner.getChildCount());
        assertNotSame(shown, banner.qqBanner);
        new QqBannerListener(banner).onNoAD(400);
        // bannerRefreshInterval is in seconds, hence the factor of 1000 for idleFor.
        idleFor(AdSettings.bannerRefreshInterval * 1000L);
        assertTrue(banner.qqState.isFailed());
    }

    @Test
    public void aTapOnEachBannerSends10022() {
        for (View view : new View[] {banner.admobBanner, banner.inmobiBanner, banner.qqBanner}) {
            // Each view answers a tap with its network's click callback, and the container turns
            // that into 10022 for the game's handler.
            view.performClick();
        }
        idle();
        assertEquals(List.of(10022, 10022, 10022), whats());
    }

    @Test
    public void pauseCancelsResumeRetriesTheFailedAndDestroyDetaches() {
        Handler handler = banner.handler;
        // Leaves a pending AdMob retry, a pending InMobi retry and a policy check, so that pause
        // has work to cancel.
        new AdMobListener(banner).onAdFailedToLoad(3);
        new InMobiBannerListener(banner).onBannerRequestFailed(banner.inmobiBanner, IMErrorCode.NETWORK_ERROR);
        banner.showPolicyView();
        banner.pauseBanners();
        // Pausing must clear every scheduled code from 10001 to 10005.
        for (int what = 10001; what <= 10005; what++) {
            assertFalse(handler.hasMessages(what));
        }
        banner.resumeBanners();
        // Resume queues 10001, 10002 and 10005 again, but not 10003; only AdMob and InMobi had
        // failed here.
        assertTrue(handler.hasMessages(10001) && handler.hasMessages(10002) && handler.hasMessages(10005));
        assertFalse(handler.hasMessages(10003));
        banner.pauseBanners();
        banner.destroyBanners();
        assertNull(banner.getParent());
        // destroyBanners also clears the static instance.
        assertNull(BannerContainer.instance);
    }
}
