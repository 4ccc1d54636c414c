// Stand-in for the meeting engine's meeting list: keeps the scheduled meetings in memory (seeded
// from meetings.json beside it) and answers each request through PTUI on the main thread, as the
// engine answers after its server round trip.
package com.belrozo.videobox.ptapp;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class MeetingHelper {
    private final Map<Long, MeetingInfoProtos.MeetingInfoProto> meetings = new TreeMap<>();
    private final List<MeetingInfoProtos.MeetingInfoProto> filtered = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long nextNumber = 8_100_000_001L;

    MeetingHelper() {
        try (InputStream in = MeetingHelper.class.getResourceAsStream("meetings.json")) {
            JSONArray list = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < list.length(); i++) {
                JSONObject m = list.getJSONObject(i);
                MeetingInfoProtos.MeetingInfoProto.Builder b = MeetingInfoProtos.MeetingInfoProto.newBuilder()
                        .setMeetingNumber(m.getLong("number")).setId(m.getString("id")).setTopic(m.getString("topic"))
                        .setPassword(m.getString("password")).setDuration(m.getInt("duration"))
                        .setStartTime(System.currentTimeMillis() / 1000).setCanJoinBeforeHost(true);
                b.p.meetingHostID = m.getString("host");
                b.p.extendMeetingType = m.optInt("type");
                JSONArray callOut = m.optJSONArray("callOut");
                for (int j = 0; callOut != null && j < callOut.length(); j++) {
                    b.p.calloutCountries.add(callOut.getString(j));
                }
                b.p.supportCallOutType = b.p.calloutCountries.isEmpty() ? 0 : 1;
                store(b.build());
            }
        } catch (Exception e) {
            throw new IllegalStateException("meetings.json", e);
        }
    }

    private PTUserProfile me() {
        return PTApp.getInstance().getCurrentUserProfile();
    }

    private void store(MeetingInfoProtos.MeetingInfoProto meeting) {
        String url = PTApp.getInstance().domain + "/j/" + meeting.meetingNumber;
        meeting.joinMeetingUrl = meeting.password.isEmpty() ? url : url + "?pwd=" + meeting.password;
        meeting.inviteEmailSubject = "Please join the meeting: " + meeting.topic;
        meeting.inviteEmailContent = meeting.topic + "\nMeeting number: " + meeting.meetingNumber + "\n" + meeting.joinMeetingUrl;
        meetings.put(meeting.meetingNumber, meeting);
    }

    public MeetingInfoProtos.MeetingInfoProto getMeetingItemByNumber(long number) {
        return meetings.get(number);
    }

    public MeetingInfoProtos.MeetingInfoProto getMeetingItemById(String id) {
        for (MeetingInfoProtos.MeetingInfoProto m : meetings.values()) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** Collects the signed-in user's meetings that have not ended yet. */
    public boolean listMeetingUpcoming() {
        if (me() == null) {
            return false;
        }
        long now = System.currentTimeMillis() / 1000;
        filtered.clear();
        for (MeetingInfoProtos.MeetingInfoProto m : meetings.values()) {
            if (m.meetingHostID.equals(me().userId) && m.startTime + m.duration * 60L >= now) {
                filtered.add(m);
            }
        }
        main.post(() -> PTUI.getInstance().meetingMgrListeners.forEach(l -> l.onListMeetingResult(0)));
        return true;
    }

    public int getFilteredMeetingCount() {
        return filtered.size();
    }

    public MeetingInfoProtos.MeetingInfoProto getFilteredMeetingItemByIndex(int index) {
        return filtered.get(index);
    }

    /** The number given to the last meeting scheduled. */
    public long getNewestMeetingNumber() {
        return nextNumber - 1;
    }

    /** Only the host may delete; false when the meeting is unknown or not the user's. */
    public boolean deleteMeeting(long number) {
        MeetingInfoProtos.MeetingInfoProto m = meetings.get(number);
        if (me() == null || m == null || !m.meetingHostID.equals(me().userId)) {
            return false;
        }
        meetings.remove(number);
        main.post(() -> PTUI.getInstance().meetingMgrListeners.forEach(l -> l.onDeleteMeetingResult(0)));
        return true;
    }

    /** Gives the meeting a number and id and stores it; a meeting without duration is refused. */
    public boolean scheduleMeeting(MeetingInfoProtos.MeetingInfoProto meeting, String timeZoneId, String altHostId) {
        MeetingInfoProtos.MeetingInfoProto stored = addMeeting(meeting, timeZoneId, altHostId);
        if (stored == null) {
            return false;
        }
        main.post(() -> PTUI.getInstance().meetingMgrListeners.forEach(l -> l.onScheduleMeetingResult(0, stored, stored.id)));
        return true;
    }

    /** Numbers and stores the meeting with no schedule result (an instant meeting); null when refused. */
    public MeetingInfoProtos.MeetingInfoProto addMeeting(MeetingInfoProtos.MeetingInfoProto meeting, String timeZoneId, String altHostId) {
        if (me() == null || meeting.duration <= 0) {
            return null;
        }
        MeetingInfoProtos.MeetingInfoProto.Builder b = meeting.toBuilder().setMeetingNumber(nextNumber++)
                .setId(UUID.randomUUID().toString());
        b.p.timeZoneId = timeZoneId;
        b.p.meetingHostID = altHostId != null ? altHostId : me().userId;
        b.p.hostKey = me().hostKey;
        MeetingInfoProtos.MeetingInfoProto stored = b.build();
        store(stored);
        return stored;
    }

    /** Replaces the meeting's settings, keeping its number, id and host; only the host may edit. */
    public boolean editMeeting(MeetingInfoProtos.MeetingInfoProto meeting, String timeZoneId) {
        MeetingInfoProtos.MeetingInfoProto old = meetings.get(meeting.meetingNumber);
        if (me() == null || old == null || !old.meetingHostID.equals(me().userId) || meeting.duration <= 0) {
            return false;
        }
        MeetingInfoProtos.MeetingInfoProto.Builder b = meeting.toBuilder().setId(old.id);
        b.p.timeZoneId = timeZoneId;
        b.p.meetingHostID = old.meetingHostID;
        b.p.hostKey = old.hostKey;
        MeetingInfoProtos.MeetingInfoProto stored = b.build();
        store(stored);
        main.post(() -> PTUI.getInstance().meetingMgrListeners.forEach(l -> l.onUpdateMeetingResult(0, stored, stored.id)));
        return true;
    }

    /** The signed-in user's calendar events: none unless the calendar holds some. */
    private final PTAppProtos.GoogCalendarEventList calendar = new PTAppProtos.GoogCalendarEventList();

    public PTAppProtos.GoogCalendarEventList getCalendarEvents() {
        return calendar;
    }
}
