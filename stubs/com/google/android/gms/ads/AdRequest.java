/* Stand-in for the AdMob SDK (Google Mobile Ads): not the real service, it only lets this project's code run. */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
