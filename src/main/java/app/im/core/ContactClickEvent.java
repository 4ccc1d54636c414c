package app.im.core;

import com.belrozo.videobox.view.IMAddrBookItem;

/** A contact row of the directory was clicked. */
public final class ContactClickEvent {
    public final IMAddrBookItem contact;

    public ContactClickEvent(IMAddrBookItem contact) {
        this.contact = contact;
    }
}
