/*
 * Stand-in for the Tencent GDT ad SDK: not the real service, it only lets this project's code run.
 * A 320 x 50 dp orange placeholder; loadAD answers onADReceiv later on the main looper and again
 * every setRefresh seconds until destroy, a tap answers onADClicked.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class BannerView extends View {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AbstractBannerADListener listener;
    private int refresh;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        setBackgroundColor(0xFFEF6C00);
        setOnClickListener(v -> listener.onADClicked());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (320 * dp), (int) (50 * dp));
    }

    /**
     * Ignored in this stub, so no close button appears, unlike the GDT banner, which shows one
     * when asked.
     */
    public void setRefresh(int seconds) {
        refresh = seconds;
    }

    public void setShowClose(boolean show) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(() -> listener.onADReceiv());
        if (refresh > 0) {
            main.postDelayed(this::loadAD, refresh * 1000L);
        }
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
