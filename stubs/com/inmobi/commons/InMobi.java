/* Stand-in for the InMobi SDK: not the real service, it only lets this project's code run. */
package com.inmobi.commons;

import android.content.Context;

public final class InMobi {
    /**
     * Does nothing, unlike InMobi's.
     */
    public static void initialize(Context context, String appId) {
    }
}
