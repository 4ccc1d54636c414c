// Stand-in for the SDK's cache of the phone's address book; it only records whether it was loaded.
package com.belrozo.videobox.ptapp;

public final class ABContactsCache {
    private static ABContactsCache instance;
    private final PTApp app;
    private boolean cached;

    private ABContactsCache(PTApp app) {
        this.app = app;
    }

    public static synchronized ABContactsCache getInstance() {
        if (instance == null || instance.app != PTApp.getInstance()) {
            instance = new ABContactsCache(PTApp.getInstance());
        }
        return instance;
    }

    public boolean isCached() {
        return cached;
    }

    public void reloadAllContacts() {
        cached = true;
    }

    /** An address-book contact: its shown name and phone number. */
    public static final class Contact {
        public String displayName;
        public String number;
    }

    /** The phone's address book (name and number of each entry), as the engine read it. */
    private final java.util.List<Contact> contacts = new java.util.ArrayList<>();

    public void addContact(String name, String number) {
        Contact contact = new Contact();
        contact.displayName = name;
        contact.number = number;
        contacts.add(contact);
        cached = true;
    }

    public Contact getFirstContactByPhoneNumber(String number) {
        String wanted = number == null ? "" : number.replaceAll("[^0-9]", "");
        for (Contact contact : contacts) {
            if (!wanted.isEmpty() && contact.number.replaceAll("[^0-9]", "").equals(wanted)) {
                return contact;
            }
        }
        return null;
    }
}
