/*
 * Forwards Vungle player events to VideoAdManager's handler messages: start as 10001, each view
 * report as 10002, the end as 10003, and unavailability as 10000.
 */
package com.game.ads;

import android.os.Message;
import android.util.Log;

import com.vungle.publisher.EventListener;

final class VungleEventListener implements EventListener {

    private VideoAdManager manager;

    VungleEventListener(VideoAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdEnd(boolean wasCallToActionClicked) {
        Log.i(AdConstants.TAG,
                "Video  onAdEnd wasCallToActionClicked = "
                        + wasCallToActionClicked);
        // A call-to-action click ends as sendVideoResult("true"), a 10003 carrying the endret map;
        // otherwise a plain 10003 with no object is sent.
        if (wasCallToActionClicked) {
            manager.sendVideoResult("" + wasCallToActionClicked);
        } else {
            manager.sendVideoClose();
        }
    }

    @Override
    public final void onAdPlayableChanged(boolean isAdPlayable) {

    }

    @Override
    public final void onAdStart() {
        Log.i(AdConstants.TAG, "Video  onAdStart");
        manager.sendVideoStart();
    }

    @Override
    public final void onAdUnavailable(String reason) {
        Log.i(AdConstants.TAG, "Video  onAdUnavailable");
        if (VideoAdManager.instance.handler != null) {
            Message msg = Message.obtain();
            msg.what = 10000;
            VideoAdManager.instance.handler.sendMessage(msg);
        }
    }

    @Override
    public final void onVideoView(boolean isCompletedView, int watchedMillis,
            int videoDurationMillis) {
        Log.i(AdConstants.TAG, "Video  onVideoView");
        // Sent whether or not the view completed; the completion flag and durations are not passed
        // on.
        manager.sendVideoView();
    }
}
