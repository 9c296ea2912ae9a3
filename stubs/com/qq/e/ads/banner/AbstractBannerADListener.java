/* Stand-in for the Tencent GDT ad SDK: not the real service, it only lets this project's code run. */
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {
    public void onADClicked() {
    }

    public void onADClosed() {
    }

    public void onADExposure() {
    }

    public abstract void onADReceiv();

    public abstract void onNoAD(int errorCode);
}
