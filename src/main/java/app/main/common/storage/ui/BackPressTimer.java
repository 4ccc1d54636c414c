/*
 * Passes count and windowMs to TapCounter; record calls its tap, and its onReached calls
 * onTriggered.
 */
package app.main.common.storage.ui;

import app.storage.listener.TapCounter;

public abstract class BackPressTimer extends TapCounter {

    public BackPressTimer(int count, int windowMs) {
        super(count, windowMs);
    }

    public void record() {
        tap();
    }

    @Override
    public void onReached() {
        onTriggered();
    }

    public abstract void onTriggered();
}
