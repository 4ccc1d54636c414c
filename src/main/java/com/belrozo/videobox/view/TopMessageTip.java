package com.belrozo.videobox.view;

import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

/**
 * A tip at the top (or bottom) of the meeting, gone after its time.
 */
public final class TopMessageTip {
    private TopMessageTip() {
    }

    public static void show(FragmentManager manager, String message, long durationMs, boolean atTop) {
        NormalMessageTip.show(manager, TopMessageTip.class.getName(), message, durationMs, atTop ? Gravity.TOP : Gravity.BOTTOM);
    }
}
