package app.im.core;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;
import com.belrozo.videobox.view.IMAddrBookItem;

/** A contact row of the directory was long-pressed, inside the given group. */
public final class ContactLongPressEvent {
    public final IMAddrBookItem contact;
    public final MMZoomBuddyGroup group;

    public ContactLongPressEvent(IMAddrBookItem contact, MMZoomBuddyGroup group) {
        this.contact = contact;
        this.group = group;
    }
}
