/*
 * Holds one entry of the meeting list, built by one of three factories: a scheduled meeting from a
 * MeetingInfoProto, a calendar event with a meeting number, or a calendar event without one. The
 * proto factory converts its times from seconds to milliseconds, while the calendar factory parses
 * the start string as given. fromMeetingItem copies the meeting fields so the copy can stand for
 * one occurrence. setmIsRecCopy and setmRecCopyStartTime then mark the copy and give it its own
 * start, which getRealStartTime prefers.
 */
package com.belrozo.videobox.view;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;

/**
 * A meeting on the user's list: a scheduled meeting, or a calendar event (with or without a
 * meeting of the service). Times are in milliseconds.
 */
public class ScheduledMeetingItem {
    /**
     * id and topic start empty rather than null, so items built from calendar events, which set no
     * id, still return "" from getId.
     */
    private String id = "";
    private String topic = "";
    private long meetingNo;
    private long startTime;
    private long repeatEndTime;
    private int repeatType;
    private int extendMeetingType;
    /**
     * Only fromMeetingItem touches disablePMIMeeting, and only by copying it.
     */
    private boolean recurring, disablePMIMeeting, selfTelephoneOn, telephonyOff, voipOff, calendarEvent, alterHost;
    /**
     * Occurrence state. fromMeetingItem does not copy these two fields, so a new copy starts as a
     * non-copy with start 0 until the setters run.
     */
    private boolean mIsRecCopy;
    private long mRecCopyStartTime;

    public static ScheduledMeetingItem fromMeetingInfo(MeetingInfoProtos.MeetingInfoProto info) {
        ScheduledMeetingItem item = new ScheduledMeetingItem();
        item.id = info.getId();
        item.topic = info.getTopic();
        item.meetingNo = info.getMeetingNumber();
        // Proto times are in seconds; for example, 1234 becomes 1234000 ms. The 1000L makes the
        // multiplication use long even if the getter returns an int.
        item.startTime = info.getStartTime() * 1000L;
        // Whether the meeting recurs comes from the meeting type, not from repeatType.
        item.recurring = info.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT;
        item.repeatType = info.getRepeatType();
        item.repeatEndTime = info.getRepeatEndTime() * 1000L;
        item.extendMeetingType = info.getExtendMeetingType();
        item.selfTelephoneOn = info.getIsSelfTelephonyOn();
        item.telephonyOff = info.getTelephonyOff();
        item.voipOff = info.getVoipOff();
        return item;
    }

    /**
     * Builds the shared calendar fields first, then adds the meeting number and the alterHost
     * flag.
     */
    public static ScheduledMeetingItem fromGoogCalendarEvent(PTAppProtos.GoogCalendarEvent event, boolean isAlterHost) {
        ScheduledMeetingItem item = fromGoogCalendarEventForNotZoomMeeting(event);
        item.meetingNo = event.getMeetNo();
        item.alterHost = isAlterHost;
        return item;
    }

    /**
     * Calendar items get only calendarEvent true, a topic and a start time; id stays "" and
     * meetingNo stays 0.
     */
    public static ScheduledMeetingItem fromGoogCalendarEventForNotZoomMeeting(PTAppProtos.GoogCalendarEvent event) {
        ScheduledMeetingItem item = new ScheduledMeetingItem();
        item.calendarEvent = true;
        item.topic = event.getTopic();
        try {
            // The start string is used as is, with no conversion from seconds to milliseconds as
            // in the proto factory.
            item.startTime = Long.parseLong(event.getStartTime());
        } catch (NumberFormatException e) {
            // A null or non-numeric start, such as "abc", falls back to 0 instead of failing the
            // list.
            item.startTime = 0;
        }
        return item;
    }

    /**
     * Copies every field except the occurrence pair (mIsRecCopy and mRecCopyStartTime), so the
     * caller must set those for each occurrence.
     */
    public static ScheduledMeetingItem fromMeetingItem(ScheduledMeetingItem from) {
        ScheduledMeetingItem item = new ScheduledMeetingItem();
        item.id = from.id;
        item.topic = from.topic;
        item.meetingNo = from.meetingNo;
        item.startTime = from.startTime;
        item.repeatEndTime = from.repeatEndTime;
        item.repeatType = from.repeatType;
        item.extendMeetingType = from.extendMeetingType;
        item.recurring = from.recurring;
        item.disablePMIMeeting = from.disablePMIMeeting;
        item.selfTelephoneOn = from.selfTelephoneOn;
        item.telephonyOff = from.telephonyOff;
        item.voipOff = from.voipOff;
        item.calendarEvent = from.calendarEvent;
        item.alterHost = from.alterHost;
        return item;
    }

    public String getId() { return id; }
    public String getTopic() { return topic; }
    public long getMeetingNo() { return meetingNo; }
    public long getStartTime() { return startTime; }
    /** The start of this occurrence: a recurring copy's own start, else the meeting's. */
    public long getRealStartTime() { return mIsRecCopy ? mRecCopyStartTime : startTime; }
    public boolean isRecurring() { return recurring; }
    public int getRepeatType() { return repeatType; }
    public long getRepeatEndTime() { return repeatEndTime; }
    public int getExtendMeetingType() { return extendMeetingType; }
    public boolean isDisablePMIMeeting() { return disablePMIMeeting; }
    public boolean isSelfTelephoneOn() { return selfTelephoneOn; }
    public boolean isTelephonyOff() { return telephonyOff; }
    public boolean isVoipOff() { return voipOff; }
    public boolean isCalendarEvent() { return calendarEvent; }
    public boolean isAlterHost() { return alterHost; }
    public boolean ismIsRecCopy() { return mIsRecCopy; }
    /**
     * Set both fields on a copy: calling setmIsRecCopy(true) without a start time makes
     * getRealStartTime return 0.
     */
    public void setmIsRecCopy(boolean recCopy) { mIsRecCopy = recCopy; }
    public void setmRecCopyStartTime(long time) { mRecCopyStartTime = time; }
}
