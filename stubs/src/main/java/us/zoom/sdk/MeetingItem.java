// Stand-in for the meeting SDK's scheduled-meeting item.
package us.zoom.sdk;

import java.util.List;

import app.meeting.control.AlternativeHostInfo;
import app.meeting.control.DialinCountryInfo;

/**
 * Declares the values of a scheduled meeting that callers read, with setters only for the topic,
 * start time, duration, join-before-host flag, password, dial-in country, public, interpretation,
 * waiting-room and time-zone values.
 */
public interface MeetingItem {
    enum AudioType {
        AUDIO_TYPE_VOIP, AUDIO_TYPE_TELEPHONY, AUDIO_TYPE_VOIP_AND_TELEPHONEY, AUDIO_TYPE_THIRD_PARTY_AUDIO
    }

    enum AutoRecordType {
        AutoRecordType_Disabled, AutoRecordType_LocalRecord, AutoRecordType_CloudRecord
    }

    String getMeetingTopic();
    String getMeetingId();
    String getPassword();
    long getMeetingNumber();
    long getMeetingUniqueId();
    long getStartTime();
    int getDurationInMinutes();
    int getRepeatType();
    long getRepeatEndTime();
    String getTimeZoneId();
    String getScheduleForHostEmail();
    boolean isPersonalMeeting();
    boolean isWebinarMeeting();
    boolean getCanJoinBeforeHost();
    boolean isHostVideoOff();
    boolean isAttendeeVideoOff();
    boolean isEnableMeetingToPublic();
    boolean isEnableWaitingRoom();
    boolean isEnableLanguageInterpretation();
    boolean isUsePmiAsMeetingID();
    boolean isOnlySignUserCanJoin();
    boolean isHostInChinaEnabled();
    AudioType getAudioType();
    String getThirdPartyAudioInfo();
    AutoRecordType getAutoRecordType();
    DialinCountryInfo getAvailableDialinCountry();
    List<AlternativeHostInfo> getAlternativeHostList();
    List<String> getSpecifiedDomains();

    void setMeetingTopic(String topic);
    void setStartTime(long startTime);
    void setDurationInMinutes(int minutes);
    void setCanJoinBeforeHost(boolean can);
    void setPassword(String password);
    void setAvailableDialinCountry(DialinCountryInfo country);
    void setEnableMeetingToPublic(boolean enable);
    void setEnableLanguageInterpretation(boolean enable);
    void setEnableWaitingRoom(boolean enable);
    void setTimeZoneId(String timeZoneId);
}
