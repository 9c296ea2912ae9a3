/*
 * Stand-in for the AdMob SDK (Google Mobile Ads): not the real service, it only lets this project's
 * code run. loadAd answers onAdLoaded later on the main looper; show reports onAdOpened, then
 * onAdClosed, and uses the ad up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        // Closes by itself on the next looper turn; with AdMob, the close waits for the user.
        main.post(() -> listener.onAdClosed());
    }
}
