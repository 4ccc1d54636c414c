// Stand-in for the engine's PTAppProtos messages (protobuf in the original): the shared-line users,
// lines and line calls and the PBX message contacts the phone engine stand-in keeps.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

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
}
