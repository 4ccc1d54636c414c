package app.im.core;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;

/** A personal group header of the directory was long-pressed. */
public final class GroupLongPressEvent {
    public final MMZoomBuddyGroup group;

    public GroupLongPressEvent(MMZoomBuddyGroup group) {
        this.group = group;
    }
}
