package com.game.ads;

/**
 * Holds the shared log tag used by every ad class here.
 */
public final class AdConstants {
    /**
     * Ad net work name tags for log
     */
    public static String TAG = "AD";
}
