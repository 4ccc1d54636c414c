// Stand-in for the meeting SDK's meeting item implementation: a plain holder of the item's values.
package us.zoom.sdk;

import java.util.List;

import app.meeting.control.AlternativeHostInfo;
import app.meeting.control.DialinCountryInfo;

/**
 * Keeps each meeting value in a field that its getter returns exactly as last set, with no checks
 * or conversion. Every field starts at its Java default (null, zero or false), except the audio
 * type, which reports VoIP until setAudioType is called.
 */
public class MeetingItemImpl implements MeetingItem {
    private String meetingTopic;
    private String meetingId;
    private String password;
    private long meetingNumber;
    private long meetingUniqueId;
    private long startTime;
    private int durationInMinutes;
    private int repeatType;
    private long repeatEndTime;
    private String timeZoneId;
    private String scheduleForHostEmail;
    private boolean personalMeeting;
    private boolean webinarMeeting;
    private boolean canJoinBeforeHost;
    private boolean hostVideoOff;
    private boolean attendeeVideoOff;
    private boolean enableMeetingToPublic;
    private boolean enableWaitingRoom;
    private boolean enableLanguageInterpretation;
    private boolean usePmiAsMeetingID;
    private boolean onlySignUserCanJoin;
    private boolean hostInChinaEnabled;
    private AudioType audioType = AudioType.AUDIO_TYPE_VOIP;
    private String thirdPartyAudioInfo;
    private AutoRecordType autoRecordType;
    private DialinCountryInfo availableDialinCountry;
    private List<AlternativeHostInfo> alternativeHostList;
    private List<String> specifiedDomains;
    private boolean createByUser;
    private boolean asRecurringMeeting;
    private String invitationEmailContentWithTime;

    @Override
    public String getMeetingTopic() {
        return meetingTopic;
    }

    public void setMeetingTopic(String meetingTopic) {
        this.meetingTopic = meetingTopic;
    }

    @Override
    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    @Override
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public long getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(long meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    @Override
    public long getMeetingUniqueId() {
        return meetingUniqueId;
    }

    public void setMeetingUniqueId(long meetingUniqueId) {
        this.meetingUniqueId = meetingUniqueId;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public int getDurationInMinutes() {
        return durationInMinutes;
    }

    public void setDurationInMinutes(int durationInMinutes) {
        this.durationInMinutes = durationInMinutes;
    }

    @Override
    public int getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(int repeatType) {
        this.repeatType = repeatType;
    }

    @Override
    public long getRepeatEndTime() {
        return repeatEndTime;
    }

    public void setRepeatEndTime(long repeatEndTime) {
        this.repeatEndTime = repeatEndTime;
    }

    @Override
    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    @Override
    public String getScheduleForHostEmail() {
        return scheduleForHostEmail;
    }

    public void setScheduleForHostEmail(String scheduleForHostEmail) {
        this.scheduleForHostEmail = scheduleForHostEmail;
    }

    @Override
    public boolean isPersonalMeeting() {
        return personalMeeting;
    }

    public void setPersonalMeeting(boolean personalMeeting) {
        this.personalMeeting = personalMeeting;
    }

    @Override
    public boolean isWebinarMeeting() {
        return webinarMeeting;
    }

    public void setWebinarMeeting(boolean webinarMeeting) {
        this.webinarMeeting = webinarMeeting;
    }

    @Override
    public boolean getCanJoinBeforeHost() {
        return canJoinBeforeHost;
    }

    public void setCanJoinBeforeHost(boolean canJoinBeforeHost) {
        this.canJoinBeforeHost = canJoinBeforeHost;
    }

    @Override
    public boolean isHostVideoOff() {
        return hostVideoOff;
    }

    public void setHostVideoOff(boolean hostVideoOff) {
        this.hostVideoOff = hostVideoOff;
    }

    @Override
    public boolean isAttendeeVideoOff() {
        return attendeeVideoOff;
    }

    public void setAttendeeVideoOff(boolean attendeeVideoOff) {
        this.attendeeVideoOff = attendeeVideoOff;
    }

    @Override
    public boolean isEnableMeetingToPublic() {
        return enableMeetingToPublic;
    }

    public void setEnableMeetingToPublic(boolean enableMeetingToPublic) {
        this.enableMeetingToPublic = enableMeetingToPublic;
    }

    @Override
    public boolean isEnableWaitingRoom() {
        return enableWaitingRoom;
    }

    public void setEnableWaitingRoom(boolean enableWaitingRoom) {
        this.enableWaitingRoom = enableWaitingRoom;
    }

    @Override
    public boolean isEnableLanguageInterpretation() {
        return enableLanguageInterpretation;
    }

    public void setEnableLanguageInterpretation(boolean enableLanguageInterpretation) {
        this.enableLanguageInterpretation = enableLanguageInterpretation;
    }

    @Override
    public boolean isUsePmiAsMeetingID() {
        return usePmiAsMeetingID;
    }

    public void setUsePmiAsMeetingID(boolean usePmiAsMeetingID) {
        this.usePmiAsMeetingID = usePmiAsMeetingID;
    }

    @Override
    public boolean isOnlySignUserCanJoin() {
        return onlySignUserCanJoin;
    }

    public void setOnlySignUserCanJoin(boolean onlySignUserCanJoin) {
        this.onlySignUserCanJoin = onlySignUserCanJoin;
    }

    @Override
    public boolean isHostInChinaEnabled() {
        return hostInChinaEnabled;
    }

    public void setHostInChinaEnabled(boolean hostInChinaEnabled) {
        this.hostInChinaEnabled = hostInChinaEnabled;
    }

    @Override
    public AudioType getAudioType() {
        return audioType;
    }

    public void setAudioType(AudioType audioType) {
        this.audioType = audioType;
    }

    @Override
    public String getThirdPartyAudioInfo() {
        return thirdPartyAudioInfo;
    }

    public void setThirdPartyAudioInfo(String thirdPartyAudioInfo) {
        this.thirdPartyAudioInfo = thirdPartyAudioInfo;
    }

    @Override
    public AutoRecordType getAutoRecordType() {
        return autoRecordType;
    }

    public void setAutoRecordType(AutoRecordType autoRecordType) {
        this.autoRecordType = autoRecordType;
    }

    @Override
    public DialinCountryInfo getAvailableDialinCountry() {
        return availableDialinCountry;
    }

    public void setAvailableDialinCountry(DialinCountryInfo availableDialinCountry) {
        this.availableDialinCountry = availableDialinCountry;
    }

    @Override
    public List<AlternativeHostInfo> getAlternativeHostList() {
        return alternativeHostList;
    }

    public void setAlternativeHostList(List<AlternativeHostInfo> alternativeHostList) {
        this.alternativeHostList = alternativeHostList;
    }

    @Override
    public List<String> getSpecifiedDomains() {
        return specifiedDomains;
    }

    public void setSpecifiedDomains(List<String> specifiedDomains) {
        this.specifiedDomains = specifiedDomains;
    }

    public boolean isCreateByUser() {
        return createByUser;
    }

    public void setCreateByUser(boolean createByUser) {
        this.createByUser = createByUser;
    }

    public void setAsRecurringMeeting(boolean asRecurringMeeting) {
        this.asRecurringMeeting = asRecurringMeeting;
    }

    public void setInvitationEmailContentWithTime(String invitationEmailContentWithTime) {
        this.invitationEmailContentWithTime = invitationEmailContentWithTime;
    }
}
