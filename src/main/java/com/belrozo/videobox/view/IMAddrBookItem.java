/*
 * Copies a messenger buddy's identity and display fields into a plain object that the contact
 * lists sort, compare and render. fromZoomBuddy fills every field except pmi and manualInput,
 * which nothing here sets, so they read 0 and false. It also marks the item as the user's own
 * notes entry when its jid matches the messenger's own buddy. Equality and hashing go by jid
 * alone, so two items with the same jid collide in sets and maps even when their names differ.
 * getView hands the item to an IMAddrBookItemView for display.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.view.View;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One contact of the address book: a messenger buddy as the lists show it.
 */
public class IMAddrBookItem {
    private String jid;
    private String screenName;
    private String accountEmail;
    private String phoneNumber;
    private String signature;
    private String robotCmdPrefix;
    private boolean myNote;
    private List<IMProtos.RobotCommand> robotCommands = new ArrayList<>();

    /**
     * A null buddy gives null, so callers must check the result. The empty default command list is
     * replaced by whatever list the buddy returns.
     */
    public static IMAddrBookItem fromZoomBuddy(ZoomBuddy buddy) {
        if (buddy == null) {
            return null;
        }
        IMAddrBookItem item = new IMAddrBookItem();
        item.jid = buddy.getJid();
        item.screenName = buddy.getScreenName();
        item.accountEmail = buddy.getEmail();
        item.phoneNumber = buddy.getPhoneNumber();
        item.signature = buddy.getSignature();
        item.robotCmdPrefix = buddy.getRobotCmdPrefix();
        item.robotCommands = buddy.getRobotCommands();
        // getZoomMessenger() is dereferenced without a check, so a messenger must exist before any
        // item is built.
        ZoomBuddy myself = PTApp.getInstance().getZoomMessenger().getMyself();
        // With no self buddy, myNote stays false. Otherwise it is true only when the two jids are
        // equal strings.
        item.myNote = myself != null && item.jid.equals(myself.getJid());
        return item;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getAccountEmail() {
        return accountEmail;
    }

    public String getBuddyPhoneNumber() {
        return phoneNumber;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Lowercasing with the root locale keeps the sort key the same whatever the device language
     * is; for example, "Ann" and "ANN" both give "ann". A null name gives a null key.
     */
    public String getSortKey() {
        return screenName == null ? null : screenName.toLowerCase(Locale.ROOT);
    }

    /** The user's own notes entry (the chat with oneself). */
    public boolean isMyNote() {
        return myNote;
    }

    public List<IMProtos.RobotCommand> getRobotCommands() {
        return robotCommands;
    }

    public String getRobotCmdPrefix() {
        return robotCmdPrefix;
    }

    public AvatarView.AvatarConfig getAvatarParamsBuilder() {
        AvatarView.AvatarConfig config = new AvatarView.AvatarConfig();
        config.name = screenName;
        return config;
    }

    /** The row for this item, reusing convertView when it is a contact row. */
    public IMAddrBookItemView getView(Context context, View convertView, boolean showStatus, boolean showCheck) {
        // convertView is reused only when it is already a contact row. Any other recycled view is
        // ignored and a new row is built.
        IMAddrBookItemView view = convertView instanceof IMAddrBookItemView ? (IMAddrBookItemView) convertView : new IMAddrBookItemView(context);
        view.setAddrBookItem(this, showStatus, showCheck);
        return view;
    }

    @Override
    public boolean equals(Object obj) {
        // An item with a null jid equals no item.
        return obj instanceof IMAddrBookItem && jid != null && jid.equals(((IMAddrBookItem) obj).jid);
    }

    @Override
    public int hashCode() {
        return jid == null ? 0 : jid.hashCode();
    }

    /**
     * fromZoomBuddy leaves these at their defaults, so an item it builds reports pmi 0 and
     * manualInput false.
     */
    private long pmi;
    private boolean manualInput;

    /** The buddy's personal meeting id (0: none known). */
    public long getPmi() {
        return pmi;
    }

    /** Typed by the user (an email) rather than picked from the contacts. */
    public boolean isManualInput() {
        return manualInput;
    }
}
