/*
 * Handles InMobi banner events for one BannerContainer, much as AdMobListener does for AdMob. It
 * records results in inmobiState, queues reload message 10002 on failure, and removes the InMobi
 * view if it fails while shown. On success it fills an empty slot through getPolicyView, and on
 * interaction it sends 10022 to the listener handler.
 */
package com.game.ads;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.Map;

final class InMobiBannerListener implements IMBannerListener {
    private BannerContainer banner;

    InMobiBannerListener(BannerContainer banner) {
        this.banner = banner;
    }

    @Override
    public final void onBannerInteraction(IMBanner imBanner, Map params) {
        Log.i(AdConstants.TAG, "IMBannerView onBannerInteraction");
        if (BannerContainer.instance.listener != null) {
            Message msg = Message.obtain();
            msg.what = 10022;
            BannerContainer.instance.listener.sendMessage(msg);
        }
    }

    @Override
    public final void onBannerRequestFailed(IMBanner imBanner, IMErrorCode errorCode) {
        banner.inmobiState.setState(AdStatus.STATE_FAILED);
        // Clearing any pending 10002 first keeps at most one reload queued.
        banner.handler.removeMessages(10002);
        // Both listed groups of codes retry after the same retryDelay, 10000 ms by default; any
        // other code only leaves the state FAILED for resumeBanners to retry.
        if (errorCode == IMErrorCode.DO_MONETIZE || errorCode == IMErrorCode.DO_NOTHING
                || errorCode == IMErrorCode.NO_FILL) {
            banner.handler.sendEmptyMessageDelayed(10002,
                    AdSettings.retryDelay);
        } else if (errorCode == IMErrorCode.NETWORK_ERROR
                || errorCode == IMErrorCode.INTERNAL_ERROR) {
            banner.handler.sendEmptyMessageDelayed(10002,
                    AdSettings.retryDelay);
        }
        Log.i(AdConstants.TAG,
                "IMBannerView onBannerRequestFailed IMErrorCode = "
                        + errorCode.toString() + ", banner = "
                        + imBanner.toString());
        // Once the view is removed, the slot stays empty until some network loads or the next
        // 10005 rotation picks a view.
        if (banner.currentView == banner.inmobiBanner) {
            banner.removeView(banner.currentView);
            banner.currentView = null;
        }
    }

    @Override
    public final void onBannerRequestSucceeded(IMBanner imBanner) {
        banner.inmobiState.setState(AdStatus.STATE_LOADED);
        Log.i(AdConstants.TAG, "IMBannerView onBannerRequestSucceeded");
        // Only an empty slot is filled, so a banner already shown stays until the next rotation.
        if (banner.currentView == null) {
            View view = banner.getPolicyView();
            if (view != null) {
                banner.currentView = view;
                banner.addView(view, banner.layoutParams);
            }
        }
    }

    @Override
    public final void onDismissBannerScreen(IMBanner imBanner) {
        Log.i(AdConstants.TAG, "IMBannerView onDismissBannerScreen");

    }

    @Override
    public final void onLeaveApplication(IMBanner imBanner) {
        Log.i(AdConstants.TAG, "IMBannerView onLeaveApplication");

    }

    @Override
    public final void onShowBannerScreen(IMBanner imBanner) {
        Log.i(AdConstants.TAG, "IMBannerView onShowBannerScreen");
    }

}
