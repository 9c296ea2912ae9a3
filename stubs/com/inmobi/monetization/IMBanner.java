/*
 * Stand-in for the InMobi SDK: not the real service, it only lets this project's code run. A
 * 320 x 50 dp blue placeholder; loadBanner answers onBannerRequestSucceeded later on the main
 * looper, a tap answers onBannerInteraction.
 */
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class IMBanner extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IMBannerListener listener;

    public IMBanner(Activity activity, String appId, int slotSize) {
        super(activity);
        setBackgroundColor(0xFF1565C0);
        setOnClickListener(v -> listener.onBannerInteraction(this, null));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (320 * dp), (int) (50 * dp));
    }

    public void setRefreshInterval(int seconds) {
    }

    public void setAppId(String appId) {
    }

    public void setIMBannerListener(IMBannerListener listener) {
        this.listener = listener;
    }

    public void loadBanner() {
        // Always reports success, unlike InMobi, where a request can fail through
        // onBannerRequestFailed.
        main.post(() -> listener.onBannerRequestSucceeded(this));
    }

    public void stopLoading() {
        main.removeCallbacksAndMessages(null);
    }

    public void destroy() {
    }
}
