/*
 * Dialog button handler that runs the optional callback, dismisses the dialog, then exits the app
 * through AdManager.exitApp.
 */
package com.game.ads;

import android.content.DialogInterface;
import android.view.View;

final class DialogClickListener implements DialogInterface.OnClickListener {

    private final View.OnClickListener listener;
    private ExitDialog host;

    DialogClickListener(ExitDialog dialog, View.OnClickListener ok) {
        this.host = dialog;
        this.listener = ok;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            // The callback gets null as its View argument.
            listener.onClick(null);
        }
        dialog.dismiss();

        // AdManager exit app
        AdManager.exitApp();

    }
}
