/*
 * Handles QQ banner events for one BannerContainer. It records results in qqState, fills an empty
 * slot through getPolicyView when an ad arrives, and sends 10022 to the listener handler on a
 * click. A failed or closed QQ banner is destroyed and replaced by a new BannerView, at once on
 * close or through message 10003 after a delay on failure.
 */
package com.game.ads;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.qq.e.ads.banner.AbstractBannerADListener;

final class QqBannerListener extends AbstractBannerADListener {

    private BannerContainer banner;

    QqBannerListener(BannerContainer banner) {
        super();
        this.banner = banner;
    }

    @Override
    public final void onADClicked() {
        super.onADClicked();
        Log.i(AdConstants.TAG, "qqBannerView onAdClicked");
        if (BannerContainer.instance.listener != null) {
            Message msg = Message.obtain();
            msg.what = 10022;
            BannerContainer.instance.listener.sendMessage(msg);
        }
    }

    @Override
    public final void onADClosed() {
        super.onADClosed();
        Log.i(AdConstants.TAG, "qqBannerView onBannerClosed");
        // Closing removes the banner from the screen and destroys it, then immediately builds and
        // loads a fresh QQ banner.
        if (banner.currentView == banner.qqBanner) {
            BannerContainer.instance.removeView(banner.currentView);
            banner.currentView = null;
        }
        banner.qqBanner.destroy();
        banner.loadQqBanner();
    }

    @Override
    public final void onADExposure() {
        super.onADExposure();
        Log.i(AdConstants.TAG, "qqBannerView onAdExposure qqBannerView.w = "
                + banner.qqBanner.getWidth());
    }

    @Override
    public final void onADReceiv() {
        banner.qqState.setState(AdStatus.STATE_LOADED);
        Log.i(AdConstants.TAG, "qqBannerView onAdReceiv qqBannerView.w = "
                + banner.qqBanner.getWidth());
        // Only an empty slot is filled; a banner already on screen stays until the next 10005
        // rotation.
        if (banner.currentView == null) {
            View view = banner.getPolicyView();
            if (view != null) {
                banner.currentView = view;
                banner.addView(view, banner.layoutParams);
            }
        }
    }

    @Override
    public final void onNoAD(int error) {
        // The failed view is destroyed here; message 10003 makes BannerHandler call loadQqBanner,
        // which builds a fresh one.
        banner.qqBanner.destroy();
        banner.qqState.setState(AdStatus.STATE_FAILED);
        banner.handler.removeMessages(10003);
        // With the default retryDelay of 10000 ms, error 400 waits 300000 ms and every other code
        // waits 10000 ms.
        if (error == 400) {
            banner.handler.sendEmptyMessageDelayed(10003,
                    AdSettings.retryDelay * 30);
        } else {
            banner.handler.sendEmptyMessageDelayed(10003,
                    AdSettings.retryDelay);
        }
        Log.i(AdConstants.TAG, "qqBannerView onNoAd errorCode = " + error);
        if (banner.currentView == banner.qqBanner) {
            BannerContainer.instance.removeView(banner.currentView);
            banner.currentView = null;
        }
    }
}
