/*
 * Builds the two-button dialog that AdManager.showExitDialog shows on the UI thread, handing the
 * caller's ok listener to DialogClickListener together with the dialog itself.
 */
package com.game.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Asks whether to leave the game. OK runs DialogClickListener, which exits; Cancel only dismisses.
 */
final class ExitDialog extends AlertDialog {

    ExitDialog(Activity activity, View.OnClickListener ok) {
        super(activity);
        setMessage("Do you want to leave the game?");
        setButton(BUTTON_POSITIVE, "OK", new DialogClickListener(this, ok));
        setButton(BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
    }
}
