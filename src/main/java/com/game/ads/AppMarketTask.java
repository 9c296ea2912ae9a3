/*
 * Runnable posted to the UI thread by AppManager.openAppMarket. It opens the promoted app's store
 * listing, then reports a reward through VideoAdManager and logs an event.
 */
package com.game.ads;

import android.content.Intent;
import android.net.Uri;

import com.game.pp.AppInfo;
import com.game.pp.MarketHelper;

final class AppMarketTask implements Runnable {

    private final AppInfo appInfo;

    AppMarketTask(AppManager appManager, AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {

        try {
            MarketHelper.getInstance(AdManager.getActivity()).prepare();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id="
                    + appInfo.getPackageName()));
            AdManager.getActivity().startActivity(intent);

            VideoAdManager.sendRewardMessage();
            AdManager.getInstance().logEvent("openAppDescription");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
