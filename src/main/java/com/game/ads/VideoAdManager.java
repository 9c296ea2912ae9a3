/*
 * Singleton that plays one rewarded ad per showAd call, choosing among a Vungle video, a
 * Chartboost rewarded video, the promoted app from AppManager and an AdManager interstitial.
 * showAd keeps the caller's Handler, and outcomes reach it as messages: 10001 start, 10002 view,
 * 10003 close or result, 10008 reward, and 10000 from VungleEventListener when no Vungle ad is
 * available. getInstance(Context) must run before any static send method, since each reads
 * instance.handler. That field stays null until showAd sets it, and messages sent before then are
 * dropped.
 */
package com.game.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.game.pp.AdPolicy;
import com.vungle.publisher.VunglePub;

import java.util.HashMap;
import java.util.Map;

public final class VideoAdManager {

    /**
     * Created by getInstance(Context) when null and cleared by release.
     */
    static VideoAdManager instance = null;
    private static Context appContext;
    /**
     * Counts the store openings that showAd forces; once it reaches 3, the app option only wins
     * when selectAd picks it.
     */
    private int playCount = 0;

    private VunglePub vunglePub;
    /**
     * The caller's handler from the latest showAd call; every send method posts to it.
     */
    Handler handler = null;

    public static VideoAdManager getInstance() {
        return instance;
    }

    /**
     * Refreshes the stored application context on every call. The instance is created, and Vungle
     * initialized with the configured ID and event listener, only the first time.
     */
    public static VideoAdManager getInstance(Context c) {
        appContext = c.getApplicationContext();
        if (instance == null) {
            instance = new VideoAdManager();
            instance.playCount = 0;

            instance.vunglePub = VunglePub.getInstance();
            instance.vunglePub.init(appContext, AdManager.getInstance()
                    .getAdConfig().getVungleID());
            instance.vunglePub.setEventListeners(new VungleEventListener(
                    instance));
        }
        return instance;
    }

    public static void release() {
        instance = null;
    }

    /**
     * Uses code 10003 like sendVideoClose but attaches a HashMap whose key endret holds the result
     * text; for example, sendVideoResult("true") sends obj {endret=true}. The receiver can tell a
     * result from a plain close because msg.obj is non-null.
     */
    public static void sendVideoResult(String result) {
        if (instance.handler != null) {
            Message msg = Message.obtain();
            msg.what = 10003;
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("endret", "" + result);
            msg.obj = data;
            instance.handler.sendMessage(msg);
        }
    }

    public static void sendVideoStart() {
        if (instance.handler != null) {
            Message msg = Message.obtain();
            msg.what = 10001;
            instance.handler.sendMessage(msg);
        }
    }

    public static void sendVideoView() {
        if (instance.handler != null) {
            Message msg = Message.obtain();
            msg.what = 10002;
            instance.handler.sendMessage(msg);
        }
    }

    // close ad
    public static void sendVideoClose() {
        if (instance.handler != null) {
            Log.i(AdConstants.TAG, "sendMsgVideoClose");
            Message msg = Message.obtain();
            msg.what = 10003;
            instance.handler.sendMessage(msg);
        }
    }

    /**
     * Code 10008; sent by AppMarketTask after it opens the store page.
     */
    public static void sendRewardMessage() {
        if (instance.handler != null) {
            Log.i(AdConstants.TAG, "sendMsgVideoClose");
            Message msg = Message.obtain();
            msg.what = 10008;
            instance.handler.sendMessage(msg);
        }
    }

    /**
     * Caches the Chartboost rewarded video for the configured ID, so Chartboost.hasRewardedVideo
     * can report it later.
     */
    public static void preloadInterstitial() {
        Log.i(AdConstants.TAG, "delegate Preloading Interstitial Ad");
        Chartboost.cacheRewardedVideo(AdManager.getInstance().getAdConfig()
                .getCboostRewardVideoID());
    }

    public static void preloadRewardVideo() {
        Chartboost.cacheRewardedVideo(AdManager.getInstance().getAdConfig()
                .getCboostRewardVideoID());
    }
    
    /**
     * Collects each source that is ready and has a positive AdPolicy count, lets AdPolicy.selectAd
     * choose, and starts the chosen one; with no candidates it sends a close at once.
     */
    public final void showAd(Handler cb) {
        handler = cb;
        Map<String, Integer> map = new HashMap<String, Integer>();
        if (vunglePub.isAdPlayable()) {
            int vungleCount = AdPolicy.getInstance().getVungleCount();
            if (vungleCount > 0)
                map.put("vunglePub", vungleCount);
        }

        if (Chartboost.hasRewardedVideo(AdManager.getInstance().getAdConfig()
                .getCboostRewardVideoID())) {
            int chartboostCount = AdPolicy.getInstance().getChartboostCount();
            if (chartboostCount > 0)
                map.put("chartboost", chartboostCount);
        }

        if (AppManager.isAppsVisible()) {
            int appCount = AdPolicy.getInstance().getAppCount();
            if (appCount > 0){
                map.put("app", appCount);
            }
                
        }

        // The interstitial check's result does not gate the map; the interstitial joins whenever
        // its policy count is positive.
        AdManager.getInstance().checkInterstitial();
        int interstitialCount = AdPolicy.getInstance().getInterstitialCount();
        if (interstitialCount > 0)
            map.put("interstitial", interstitialCount);
        
        if (map.size() > 0) {
            String current = AdPolicy.selectAd(map);
            // When selectAd returns null, no branch runs and no message is sent.
            if (current != null) {
                Log.i(AdConstants.TAG, "displayVideo current = " + current);
                // While playCount is below 3, an available app overrides whatever selectAd picked.
                // Example: with map {vunglePub=5, app=1} and playCount 0, even if vunglePub is
                // selected the store opens and playCount becomes 1. Once playCount reaches 3, the
                // selection is followed.
                if (map.containsKey("app") && playCount < 3) {
                    AppManager.getInstance().openAppMarket();
                    playCount++;
                } else if (current.equals("vunglePub")) {
                    vunglePub.playAd();
                } else if (current.equals("chartboost")) {
                    // Checked again because the video may no longer be ready since the map was
                    // built; if it is not, the caller gets a close.
                    if (Chartboost.hasRewardedVideo(AdManager.getInstance()
                            .getAdConfig().getCboostRewardVideoID())) {
                        Chartboost.showRewardedVideo(AdManager.getInstance()
                                .getAdConfig().getCboostRewardVideoID());
                    } else {
                        sendVideoClose();
                    }
                } else if (current.equals("app")) {
                    AppManager.getInstance().openAppMarket();
                } else if (current.equals("interstitial")) {
                    AdManager.getInstance().showInterstitial(handler);
                } else {
                    sendVideoClose();
                }
            }
        } else {
            sendVideoClose();
        }
    }

    public final void pauseVideo() {
        vunglePub.onPause();
    }

    public final void resumeVideo() {
        vunglePub.onResume();
    }

    /**
     * Tries Vungle, then Chartboost, then the promoted app, stopping at the first true. A positive
     * interstitial count then replaces that answer with checkInterstitial's result, so a playable
     * Vungle video still yields false if the interstitial check fails.
     */
    public final boolean isVideoAvailable() {
        boolean available = vunglePub.isAdPlayable();
        Log.i(AdConstants.TAG, "vunglePub.isCachedAdAvailable() == "
                + available);
        if (!available) {
            available = Chartboost.hasRewardedVideo(AdManager.getInstance()
                    .getAdConfig().getCboostRewardVideoID());
            Log.i(AdConstants.TAG,
                    "Chartboost.hasRewardedVideo(Constdata.chartboost_rewardVideoValue) == "
                            + available);
        }

        if (!available) {
            available = AppManager.isAppsVisible();
            Log.i(AdConstants.TAG, "App.getInstance().bAppsVisible() == "
                    + available);
        }

        if (AdPolicy.getInstance().getInterstitialCount() > 0) {
            available = AdManager.getInstance().checkInterstitial();
        }
        return available;
    }
}
