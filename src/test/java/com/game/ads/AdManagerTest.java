/*
 * Drives AdManager with the main looper that Robolectric keeps paused. Interstitial loads and
 * closes arrive as posted tasks, so each check idles the looper first and then reads what
 * GameTestBase's recording handler got. It also checks the store intent and toast from
 * openPlayStore, and both exit-dialog buttons.
 */
package com.game.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AdManagerTest extends GameTestBase {

    @Test
    public void interstitialAnswersAtOnceWhenNoneIsLoadedAndOnCloseWhenShown() {
        AdManager ads = AdManager.getInstance();
        // This first check only posts a load, so the show right after finds nothing and answers
        // 10003 without an ad.
        assertFalse(ads.checkInterstitial());
        ads.showInterstitial(handler);
        idle();
        assertEquals(List.of(10003), whats());

        // The idle above ran the posted load, so an ad is ready now.
        assertTrue(ads.checkInterstitial());
        got.clear();
        ads.showInterstitial(handler);
        // The close is posted rather than sent, so nothing arrives before the looper idles.
        assertTrue(got.isEmpty());
        idle();
        assertEquals(List.of(10003), whats());
        // onAdClosed called checkInterstitial, and the same idle ran that load, so the next ad is
        // already waiting.
        assertTrue(ads.checkInterstitial());
    }

    @Test
    public void storeLinkOpensTheAppsOwnPageAndShowsAToast() {
        AdManager.getInstance().openPlayStore();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link names the game's own package, not the promoted app.
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        assertEquals("Open with Google Play", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitDialogCancelOnlyDismissesAndOkRunsTheCallbackAndExits() {
        boolean[] ran = {false};
        AdManager.getInstance().showExitDialog(v -> ran[0] = true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel has a null listener, so it only dismisses: no callback runs and the activity is
        // not finishing.
        assertFalse(dialog.isShowing() || ran[0] || activity.isFinishing());

        AdManager.getInstance().showExitDialog(v -> ran[0] = true);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // OK goes through DialogClickListener; the test expects both the callback and the finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(ran[0] && activity.isFinishing());
    }
}
