/*
 * Copies a messenger buddy group's ids, name, type, flags and buddy count into a plain object
 * once, in fromZoomBuddyGroup, so it holds a snapshot of the group at that moment. Only the name
 * and the buddy count can be changed afterwards.
 */
package com.belrozo.videobox.ptapp.mm;

/**
 * A buddy group as the lists show it.
 */
public final class MMZoomBuddyGroup {
    private String id;
    private String xmppGroupID;
    private String name;
    private int type;
    private boolean inCompanyContacts;
    private boolean zoomRoomGroup;
    private int buddyCount;

    /**
     * The group must be non-null. Each getter of the source is read once here.
     */
    public static MMZoomBuddyGroup fromZoomBuddyGroup(ZoomBuddyGroup group) {
        MMZoomBuddyGroup result = new MMZoomBuddyGroup();
        result.id = group.getId();
        result.xmppGroupID = group.getXmppGroupID();
        result.name = group.getName();
        result.type = group.getType();
        result.inCompanyContacts = group.isInCompanyContacts();
        result.zoomRoomGroup = group.isZoomRoomGroup();
        result.buddyCount = group.getBuddyCount();
        return result;
    }

    public String getId() {
        return id;
    }

    public String getXmppGroupID() {
        return xmppGroupID;
    }

    public String getName() {
        return name;
    }

    /**
     * Renaming changes only this copy and leaves the messenger group untouched.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public boolean isInCompanyContacts() {
        return inCompanyContacts;
    }

    public boolean isZoomRoomGroup() {
        return zoomRoomGroup;
    }

    public int getBuddyCount() {
        return buddyCount;
    }

    /**
     * Like setName, this changes only the copy, so the count can differ from the messenger's until
     * a new copy is made.
     */
    public void setBuddyCount(int buddyCount) {
        this.buddyCount = buddyCount;
    }
}
