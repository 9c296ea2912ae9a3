/*
 * Holds process-wide ad settings as mutable static fields; applyConfig copies the developer id
 * from an AdConfig into developerId.
 */
package com.game.ads;

public final class AdSettings {

    public static String admobBannerId;
    public static String admobInterstitialId;
    public static String inmobiBannerId;
    public static String inmobiInterstitialId;
    public static String vungleId;
    public static String qqAppId;
    public static String qqBannerId;
    public static String qqInterstitialId;
    public static String cboostAppId;
    public static String cboostSignId;
    public static String cboostInterstitialId;
    public static String cboostRewardVideoId;

    /**
     * In milliseconds, used as the Handler delay before banner reloads; failure listeners multiply
     * it by 30 for some error codes, giving 300000 ms.
     */
    public static int retryDelay = 10000; // 10 Seconds

    /**
     * Passed straight to the InMobi and QQ banner refresh setters.
     */
    public static int bannerRefreshInterval = 45; // 45 seconds

    /**
     * Milliseconds between showPolicyView runs, which re-pick the visible banner.
     */
    public static int policyCheckInterval = 60000; // 60 seconds
    
    public static String developerId = "Example Studio";

    public static void applyConfig(AdConfig config) {
        config.getAdmobBannerID();
        config.getAdmobInterstitialID();
        config.getInmobiBannerID();
        config.getInmobiInterstitialID();
        config.getVungleID();
        config.getQQAPPID();
        config.getQQBannerID();
        config.getQQInterstitialID();
        config.getCboostAPPID();
        config.getCboostSignID();
        config.getCboostInterstitialID();
        config.getCboostRewardVideoID();
        developerId = config.getDeveloperid();
    }
}
