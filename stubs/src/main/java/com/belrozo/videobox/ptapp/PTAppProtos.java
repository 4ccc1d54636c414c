// Stand-in for the engine's PTAppProtos messages (protobuf in the original): the shared-line users,
// lines and line calls and the PBX message contacts the phone engine stand-in keeps.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holders for the engine's shared-line, line-call, message-contact, dial-in country,
 * calendar and invitation messages: fields are set directly, getters return them as stored and
 * list getters hand out the live list. String fields without an initializer start as null here,
 * whereas protobuf string getters give an empty string when a field is unset.
 */
public final class PTAppProtos {

    public static final class CmmSIPUser {
        public String id, extension, jid, userName;
        public final List<CmmSIPLine> lines = new ArrayList<>();

        public String getID() { return id; }
        public String getExtension() { return extension; }
        public String getJid() { return jid; }
        public String getUserName() { return userName; }
        public int getLineCount() { return lines.size(); }
        public List<CmmSIPLine> getLinesList() { return lines; }
    }

    public static final class CmmSIPLine {
        public String id, userId, ownerName, ownerNumber, countryCode, countryName, areaCode;
        public long permission;
        public boolean shared, canPickUpCall, canPlaceCall;

        public String getID() { return id; }
        public String getUserID() { return userId; }
        public String getOwnerName() { return ownerName; }
        public String getOwnerNumber() { return ownerNumber; }
        public String getCountryCode() { return countryCode; }
        public String getCountryName() { return countryName; }
        public String getAreaCode() { return areaCode; }
        public long getPermission() { return permission; }
        public boolean getIsShared() { return shared; }
        public boolean getCanPickUpCall() { return canPickUpCall; }
        public boolean getCanPlaceCall() { return canPlaceCall; }
    }

    /** One call on a shared line; the duration counts from startMillis. */
    public static final class CmmSIPLineCallItem {
        public String lineCallId, lineId, userId, peerName, peerNumber, ownerName, ownerNumber;
        public String relatedLocalCallId, anotherMergedLineCallItemId;
        public int status, previousStatus;
        public boolean belongsToMe, mergedMember, mergedHost;
        public long startMillis = System.currentTimeMillis();

        public String getLineCallID() { return lineCallId; }
        public String getLineID() { return lineId; }
        public String getUserID() { return userId; }
        public String getPeerName() { return peerName; }
        public String getPeerNumber() { return peerNumber; }
        public String getOwnerName() { return ownerName; }
        public String getOwnerNumber() { return ownerNumber; }
        public int getStatus() { return status; }
        public int getPreviousStatus() { return previousStatus; }
        public boolean getIsItBelongToMe() { return belongsToMe; }
        public String getRelatedLocalCallID() { return relatedLocalCallId; }
        public boolean getIsMergedLineCallMember() { return mergedMember; }
        public boolean getIsMergedLineCallHost() { return mergedHost; }
        public String getAnotherMergedLineCallItemID() { return anotherMergedLineCallItemId; }
        public long getDurationTime() { return (System.currentTimeMillis() - startMillis) / 1000L; }
    }

    public static final class PBXSessionUnreadCountList {
        public final List<String> sessionIds = new ArrayList<>();
    }

    public static final class PBXMessageContact {
        public String phoneNumber, displayName;

        public PBXMessageContact(String phoneNumber, String displayName) {
            this.phoneNumber = phoneNumber;
            this.displayName = displayName;
        }

        public String getPhoneNumber() { return phoneNumber; }
    }

    /** A call-in country: id (ISO code), calling code, name, dial-in number, shown number, call type. */
    public static final class CountryCodePT {
        final String id, code, name, number, displaynumber;
        final int calltype;

        public CountryCodePT(String id, String code, String name, String number, String displaynumber, int calltype) {
            this.id = id;
            this.code = code;
            this.name = name;
            this.number = number;
            this.displaynumber = displaynumber;
            this.calltype = calltype;
        }

        public String getId() { return id; }
        public String getCode() { return code; }
        public String getName() { return name; }
        public String getNumber() { return number; }
        public String getDisplaynumber() { return displaynumber; }
        public int getCalltype() { return calltype; }
    }

    public static final class CountryCodelistProto {
        final List<CountryCodePT> list = new ArrayList<>();

        public List<CountryCodePT> getCallinCountryCodesList() { return list; }
    }

    /** A calendar event: its meeting number (0 for none), personal link, times, creator and topic. */
    public static final class GoogCalendarEvent {
        public long meetNo;
        public String personalLink = "", startTime = "", endTime = "", creatorEmail = "", topic = "";

        public long getMeetNo() { return meetNo; }
        public String getPersonalLink() { return personalLink; }
        public String getStartTime() { return startTime; }
        public String getEndTime() { return endTime; }
        public String getCreatorEmail() { return creatorEmail; }
        public String getTopic() { return topic; }
    }

    public static final class GoogCalendarEventList {
        public final List<GoogCalendarEvent> events = new ArrayList<>();

        public int getGoogCalendarEventCount() { return events.size(); }
        public GoogCalendarEvent getGoogCalendarEvent(int index) { return events.get(index); }
    }

    /** An incoming meeting invitation: who sent it (JID or phone number) and the caller's name. */
    public static final class InvitationItem {
        String fromUserScreenName = "", senderJID = "", callerPhoneNumber = "";
        long meetingNumber;

        public static Builder newBuilder() { return new Builder(new InvitationItem()); }

        public static Builder newBuilder(InvitationItem from) {
            InvitationItem copy = new InvitationItem();
            copy.fromUserScreenName = from.fromUserScreenName;
            copy.senderJID = from.senderJID;
            copy.callerPhoneNumber = from.callerPhoneNumber;
            copy.meetingNumber = from.meetingNumber;
            return new Builder(copy);
        }

        public String getFromUserScreenName() { return fromUserScreenName; }
        public String getSenderJID() { return senderJID; }
        public String getCallerPhoneNumber() { return callerPhoneNumber; }
        public long getMeetingNumber() { return meetingNumber; }

        public static final class Builder {
            final InvitationItem item;

            Builder(InvitationItem item) { this.item = item; }

            public Builder setFromUserScreenName(String v) { item.fromUserScreenName = v; return this; }
            public Builder setSenderJID(String v) { item.senderJID = v; return this; }
            public Builder setCallerPhoneNumber(String v) { item.callerPhoneNumber = v; return this; }
            public Builder setMeetingNumber(long v) { item.meetingNumber = v; return this; }
            /**
             * Returns the builder's own item, so setters called after build() still change it; a
             * protobuf builder's build() returns a separate message that later setter calls leave
             * alone.
             */
            public InvitationItem build() { return item; }
        }
    }
}
