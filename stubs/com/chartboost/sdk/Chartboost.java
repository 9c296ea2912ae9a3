/*
 * Stand-in for the Chartboost SDK: not the real service, it only lets this project's code run.
 * cacheRewardedVideo makes hasRewardedVideo true for that location; showRewardedVideo uses it up.
 */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
    private static final Set<String> cached = new HashSet<String>();

    public static void startWithAppId(Activity activity, String appId, String signature) {
        cached.clear();
    }

    public static void cacheRewardedVideo(String location) {
        cached.add(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return cached.contains(location);
    }

    public static void showRewardedVideo(String location) {
        // Plays nothing, unlike Chartboost; it only drops the cached location.
        cached.remove(location);
    }
}
