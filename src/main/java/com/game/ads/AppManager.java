/*
 * Singleton that promotes another app. isAppsVisible needs app info from NetworkUtil, an available
 * network, and a network state other than -1; openAppMarket opens that app's store page on the UI
 * thread. getInstance(Context) must run first, since getInstance() returns null until then and
 * isAppsVisible reads the context it stores.
 */
package com.game.ads;

import android.content.Context;

import com.game.pp.AppInfo;
import com.game.pp.NetworkUtil;

public final class AppManager {
    private static AppManager instance = null;
    private static Context appContext;

    public static AppManager getInstance() {
        return instance;
    }

    public static AppManager getInstance(Context c) {
        appContext = c.getApplicationContext();
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static boolean isAppsVisible() {
        boolean enable = (NetworkUtil.getAppInfo() != null);
        if (enable) {
            enable = AdManager.isNetworkAvailable(appContext);
        }
        if (enable) {
            enable = (NetworkUtil.getNetworkState(appContext) != -1);
        }

        return enable;
    }

    public final void openAppMarket() {
        AppInfo info = NetworkUtil.getAppInfo();
        if (info != null) {
            AdManager.getActivity().runOnUiThread(new AppMarketTask(this, info));
        }
    }
}
