/*
 * Loads policy.properties from the classpath beside this class on the first getInstance and keeps
 * it for the life of the process. Each count getter parses one key as an int, with 0 for a missing
 * key. selectAd is static and takes any map of source weights, drawing one key at random in
 * proportion to its weight.
 */
package com.game.pp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

/**
 * Weights of the ad sources, read once from policy.properties beside this class, and the weighted
 * pick among the sources that are ready.
 */
public final class AdPolicy {
    private static AdPolicy instance = null;
    private static final Random random = new Random();
    final Properties settings = new Properties();

    public static AdPolicy getInstance() {
        if (instance == null) {
            instance = new AdPolicy();
            try (InputStream in = AdPolicy.class.getResourceAsStream("policy.properties")) {
                instance.settings.load(in);
            } catch (IOException e) {
                // The checked IOException is wrapped unchecked, so callers need no catch.
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private int count(String key) {
        // Padding is trimmed; a value that is not an integer throws NumberFormatException.
        return Integer.parseInt(settings.getProperty(key, "0").trim());
    }

    public final int getAdmobBannerCount() {
        return count("admobBanner");
    }

    public final int getInmobiBannerCount() {
        return count("inmobiBanner");
    }

    public final int getQqBannerCount() {
        return count("qqBanner");
    }

    public final int getVungleCount() {
        return count("vungle");
    }

    public final int getChartboostCount() {
        return count("chartboost");
    }

    public final int getAppCount() {
        return count("app");
    }

    public final int getInterstitialCount() {
        return count("interstitial");
    }

    /**
     * Picks one key, each with a chance in proportion to its weight; null for an empty map.
     */
    public static String selectAd(Map<String, Integer> map) {
        // Sum of all weights; with light=1 and heavy=4 the total is 5.
        int total = 0;
        for (int weight : map.values()) {
            total += weight;
        }
        // An empty map or all-zero weights gives null, and this also keeps nextInt from receiving
        // 0, which it rejects.
        if (total <= 0) {
            return null;
        }
        // pick is uniform over 0 to total-1, and the loop below returns the first entry whose
        // subtraction takes it below zero. With light=1 before heavy=4: pick 0 gives light, and
        // picks 1 to 4 give heavy, so heavy wins 4 times in 5 whatever the map order.
        int pick = random.nextInt(total);
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            pick -= entry.getValue();
            if (pick < 0) {
                return entry.getKey();
            }
        }
        return null;
    }
}
