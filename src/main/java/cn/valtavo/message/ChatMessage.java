/*
 * A serializable call or meeting message that holds the sender, the recipients, the session kind
 * and state, and the meeting's topic, number, id, password, start time and duration.
 * CallerActivity fills one for each outgoing call and sends it as JSON, and PageEventCenter turns
 * incoming JSON back into one.
 */
package cn.valtavo.message;

import java.io.Serializable;
import java.util.List;

/**
 * A call or meeting message between the host app's users. sessionType 0 single call, 1 group
 * meeting; sessionState 0 invite, 180 ringing, 200 answered, 486 busy or rejected, 408 not answered.
 */
public class ChatMessage implements Serializable {
    private PersonnelBean fromUser;
    private List<PersonnelBean> toUsers;
    /**
     * Both ints default to 0, so a message that never had them set reads as a single-call invite.
     */
    private int sessionType;
    private int sessionState;
    /**
     * Has no getter; CallerActivity fills it with a time string formatted by UiHandler.
     */
    private String startTime;
    private String meetingTopic;
    /**
     * A string; CallerActivity builds it with String.valueOf from the meeting's conference number.
     */
    private String meetingNumber;
    private String meetingID;
    private String meetingPassword;
    /**
     * Set-only, like startTime.
     */
    private int meetingDuration;

    public PersonnelBean getFromUser() { return fromUser; }
    public void setFromUser(PersonnelBean fromUser) { this.fromUser = fromUser; }
    public List<PersonnelBean> getToUsers() { return toUsers; }
    public void setToUsers(List<PersonnelBean> toUsers) { this.toUsers = toUsers; }
    public int getSessionType() { return sessionType; }
    public void setSessionType(int sessionType) { this.sessionType = sessionType; }
    public int getSessionState() { return sessionState; }
    public void setSessionState(int sessionState) { this.sessionState = sessionState; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getMeetingTopic() { return meetingTopic; }
    public void setMeetingTopic(String meetingTopic) { this.meetingTopic = meetingTopic; }
    public String getMeetingNumber() { return meetingNumber; }
    public void setMeetingNumber(String meetingNumber) { this.meetingNumber = meetingNumber; }
    public String getMeetingID() { return meetingID; }
    public void setMeetingID(String meetingID) { this.meetingID = meetingID; }
    public String getMeetingPassword() { return meetingPassword; }
    public void setMeetingPassword(String meetingPassword) { this.meetingPassword = meetingPassword; }
    public void setMeetingDuration(int meetingDuration) { this.meetingDuration = meetingDuration; }
}
