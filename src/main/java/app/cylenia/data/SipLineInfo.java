/*
 * Holds the identity, owner, location and permission values of one CmmSIPLine protobuf, read once
 * in the constructor. Only canPickUpCall has a public getter; other readers go through the public
 * fields.
 */
package app.cylenia.data;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PTAppProtos;

public final class SipLineInfo {
    public String id;
    public String userId;
    public String ownerName;
    public String ownerNumber;
    public String countryCode;
    public String countryName;
    public String areaCode;
    /**
     * Raw permission value copied unchanged; no bits of it are interpreted in this class.
     */
    public long permission;
    public boolean shared;
    public boolean canPickUpCall;
    public boolean canPickUpCallDup;
    public boolean canPlaceCall;

    /**
     * SipUserInfo builds one of these for each line in a user's list and stores it under the
     * line's id.
     */
    public SipLineInfo(PTAppProtos.CmmSIPLine line) {
        this.id = line.getID();
        this.userId = line.getUserID();
        this.ownerName = line.getOwnerName();
        this.ownerNumber = line.getOwnerNumber();
        this.countryCode = line.getCountryCode();
        this.countryName = line.getCountryName();
        this.areaCode = line.getAreaCode();
        this.permission = line.getPermission();
        this.shared = line.getIsShared();
        this.canPickUpCall = line.getCanPickUpCall();
        this.canPickUpCallDup = line.getCanPickUpCall();
        this.canPlaceCall = line.getCanPlaceCall();
    }

    @Nullable
    private String getId() {
        return this.id;
    }

    @Nullable
    private String getUserId() {
        return this.userId;
    }

    @Nullable
    private String getOwnerName() {
        return this.ownerName;
    }

    @Nullable
    private String getOwnerNumber() {
        return this.ownerNumber;
    }

    @Nullable
    private String getCountryCode() {
        return this.countryCode;
    }

    @Nullable
    private String getCountryName() {
        return this.countryName;
    }

    @Nullable
    private String getAreaCode() {
        return this.areaCode;
    }

    private long getPermission() {
        return this.permission;
    }

    private boolean isShared() {
        return this.shared;
    }

    private boolean canPickUpCallDup() {
        return this.canPickUpCallDup;
    }

    private boolean canPlaceCall() {
        return this.canPlaceCall;
    }

    public final boolean canPickUpCall() {
        return this.canPickUpCall;
    }
}
