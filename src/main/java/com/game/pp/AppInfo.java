/*
 * Holds the promoted app's package name; NetworkUtil.getAppInfo builds it from the appPackage
 * policy property.
 */
package com.game.pp;

/**
 * The app that the library promotes.
 */
public final class AppInfo {
    private final String packageName;

    AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return packageName;
    }
}
