/*
 * Shows the calls a game makes. onCreate sets the content view, starts the library with
 * AdManager.getInstance(this, config), then creates and attaches BannerContainer. Banners and
 * video are resumed and paused with the activity. The button asks VideoAdManager for a video, and
 * Back opens the exit dialog. The handler only logs each ad message code under the tag Example,
 * which ExampleActivityTest reads.
 */
package com.game.example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;

import com.game.ads.AdConfig;
import com.game.ads.AdManager;
import com.game.ads.BannerContainer;
import com.game.ads.VideoAdManager;

/**
 * A game's Activity that starts the ad library, as the library's caller writes it.
 */
public class ExampleActivity extends Activity {

    /** Sample IDs; a game puts its own here. */
    public static class SampleConfig implements AdConfig {
        /**
         * GameTestBase starts the library with this same config.
         */
        public String getAdmobBannerID() { return "admob-banner-1"; }
        public String getAdmobInterstitialID() { return "admob-interstitial-1"; }
        public String getInmobiBannerID() { return "inmobi-banner-1"; }
        public String getInmobiInterstitialID() { return "inmobi-interstitial-1"; }
        public String getVungleID() { return "vungle-app-1"; }
        public String getQQAPPID() { return "qq-app-1"; }
        public String getQQBannerID() { return "qq-banner-1"; }
        public String getQQInterstitialID() { return "qq-interstitial-1"; }
        public String getCboostAPPID() { return "chartboost-app-1"; }
        public String getCboostSignID() { return "chartboost-signature-1"; }
        public String getCboostInterstitialID() { return "chartboost-interstitial-1"; }
        public String getCboostRewardVideoID() { return "chartboost-video-1"; }
        public String getDeveloperid() { return "Example Studio"; }
    }

    /**
     * Bound to the main looper, so every ad message is handled on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.i("Example", "ad message " + msg.what);
        }
    };
    BannerContainer banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button video = new Button(this);
        video.setText("Video");
        video.setOnClickListener(v -> VideoAdManager.getInstance(this).showAd(handler));
        // The button becomes the content frame's first child, and the banner attached below comes
        // after it; ExampleActivityTest clicks getChildAt(0) for that reason.
        setContentView(video);

        // Later calls such as AdManager.getInstance() in onBackPressed return null unless this has
        // run.
        AdManager.getInstance(this, new SampleConfig());
        banner = new BannerContainer(this);
        banner.attachToActivity(Gravity.BOTTOM, handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeBanners queues again the retries and the policy check that pauseBanners cleared.
        banner.resumeBanners();
        VideoAdManager.getInstance(this).resumeVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the banner's scheduled messages 10001 to 10005, so nothing reloads while the game
        // is hidden.
        banner.pauseBanners();
        VideoAdManager.getInstance(this).pauseVideo();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back only opens the dialog.
        AdManager.getInstance().showExitDialog(null);
    }
}
