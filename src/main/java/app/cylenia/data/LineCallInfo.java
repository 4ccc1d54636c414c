/*
 * Captures one SIP line call from a CmmSIPLineCallItem protobuf. The constructor copies its fields
 * once, derives search keys for the peer and owner name and number, and turns the reported
 * duration into an estimated start time. Later changes to the source item are not reflected, and
 * the getters just return the copied fields.
 */
package app.cylenia.data;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTAppProtos;

import app.SipHelper;

/**
 * Fields are public and also exposed through getters; nothing recomputes a search key if its name
 * or number field is reassigned later.
 */
public final class LineCallInfo {
    public String lineCallId;
    public String lineId;
    public String userId;
    public String peerName;
    public String peerNumber;
    public String peerNameKey;
    public String peerNumberKey;
    public String ownerName;
    public String ownerNumber;
    public String ownerNameKey;
    public String ownerNumberKey;
    public int status;
    public int previousStatus;
    public boolean belongsToMe;
    public String relatedLocalCallId;
    public boolean mergedMember;
    public boolean mergedHost;
    public String anotherMergedLineCallItemId;
    /**
     * Estimated wall-clock start in epoch milliseconds, computed at construction rather than read
     * from the item.
     */
    public long startTime;

    public LineCallInfo(PTAppProtos.CmmSIPLineCallItem item) {
        this.lineCallId = item.getLineCallID();
        this.lineId = item.getLineID();
        this.userId = item.getUserID();
        this.peerName = item.getPeerName();
        this.peerNumber = item.getPeerNumber();
        // Each key is derived once from the value copied just above by
        // SipNameFormatter.toSearchKey, so reassigning the source field afterwards leaves the key
        // stale.
        this.peerNameKey = SipHelper.SipNameFormatter.instance.toSearchKey(this.peerName);
        this.peerNumberKey = SipHelper.SipNameFormatter.instance.toSearchKey(this.peerNumber);
        this.ownerName = item.getOwnerName();
        this.ownerNumber = item.getOwnerNumber();
        this.ownerNameKey = SipHelper.SipNameFormatter.instance.toSearchKey(this.ownerName);
        this.ownerNumberKey = SipHelper.SipNameFormatter.instance.toSearchKey(this.ownerNumber);
        this.status = item.getStatus();
        this.previousStatus = item.getPreviousStatus();
        this.belongsToMe = item.getIsItBelongToMe();
        this.relatedLocalCallId = item.getRelatedLocalCallID();
        this.mergedMember = item.getIsMergedLineCallMember();
        this.mergedHost = item.getIsMergedLineCallHost();
        this.anotherMergedLineCallItemId = item.getAnotherMergedLineCallItemID();
        // The duration is treated as seconds and subtracted from the current clock: a reported 90
        // gives now minus 90000 ms. The result depends on when the object is built, so two
        // snapshots of the same call can differ by the delay between their constructions.
        long durationSec = item.getDurationTime();
        this.startTime = System.currentTimeMillis() - (durationSec * 1000L);
    }

    @Nullable
    public final String getPeerName() {
        return this.peerName;
    }

    private int getPreviousStatus() {
        return this.previousStatus;
    }

    private boolean isMergedHost() {
        return this.mergedHost;
    }

    @Nullable
    private String getAnotherMergedLineCallItemId() {
        return this.anotherMergedLineCallItemId;
    }

    @Nullable
    public final String getLineCallId() {
        return this.lineCallId;
    }

    @Nullable
    public final String getLineId() {
        return this.lineId;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    @Nullable
    public final String getPeerNumber() {
        return this.peerNumber;
    }

    @Nullable
    public final String getPeerNameKey() {
        return this.peerNameKey;
    }

    @Nullable
    public final String getPeerNumberKey() {
        return this.peerNumberKey;
    }

    @Nullable
    public final String getOwnerName() {
        return this.ownerName;
    }

    @Nullable
    public final String getOwnerNumber() {
        return this.ownerNumber;
    }

    @Nullable
    public final String getOwnerNameKey() {
        return this.ownerNameKey;
    }

    @Nullable
    public final String getOwnerNumberKey() {
        return this.ownerNumberKey;
    }

    public final int getStatus() {
        return this.status;
    }

    public final boolean isBelongToMe() {
        return this.belongsToMe;
    }

    @Nullable
    public final String getRelatedLocalCallId() {
        return this.relatedLocalCallId;
    }

    public final boolean isMergedMember() {
        return this.mergedMember;
    }

    /**
     * Returns the estimate computed in the constructor; it does not advance or update as the call
     * goes on.
     */
    public final long getStartTime() {
        return this.startTime;
    }
}
