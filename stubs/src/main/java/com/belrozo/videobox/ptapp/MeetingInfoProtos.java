// Stand-in for the meeting engine's protobuf messages about meetings: plain holders with the
// getters and builders the code calls (unset strings read as "", as protobuf gives).
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.List;

public final class MeetingInfoProtos {
    private MeetingInfoProtos() {
    }

    public static final class MeetingInfoProto {
        public enum MeetingType {
            SCHEDULE, REPEAT
        }

        String topic = "", id = "", password = "", timeZoneId = "", meetingHostID = "", otherTeleConfInfo = "";
        String joinMeetingUrl = "", inviteEmailContent = "", inviteEmailContentWithTime = "", inviteEmailSubject = "";
        String specifiedDomains = "", hostKey = "";
        long meetingNumber, originalMeetingNumber, startTime, repeatEndTime;
        int extendMeetingType, duration, repeatType, supportCallOutType;
        MeetingType type = MeetingType.SCHEDULE;
        boolean canJoinBeforeHost, hostVideoOff, attendeeVideoOff, enableWaitingRoom, supportWaitingRoom;
        boolean enableLanguageInterpretation, enableMeetingToPublic, usePmiAsMeetingID, onlySignJoin, cnMeeting;
        boolean autoRecordingLocal, autoRecordingCloud, autoRecordingMtgLevelFirst, selfTelephonyOn, voipOff, telephonyOff, h323Enabled;
        AvailableDialinCountry availableDialinCountry;
        final List<AlterHost> alterHosts = new ArrayList<>();
        /** The countries whose phones the meeting may call (call me). */
        final List<String> calloutCountries = new ArrayList<>();

        public static Builder newBuilder() {
            return new Builder(new MeetingInfoProto());
        }

        /** A copy to change, as the engine does when it stores or edits a meeting. */
        public Builder toBuilder() {
            MeetingInfoProto copy = new MeetingInfoProto();
            copy.topic = topic; copy.id = id; copy.password = password; copy.timeZoneId = timeZoneId;
            copy.meetingHostID = meetingHostID; copy.otherTeleConfInfo = otherTeleConfInfo; copy.joinMeetingUrl = joinMeetingUrl;
            copy.inviteEmailContent = inviteEmailContent; copy.inviteEmailContentWithTime = inviteEmailContentWithTime;
            copy.inviteEmailSubject = inviteEmailSubject; copy.specifiedDomains = specifiedDomains; copy.hostKey = hostKey;
            copy.meetingNumber = meetingNumber; copy.originalMeetingNumber = originalMeetingNumber; copy.startTime = startTime;
            copy.repeatEndTime = repeatEndTime; copy.extendMeetingType = extendMeetingType; copy.duration = duration;
            copy.repeatType = repeatType; copy.supportCallOutType = supportCallOutType; copy.type = type;
            copy.canJoinBeforeHost = canJoinBeforeHost; copy.hostVideoOff = hostVideoOff; copy.attendeeVideoOff = attendeeVideoOff;
            copy.enableWaitingRoom = enableWaitingRoom; copy.supportWaitingRoom = supportWaitingRoom;
            copy.enableLanguageInterpretation = enableLanguageInterpretation; copy.enableMeetingToPublic = enableMeetingToPublic;
            copy.usePmiAsMeetingID = usePmiAsMeetingID; copy.onlySignJoin = onlySignJoin; copy.cnMeeting = cnMeeting;
            copy.autoRecordingLocal = autoRecordingLocal; copy.autoRecordingCloud = autoRecordingCloud;
            copy.autoRecordingMtgLevelFirst = autoRecordingMtgLevelFirst; copy.selfTelephonyOn = selfTelephonyOn;
            copy.voipOff = voipOff; copy.telephonyOff = telephonyOff; copy.h323Enabled = h323Enabled;
            copy.availableDialinCountry = availableDialinCountry; copy.alterHosts.addAll(alterHosts);
            copy.calloutCountries.addAll(calloutCountries);
            return new Builder(copy);
        }

        public String getTopic() { return topic; }
        public String getId() { return id; }
        public String getPassword() { return password; }
        public String getTimeZoneId() { return timeZoneId; }
        public String getMeetingHostID() { return meetingHostID; }
        public String getOtherTeleConfInfo() { return otherTeleConfInfo; }
        public String getJoinMeetingUrl() { return joinMeetingUrl; }
        public String getInviteEmailContent() { return inviteEmailContent; }
        public String getInviteEmailContentWithTime() { return inviteEmailContentWithTime; }
        public String getInviteEmailSubject() { return inviteEmailSubject; }
        public String getSpecifiedDomains() { return specifiedDomains; }
        public String getHostKey() { return hostKey; }
        public long getMeetingNumber() { return meetingNumber; }
        public long getOriginalMeetingNumber() { return originalMeetingNumber; }
        public long getStartTime() { return startTime; }
        public long getRepeatEndTime() { return repeatEndTime; }
        public int getExtendMeetingType() { return extendMeetingType; }
        public int getDuration() { return duration; }
        public int getRepeatType() { return repeatType; }
        public int getSupportCallOutType() { return supportCallOutType; }
        public MeetingType getType() { return type; }
        public boolean getCanJoinBeforeHost() { return canJoinBeforeHost; }
        public boolean getHostVideoOff() { return hostVideoOff; }
        public boolean getAttendeeVideoOff() { return attendeeVideoOff; }
        public boolean getIsEnableWaitingRoom() { return enableWaitingRoom; }
        public boolean getIsEnableLanguageInterpretation() { return enableLanguageInterpretation; }
        public boolean getIsEnableMeetingToPublic() { return enableMeetingToPublic; }
        public boolean getUsePmiAsMeetingID() { return usePmiAsMeetingID; }
        public boolean getIsOnlySignJoin() { return onlySignJoin; }
        public boolean getIsCnMeeting() { return cnMeeting; }
        public boolean getIsEnableAutoRecordingLocal() { return autoRecordingLocal; }
        public boolean getIsEnableAutoRecordingCloud() { return autoRecordingCloud; }
        public boolean getIsSelfTelephonyOn() { return selfTelephonyOn; }
        public boolean getVoipOff() { return voipOff; }
        public boolean getTelephonyOff() { return telephonyOff; }
        public boolean getIsH323Enabled() { return h323Enabled; }
        /**
         * Null while unset in this stub; a protobuf getter for an unset message field gives that
         * message's default instance instead.
         */
        public AvailableDialinCountry getAvailableDialinCountry() { return availableDialinCountry; }
        public int getAlterHostCount() { return alterHosts.size(); }
        public AlterHost getAlterHost(int index) { return alterHosts.get(index); }
        /**
         * Hands out the message's own mutable list, while protobuf gives an unmodifiable list
         * here.
         */
        public List<AlterHost> getAlterHostList() { return alterHosts; }
        public int getCalloutCountryCodesCount() { return calloutCountries.size(); }
        public String getJoinMeetingUrlForInvite() { return joinMeetingUrl; }
        /** The host's shown name: the host id of the account server. */
        public String getMeetingHostName() { return meetingHostID; }
        public boolean getPstnOnlyUseTelephone() { return false; }
        public boolean getPstnUseOwnPhoneNumber() { return false; }
        public boolean getPstnPhoneNumberNotMatchCallout() { return false; }
        public boolean getPstnHideInviteByPhone() { return false; }

        public static final class Builder {
            final MeetingInfoProto p;

            Builder(MeetingInfoProto p) {
                this.p = p;
            }

            /**
             * Takes null without a check, while generated protobuf setters for string fields throw
             * NullPointerException on null.
             */
            public Builder setTopic(String v) { p.topic = v; return this; }
            public Builder setId(String v) { p.id = v; return this; }
            public Builder setPassword(String v) { p.password = v; return this; }
            public Builder setOtherTeleConfInfo(String v) { p.otherTeleConfInfo = v; return this; }
            public Builder setSpecifiedDomains(String v) { p.specifiedDomains = v; return this; }
            public Builder setMeetingNumber(long v) { p.meetingNumber = v; return this; }
            public Builder setOriginalMeetingNumber(long v) { p.originalMeetingNumber = v; return this; }
            public Builder setStartTime(long v) { p.startTime = v; return this; }
            public Builder setRepeatEndTime(long v) { p.repeatEndTime = v; return this; }
            public Builder setDuration(int v) { p.duration = v; return this; }
            public Builder setRepeatType(int v) { p.repeatType = v; return this; }
            public Builder setType(MeetingType v) { p.type = v; return this; }
            public Builder setCanJoinBeforeHost(boolean v) { p.canJoinBeforeHost = v; return this; }
            public Builder setHostVideoOff(boolean v) { p.hostVideoOff = v; return this; }
            public Builder setAttendeeVideoOff(boolean v) { p.attendeeVideoOff = v; return this; }
            public Builder setIsEnableMeetingToPublic(boolean v) { p.enableMeetingToPublic = v; return this; }
            public Builder setIsSupportWaitingRoom(boolean v) { p.supportWaitingRoom = v; return this; }
            public Builder setIsEnableWaitingRoom(boolean v) { p.enableWaitingRoom = v; return this; }
            public Builder setIsEnableLanguageInterpretation(boolean v) { p.enableLanguageInterpretation = v; return this; }
            public Builder setUsePmiAsMeetingID(boolean v) { p.usePmiAsMeetingID = v; return this; }
            public Builder setIsOnlySignJoin(boolean v) { p.onlySignJoin = v; return this; }
            public Builder setIsCnMeeting(boolean v) { p.cnMeeting = v; return this; }
            public Builder setIsEnableAutoRecordingMtgLevelFirst(boolean v) { p.autoRecordingMtgLevelFirst = v; return this; }
            public Builder setIsEnableAutoRecordingLocal(boolean v) { p.autoRecordingLocal = v; return this; }
            public Builder setIsEnableAutoRecordingCloud(boolean v) { p.autoRecordingCloud = v; return this; }
            public Builder setVoipOff(boolean v) { p.voipOff = v; return this; }
            public Builder setTelephonyOff(boolean v) { p.telephonyOff = v; return this; }
            public Builder setIsSelfTelephonyOn(boolean v) { p.selfTelephonyOn = v; return this; }
            public Builder setAvailableDialinCountry(AvailableDialinCountry v) { p.availableDialinCountry = v; return this; }
            /**
             * A null host is simply added here, where protobuf's add method throws
             * NullPointerException.
             */
            public Builder addAlterHost(AlterHost v) { p.alterHosts.add(v); return this; }

            /**
             * Returns the builder's own object rather than a copy, so a setter called after build
             * still changes that message; protobuf's build gives a separate message that later
             * builder calls leave alone.
             */
            public MeetingInfoProto build() {
                return p;
            }
        }
    }

    public static final class AlterHost {
        String email = "", firstName = "", lastName = "", picUrl = "", hostID = "";
        long pmi;

        public static Builder newBuilder() {
            return new Builder();
        }

        public String getEmail() { return email; }
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getPicUrl() { return picUrl; }
        public String getHostID() { return hostID; }
        public long getPmi() { return pmi; }

        public static final class Builder {
            final AlterHost h = new AlterHost();

            public Builder setEmail(String v) { h.email = v; return this; }
            public Builder setFirstName(String v) { h.firstName = v; return this; }
            public Builder setLastName(String v) { h.lastName = v; return this; }
            public Builder setPicUrl(String v) { h.picUrl = v; return this; }
            public Builder setPmi(long v) { h.pmi = v; return this; }
            public Builder setHostID(String v) { h.hostID = v; return this; }

            /**
             * Like the meeting builder, returns its own object, so later setters change the built
             * host; protobuf builds a separate message.
             */
            public AlterHost build() {
                return h;
            }
        }
    }

    public static final class AvailableDialinCountry {
        boolean includedTollfree, showIncludeTollfree = true;
        String hash = "";
        final List<String> allCountries = new ArrayList<>();
        final List<String> selectedCountries = new ArrayList<>();

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Both list getters give the live mutable lists, where protobuf gives unmodifiable ones.
         */
        public List<String> getAllCountriesList() { return allCountries; }
        public List<String> getSelectedCountriesList() { return selectedCountries; }
        public boolean getIncludedTollfree() { return includedTollfree; }
        public String getHash() { return hash; }
        public boolean getEnableShowIncludeTollfree() { return showIncludeTollfree; }

        public static final class Builder {
            final AvailableDialinCountry c = new AvailableDialinCountry();

            public Builder setIncludedTollfree(boolean v) { c.includedTollfree = v; return this; }
            public Builder setEnableShowIncludeTollfree(boolean v) { c.showIncludeTollfree = v; return this; }
            public Builder setHash(String v) { c.hash = v; return this; }
            /**
             * Null entries are added as they come, while protobuf's addAll throws
             * NullPointerException on a null element.
             */
            public Builder addAllAllCountries(Iterable<String> v) { v.forEach(c.allCountries::add); return this; }
            public Builder addAllSelectedCountries(Iterable<String> v) { v.forEach(c.selectedCountries::add); return this; }

            /**
             * Returns the builder's own object, not a separate message as protobuf does.
             */
            public AvailableDialinCountry build() {
                return c;
            }
        }
    }

    /** A phone number the user keeps in the account: country code, country id and number. */
    public static final class UserPhoneInfo {
        String countryCode = "", countryId = "", phoneNumber = "";

        public String getCountryCode() { return countryCode; }
        public String getCountryId() { return countryId; }
        public String getPhoneNumber() { return phoneNumber; }
    }

    public static final class UserPhoneInfoList {
        final List<UserPhoneInfo> infos = new ArrayList<>();

        public List<UserPhoneInfo> getUserPhoneInfosList() { return infos; }
    }
}
