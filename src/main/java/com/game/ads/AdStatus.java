/*
 * Holds the request state of one ad as one of four int constants; banner listeners write it, and
 * BannerContainer reads isLoaded and isFailed to pick views and retries.
 */
package com.game.ads;

public final class AdStatus {
    // state if the ad
    public static int STATE_IDLE = 0;
    public static int STATE_REQUESTED = 1;
    public static int STATE_LOADED = 2;
    public static int STATE_FAILED = 3;
    
    private int state = STATE_IDLE;

    public AdStatus() {
        state = STATE_IDLE;
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final boolean isLoaded() {
        return state == STATE_LOADED;
    }

    public final boolean isFailed() {
        return state == STATE_FAILED;
    }
}
