/*
 * Loads AdMob, InMobi and QQ banners at once and shows at most one of them, the view held in
 * currentView. Each network's listener records its AdStatus and, when nothing is shown, asks
 * getPolicyView to choose among the loaded networks. Failures queue reload messages 10001 to 10003
 * on the BannerHandler, and message 10005 reruns showPolicyView every policyCheckInterval. Callers
 * construct the container, call attachToActivity, follow the host lifecycle with pauseBanners and
 * resumeBanners, and finish with destroyBanners.
 */
package com.game.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.game.pp.AdPolicy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

import java.util.HashMap;
import java.util.Map;

public final class BannerContainer extends RelativeLayout {
    /**
     * Set by each constructor and cleared by destroyBanners; listeners go through it to send 10022
     * to listener.
     */
    static BannerContainer instance = null;
    private Activity activity;
    AdView admobBanner = null;
    AdStatus admobState = new AdStatus();
    IMBanner inmobiBanner = null;
    AdStatus inmobiState = new AdStatus();
    private AdStatus extraState = new AdStatus();
    BannerView qqBanner;
    AdStatus qqState = new AdStatus();
    /**
     * One object shared by the container itself in attachToActivity and by every banner view added
     * to it.
     */
    FrameLayout.LayoutParams layoutParams;
    /**
     * Handler given to attachToActivity; it receives 10022 when a banner is clicked, opened or
     * interacted with, and while it is null nobody is told.
     */
    Handler listener = null;
    private int gravity;
    /**
     * The banner view now added to the container, or null when the slot is empty; listeners fill
     * an empty slot and clear it when the shown network fails.
     */
    public View currentView = null;
    /**
     * Created during field initialization, before the constructor body runs, so the container must
     * be built on a thread with a Looper.
     */
    Handler handler = new BannerHandler(this);

    public BannerContainer(Activity activity) {
        super(activity);
        instance = this;
        this.activity = activity;
        currentView = null;

        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // gravity is still its default 0 here; attachToActivity sets the real value on this same
        // params object.
        layoutParams.gravity = gravity;
        layoutParams.topMargin = 0;

        // initialze admob banner
        admobState.setState(AdStatus.STATE_IDLE);
        admobBanner = new AdView(this.activity);
        Log.i(AdConstants.TAG, "admobView = " + admobBanner.toString());
        admobBanner.setAdListener(new AdMobListener(this));
        // Ad unit IDs come from AdManager's config, which must exist before construction.
        admobBanner.setAdUnitId(AdManager.getInstance().getAdConfig()
                .getAdmobBannerID());
        admobBanner.setAdSize(AdSize.BANNER);
        admobBanner.loadAd(new AdRequest.Builder().build());

        // REQUESTED is set after loadAd returns; the listener later moves it to LOADED or FAILED.
        admobState.setState(AdStatus.STATE_REQUESTED);

        inmobiState.setState(AdStatus.STATE_IDLE);
        InMobi.initialize(this.activity, AdManager.getInstance().getAdConfig()
                .getInmobiBannerID());
        inmobiBanner = new IMBanner(AdManager.getActivity(), AdManager
                .getInstance().getAdConfig().getInmobiBannerID(),
                15);
        Log.i(AdConstants.TAG, "IMBannerView = " + inmobiBanner.toString());
        inmobiBanner.setRefreshInterval(AdSettings.bannerRefreshInterval);
        inmobiBanner.setAppId(AdManager.getInstance().getAdConfig()
                .getInmobiBannerID());
        inmobiBanner.setIMBannerListener(new InMobiBannerListener(this));
        inmobiBanner.loadBanner();

        inmobiState.setState(AdStatus.STATE_REQUESTED);

        loadQqBanner();
    }

    /**
     * Builds a new QQ BannerView and starts its load, replacing the qqBanner reference. It is
     * called from the constructor, from handler message 10003 and from
     * QqBannerListener.onADClosed; onNoAD and onADClosed destroy the previous banner before a
     * replacement is built.
     */
    final void loadQqBanner() {
        qqState.setState(AdStatus.STATE_IDLE);
        qqBanner = new BannerView(activity, ADSize.BANNER, AdManager
                .getInstance().getAdConfig().getQQAPPID(), AdManager
                .getInstance().getAdConfig().getQQBannerID());
        qqBanner.setRefresh(AdSettings.bannerRefreshInterval);
        qqBanner.setShowClose(true);
        Log.i(AdConstants.TAG, "qqBannerView = " + qqBanner.toString());
        qqBanner.setADListener(new QqBannerListener(this));

        qqBanner.loadAD();

        qqState.setState(AdStatus.STATE_REQUESTED);
    }

    /**
     * Maps a fixed key to AdPolicy's count for each loaded network whose count is positive, lets
     * AdPolicy.selectAd pick a key, and maps that key back to a view. Example: AdMob loaded with
     * count 2, InMobi failed, and QQ loaded with count 0 give {admobView=2}, so only AdMob can be
     * chosen. Returns null when nothing qualifies or the key is not recognized.
     */
    final View getPolicyView() {
        View view = null;
        Map<String, Integer> map = new HashMap<String, Integer>();
        Log.i(AdConstants.TAG, "getPolicyView begin");
        if (admobState.isLoaded()) {
            int admobCount = AdPolicy.getInstance().getAdmobBannerCount();
            if (admobCount > 0)
                map.put("admobView", admobCount);
        }

        if (inmobiState.isLoaded()) {
            int inmobiCount = AdPolicy.getInstance().getInmobiBannerCount();
            if (inmobiCount > 0)
                map.put("IMBannerView", inmobiCount);
        }

        if (qqState.isLoaded()) {
            int qqCount = AdPolicy.getInstance().getQqBannerCount();
            if (qqCount > 0)
                map.put("qqBannerView", qqCount);
        }

        if (map.size() > 0) {

            // The map keys must match the strings compared below, or the choice falls through to
            // null.
            String current = AdPolicy.selectAd(map);
            if (current != null) {
                if (current.equals("admobView")) {
                    view = admobBanner;
                } else if (current.equals("IMBannerView")) {
                    view = inmobiBanner;
                } else if (current.equals("qqBannerView")) {
                    view = qqBanner;
                }
            }
        }
        Log.i(AdConstants.TAG, "getPolicyView end");
        return view;
    }

    /**
     * Swaps the shown banner only when the policy picks a different non-null view, so a null pick
     * keeps the current one. Rescheduling 10005 at the end makes this a loop, because
     * BannerHandler answers 10005 by calling this method again; pauseBanners breaks the loop.
     */
    public final void showPolicyView() {
        View view = getPolicyView();
        if (view != null && currentView != view) {
            if (currentView != null) {
                removeView(currentView);
            }
            currentView = view;
            addView(view, layoutParams);
        }
        handler.sendEmptyMessageDelayed(10005, AdSettings.policyCheckInterval);
    }

    /**
     * Stores the listener and gravity, detaches the container from any earlier parent because a
     * view may have only one parent, and adds it over the activity's content. Always returns
     * false.
     */
    public final boolean attachToActivity(int gravity, Handler listener) {
        this.listener = listener;
        this.gravity = gravity;
        layoutParams.gravity = this.gravity;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        activity.addContentView(this, layoutParams);
        return false;
    }

    /**
     * Pauses AdMob and drops every queued reload and rotation message, so nothing reloads or
     * rotates while paused.
     */
    public final void pauseBanners() {
        if (admobBanner != null) {
            admobBanner.pause();
        }
        handler.removeMessages(10001);
        handler.removeMessages(10002);
        handler.removeMessages(10003);
        handler.removeMessages(10004);
        handler.removeMessages(10005);
    }

    /**
     * Requeues a reload after retryDelay for each state that is FAILED, since pauseBanners dropped
     * pending retries, then restarts the rotation loop.
     */
    public final void resumeBanners() {
        if (admobBanner != null) {
            admobBanner.resume();
        }
        if (inmobiState.isFailed()) {
            handler.sendEmptyMessageDelayed(10002, AdSettings.retryDelay);
        }

        if (admobState.isFailed()) {
            handler.sendEmptyMessageDelayed(10001, AdSettings.retryDelay);
        }

        if (qqState.isFailed()) {
            handler.sendEmptyMessageDelayed(10003, AdSettings.retryDelay);
        }
        if (extraState.isFailed()) {
            handler.sendEmptyMessageDelayed(10004, AdSettings.retryDelay);
        }
        handler.sendEmptyMessageDelayed(10005, AdSettings.policyCheckInterval);
    }

    /**
     * Tears down all three SDK views, empties the container, and clears handler and the static
     * instance, so the container cannot be used again. It must still have a parent for the last
     * step.
     */
    public final void destroyBanners() {
        admobBanner.destroy();
        qqBanner.destroy();
        inmobiBanner.stopLoading();
        inmobiBanner.destroy();

        this.removeAllViews();
        handler = null;
        instance = null;
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

}
