/*
 * Two static helpers: getAppInfo reads the promoted app from AdPolicy's shared properties, and
 * getNetworkState turns the active network into its type constant or -1, which
 * AdManager.isNetworkAvailable tests.
 */
package com.game.pp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    /**
     * The promoted app named by appPackage in policy.properties; null where that is blank.
     */
    public static AppInfo getAppInfo() {
        // The first call loads policy.properties through AdPolicy; a missing key and a
        // whitespace-only value both give null.
        String name = AdPolicy.getInstance().settings.getProperty("appPackage", "").trim();
        return name.isEmpty() ? null : new AppInfo(name);
    }

    /**
     * The type of the active network, -1 when no network is connected.
     */
    public static int getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected also gives -1.
        return (info != null && info.isConnected()) ? info.getType() : -1;
    }
}
