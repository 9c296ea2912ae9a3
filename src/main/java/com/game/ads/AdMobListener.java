/*
 * Handles AdMob banner events for one BannerContainer. It records success or failure in admobState
 * and queues reload message 10001 after a failure. If the AdMob view fails while it is on screen,
 * it is taken off. On a successful load, an empty slot is filled with whatever the container's
 * policy picks. Opening the ad sends 10022 to the listener handler given to attachToActivity.
 */
package com.game.ads;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

final class AdMobListener extends AdListener {

    private BannerContainer banner;

    AdMobListener(BannerContainer banner) {
        super();
        this.banner = banner;
    }

    @Override
    public final void onAdClosed() {
        Log.i(AdConstants.TAG, "onAdClosed");
    }

    @Override
    public final void onAdFailedToLoad(int error) {
        Log.i(AdConstants.TAG,
                "adView onAdFailedToLoad errorCode = " + error
                        + ", admobView = " + banner.admobBanner.toString());
        banner.admobState.setState(AdStatus.STATE_FAILED);
        // Only codes 2 and 3 queue a retry. With the default retryDelay of 10000 ms, code 2 waits
        // 300000 ms and code 3 waits 10000 ms. Any other code just leaves the state FAILED, which
        // resumeBanners later turns into a retry.
        if (error == 2 || error == 3) {
            // Dropping any pending 10001 first keeps at most one reload queued.
            banner.handler.removeMessages(10001);
            if (error == 2) {
                banner.handler.sendEmptyMessageDelayed(10001,
                        AdSettings.retryDelay * 30);
            } else {
                banner.handler.sendEmptyMessageDelayed(10001,
                        AdSettings.retryDelay);
            }
            if (banner.currentView == banner.admobBanner) {
                banner.removeView(banner.currentView);
                banner.currentView = null;
            }
        }
    }

    @Override
    public final void onAdLeftApplication() {
        Log.i(AdConstants.TAG, "onAdLeftApplication");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        banner.admobState.setState(AdStatus.STATE_LOADED);
        Log.i(AdConstants.TAG, "adView onAdLoaded");
        if (banner.currentView == null) {
            View view = banner.getPolicyView();
            if (view != null) {
                banner.currentView = view;
                banner.addView(view, banner.layoutParams);
            }
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        Log.i(AdConstants.TAG, "adView onAdOpened");

        if (BannerContainer.instance.listener != null) {
            Message msg = Message.obtain();
            msg.what = 10022;
            BannerContainer.instance.listener.sendMessage(msg);
        }
    }
}
