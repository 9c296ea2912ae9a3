/*
 * Keeps one shared AdManager and a static activity that all UI work is posted through. The
 * no-argument getInstance returns null until getInstance(activity, config) has run. Every
 * two-argument call replaces the activity, the config and the interstitial, and calls
 * Chartboost.startWithAppId again. checkInterstitial, showInterstitial and InterstitialListener
 * share the interstitial and interstitialHandler: a show stores the caller's Handler, and the
 * listener's onAdClosed answers it with 10003 and then requests the next ad.
 */
package com.game.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.game.pp.NetworkUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The library's start: the game calls getInstance(activity, config) first. It also holds the
 * AdMob interstitial, the store link and the exit dialog.
 */
public final class AdManager {
    /**
     * Set only by the two-argument getInstance and never cleared.
     */
    private static AdManager instance = null;
    static Activity activity;
    private AdConfig config;
    private InterstitialAd interstitial;
    /**
     * Read by InterstitialListener.onAdClosed and never cleared, so each close answers the handler
     * of the latest show that found an ad loaded.
     */
    Handler interstitialHandler = null;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Keeps the activity and config, applies the config, creates AppManager, starts Chartboost and
     * sets up a new interstitial for this activity.
     */
    public static AdManager getInstance(Activity activity, AdConfig config) {
        AdManager.activity = activity;
        if (instance == null) {
            instance = new AdManager();
        }
        // Replaced even when the instance already exists, so a later call with another config also
        // changes AdSettings.
        instance.config = config;
        AdSettings.applyConfig(config);
        AppManager.getInstance(activity);
        Chartboost.startWithAppId(activity, config.getCboostAPPID(), config.getCboostSignID());

        // Any interstitial loaded for an earlier activity is dropped, and the new one loads only
        // when checkInterstitial is called.
        instance.interstitial = new InterstitialAd(activity);
        instance.interstitial.setAdUnitId(config.getAdmobInterstitialID());
        instance.interstitial.setAdListener(new InterstitialListener(instance));
        return instance;
    }

    public static Activity getActivity() {
        return activity;
    }

    public final AdConfig getAdConfig() {
        return config;
    }

    public static boolean isNetworkAvailable(Context c) {
        return NetworkUtil.getNetworkState(c) != -1;
    }

    public final void logEvent(String event) {
        Log.i(AdConstants.TAG, "logEvent " + event);
    }

    /**
     * True when an interstitial is loaded; otherwise requests one and answers false.
     */
    public final boolean checkInterstitial() {
        if (interstitial.isLoaded()) {
            return true;
        }
        // Callers poll this: the first call starts a load, and a later call sees it finished.
        interstitial.loadAd(new AdRequest.Builder().build());
        return false;
    }

    /**
     * Shows a loaded interstitial on the UI thread; its close sends 10003 to cb. With none loaded,
     * 10003 goes to cb at once.
     */
    public final void showInterstitial(Handler cb) {
        if (!interstitial.isLoaded()) {
            // Sent at once on the caller's thread, before showInterstitial returns.
            cb.sendEmptyMessage(10003);
            return;
        }
        interstitialHandler = cb;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial.show();
            }
        });
    }

    public final void openPlayStore() {
        activity.runOnUiThread(new OpenPlayStoreTask(this));
    }

    public final void showExitDialog(final View.OnClickListener ok) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ExitDialog(activity, ok).show();
            }
        });
    }

    public static void exitApp() {
        // Needs getInstance(activity, config) to have run first, since activity is null until
        // then.
        activity.finish();
    }
}
