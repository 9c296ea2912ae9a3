/*
 * Supplies the ad network IDs and the developer id. BannerContainer and VideoAdManager read the
 * IDs through AdManager's config, and AdSettings.applyConfig copies the developer id.
 */
package com.game.ads;

public interface AdConfig {

    String getAdmobBannerID();

    String getAdmobInterstitialID();

    String getInmobiBannerID();

    String getInmobiInterstitialID();

    String getVungleID();
    
    String getQQAPPID();

    String getQQBannerID();

    String getQQInterstitialID();

    String getCboostAPPID();

    String getCboostSignID();

    String getCboostInterstitialID();

    String getCboostRewardVideoID();

    String getDeveloperid();
}
