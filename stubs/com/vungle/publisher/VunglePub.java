/*
 * Stand-in for the Vungle SDK: not the real service, it only lets this project's code run. init
 * makes an ad playable later on the main looper; playAd reports onAdStart, onVideoView and
 * onAdEnd(false) to the listeners set.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();
    private EventListener[] listeners = {};
    private boolean playable;

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        playable = false;
        new Handler(Looper.getMainLooper()).post(() -> playable = true);
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
    }

    public boolean isAdPlayable() {
        return playable;
    }

    /**
     * Events fire at once on the calling thread here, unlike Vungle, which shows a video ad first.
     */
    public void playAd() {
        for (EventListener l : listeners) {
            l.onAdStart();
            l.onVideoView(true, 15000, 15000);
            l.onAdEnd(false);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
