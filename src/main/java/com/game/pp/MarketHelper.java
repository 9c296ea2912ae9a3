package com.game.pp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.game.ads.AdConstants;

/**
 * Checked just before a market link opens: logs when no app on the device takes market:// links.
 */
public final class MarketHelper {
    private static MarketHelper instance = null;
    private Context appContext;

    public static MarketHelper getInstance(Context c) {
        if (instance == null) {
            instance = new MarketHelper();
        }
        // Keeping the application context rather than the caller's means the singleton does not
        // hold on to an Activity.
        instance.appContext = c.getApplicationContext();
        return instance;
    }

    public final void prepare() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details"));
        // Flag 0 applies no match filter; an empty list means nothing on the device would open the
        // link.
        if (appContext.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            Log.i(AdConstants.TAG, "no app takes market:// links");
        }
    }
}
