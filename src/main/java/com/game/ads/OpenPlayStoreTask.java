/*
 * Runnable that opens the store listing of this app's own package, then shows a centred long toast
 * telling the user.
 */
package com.game.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.game.pp.MarketHelper;

final class OpenPlayStoreTask implements Runnable {

    OpenPlayStoreTask(AdManager adManager) {
        // nothing to do
    }

    @Override
    public final void run() {

        // Exceptions are swallowed without any output, so if startActivity fails no toast appears.
        try {
            MarketHelper.getInstance(AdManager.getActivity()).prepare();

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + AdManager.activity.getPackageName()));
            AdManager.activity.startActivity(intent);

            Toast toast = Toast.makeText(AdManager.activity, "Open with Google Play", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
        }
    }
}
