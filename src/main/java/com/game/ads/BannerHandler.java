package com.game.ads;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Bound to the looper of the thread that constructed it. Handles 10001 (AdMob reload), 10002
 * (InMobi reload), 10003 (new QQ banner) and 10005 (policy rotation); any other code is ignored.
 */
final class BannerHandler extends Handler {
    private BannerContainer banner;

    BannerHandler(BannerContainer banner) {
        super();
        this.banner = banner;
    }

    @Override
    public final void handleMessage(Message msg) {
        Log.i(AdConstants.TAG, "banner msg.what = " + msg.what);
        switch (msg.what) {
        case 10001: {
            banner.admobBanner.loadAd(new AdRequest.Builder().build());
        }
            break;
        case 10002: {
            banner.inmobiBanner.loadBanner();
        }
            break;
        case 10003: {// BANNER_QQ_FAILED
            banner.loadQqBanner();
        }
            break;
        case 10005: {
            banner.showPolicyView();

        }
            break;
        default:
            break;
        }
    }

}
