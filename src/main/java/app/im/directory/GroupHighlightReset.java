/*
 * Runs on the adapter's handler after a group update to end that group's highlight. It finds the
 * first displayed row whose group matches, sets its updatedAt to zero so bindWithHighlight falls
 * back to the normal background, and rebinds that row.
 */
package app.im.directory;

import android.text.TextUtils;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;

public final class GroupHighlightReset implements Runnable {
    public final DirectoryAdapter adapter;
    public final MMZoomBuddyGroup group;

    public GroupHighlightReset(DirectoryAdapter adapter, MMZoomBuddyGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.adapter.displayItems.size(); i++) {
            Object item = this.adapter.displayItems.get(i);
            if (item instanceof DirectoryAdapter.ListItem) {
                DirectoryAdapter.ListItem listItem = (DirectoryAdapter.ListItem) item;
                // Matches on getId(). A header precedes its children, so the header row is found
                // first.
                if (listItem.group != null && TextUtils.equals(this.group.getId(), listItem.group.getId())) {
                    listItem.updatedAt = 0L;
                    this.adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
