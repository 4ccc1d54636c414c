/*
 * Passes the minimum click interval to SingleClickListener.
 */
package app.main.common.storage.ui;

import app.storage.listener.SingleClickListener;

public abstract class DebounceClickListener extends SingleClickListener {

    public DebounceClickListener(int minClickInterval) {
        super(minClickInterval);
    }
}
