/*
 * Immutable carrier for one contact-request change. It holds the item plus the removed and
 * cancelled flags, which are fixed at construction and only read through getters. The two flags
 * are independent booleans, so both may be true at once.
 */
package app.im.core;

import com.belrozo.videobox.view.ZoomSubscribeRequestItem;

/** A contact request changed: updated, removed or cancelled. */
public final class SubscribeRequestEvent {
    private final ZoomSubscribeRequestItem item;
    private final boolean removed;
    private final boolean cancelled;

    public SubscribeRequestEvent(ZoomSubscribeRequestItem item, boolean removed, boolean cancelled) {
        this.item = item;
        this.removed = removed;
        this.cancelled = cancelled;
    }

    public ZoomSubscribeRequestItem getItem() {
        return item;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
