/* Stand-in for the Tencent GDT ad SDK: not the real service, it only lets this project's code run. */
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
