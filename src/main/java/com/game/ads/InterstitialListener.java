/*
 * Links AdMob interstitial callbacks back to AdManager by reading the interstitialHandler that
 * showInterstitial stores.
 */
package com.game.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob interstitial callbacks: a close answers the waiting handler with 10003 and requests the
 * next interstitial.
 */
final class InterstitialListener extends AdListener {

    private AdManager manager;

    InterstitialListener(AdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdClosed() {
        Log.i(AdConstants.TAG, "interstitial onAdClosed");
        // Null until some show has found an ad loaded.
        if (manager.interstitialHandler != null) {
            manager.interstitialHandler.sendEmptyMessage(10003);
        }
        // A shown interstitial is used up, so the next one is requested here.
        manager.checkInterstitial();
    }
}
