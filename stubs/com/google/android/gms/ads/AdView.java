/*
 * Stand-in for the AdMob SDK (Google Mobile Ads): not the real service, it only lets this project's
 * code run. A 320 x 50 dp green placeholder; loadAd answers onAdLoaded later on the main looper, a
 * tap answers onAdOpened.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class AdView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF2E7D32);
        setOnClickListener(v -> listener.onAdOpened());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (320 * dp), (int) (50 * dp));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(AdSize size) {
    }

    public void loadAd(AdRequest request) {
        // Always succeeds here, unlike AdMob, which loads over the network and can call
        // onAdFailedToLoad.
        main.post(() -> listener.onAdLoaded());
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
