package app.cylenia.data;

import com.belrozo.videobox.ptapp.ABContactsCache;

/**
 * Keeps the phone's address book in step with the messenger's contacts.
 */
public final class ContactSyncHelper {
    private ContactSyncHelper() {
    }

    /** Reloads the address-book contacts the messenger matches against. */
    public static void refreshContacts() {
        ABContactsCache.getInstance().reloadAllContacts();
    }
}
