/*
 * Keeps a per-call record of flags and attached objects in one HashMap, keyed by call id and held
 * by the static instance. Each set method goes through getOrCreateState, so the first value set
 * for an id creates its SipCallState. Each clear method touches only an existing entry and ignores
 * unknown ids. The static queries go through findState, which rejects empty ids, while the
 * instance queries read the map directly. syncCallState reconciles the audio-muted flag with the
 * calls SipCallManager still knows, then marks the live call and, for a conference with role 0,
 * its members.
 */
package app.cylenia.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.monitor.data.CallSession;

import com.belrozo.videobox.sip.PBXJoinMeetingRequest;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.view.sip.CmmCallParkParamBean;

import java.util.ArrayList;
import java.util.HashMap;

public final class CallStateManager {

    /**
     * The static query helpers always consult this object, so any other CallStateManager built
     * with the default constructor keeps a separate map those helpers never see.
     */
    public static final CallStateManager instance = new CallStateManager();
    /**
     * Pairs match by the SipCallState flag they touch, not by name: setOnHold, clearOnHold and
     * isOnHold use screen sharing; setRinging, clearRinging and isRinging use rejoining; markSeen,
     * isActive and syncCallState use audio muted; setParked, clearParked and isPending use video
     * muted; setMuted and clearMuted use recording; setRecording, clearRecording and isRecording
     * use auto-answer. Entries leave the map only through removeState or clear.
     */
    public HashMap<String, SipCallState> states = new HashMap<>();

    /**
     * Goes through findState, so a null or empty id yields false. Otherwise it returns the flag
     * setOnHold sets (kept as screen sharing).
     */
    public static boolean isOnHold(String callId) {
        SipCallState state = instance.findState(callId);
        if (state != null && state.isScreenSharing()) {
            return true;
        }
        return false;
    }

    /**
     * Same lookup rule as isOnHold. This one reads the flag setRinging sets (kept as rejoining).
     */
    public static boolean isRinging(String callId) {
        SipCallState state = instance.findState(callId);
        if (state != null && state.isRejoining()) {
            return true;
        }
        return false;
    }

    /**
     * True only after setParkParam stored a non-null bean for a non-empty id that clearParkParam
     * has not since reset.
     */
    public static boolean hasParkParam(String callId) {
        SipCallState state = instance.findState(callId);
        if (state != null && state.getParkParams() != null) {
            return true;
        }
        return false;
    }

    /**
     * Reads the audio-muted flag that markSeen sets, and that clearSeen and the first pass of
     * syncCallState reset; an empty id yields false through findState.
     */
    public static boolean isActive(String callId) {
        SipCallState state = instance.findState(callId);
        if (state != null && state.isAudioMuted()) {
            return true;
        }
        return false;
    }

    public static CallStateManager getInstance() {
        return instance;
    }

    private boolean isMuted(String callId) {
        SipCallState state = states.get(callId);
        return state != null && state.isScreenSharing();
    }

    /**
     * Resets the flag markSeen sets; an unknown id is ignored rather than getting a new entry.
     */
    private void clearSeen(String callId) {
        SipCallState state = states.get(callId);
        if (state != null) {
            state.setAudioMuted(false);
        }
    }

    /**
     * Detaching the session means the next setCallSession for this id stores its argument as is
     * instead of merging it into the old one.
     */
    private void clearCallSession(String callId) {
        SipCallState state = states.get(callId);
        if (state == null) {
            return;
        }
        state.setMeetingInfo(null);
    }

    @NonNull
    private SipCallState getOrCreateState(@NonNull String callId) {
        SipCallState state = states.get(callId);
        if (state == null) {
            state = new SipCallState(callId);
            states.put(callId, state);
        }
        return state;
    }

    public final void setRinging(String id) {
        SipCallState state = getOrCreateState(id);
        state.setRejoining(true);
        states.put(id, state);
    }

    public final void clearRinging(String id) {
        SipCallState state = states.get(id);
        if (state == null) {
            return;
        }
        state.setRejoining(false);
    }

    public final void setHeld(String id) {
        SipCallState state = getOrCreateState(id);
        state.setMeetingJoined(true);
        states.put(id, state);
    }

    public final void clearHeld(String id) {
        SipCallState state = states.get(id);
        if (state == null) {
            return;
        }
        state.setMeetingJoined(false);
    }

    public final void setMuted(String id) {
        SipCallState state = getOrCreateState(id);
        state.setRecording(true);
        states.put(id, state);
    }

    public final void setOnHold(String id) {
        SipCallState state = getOrCreateState(id);
        state.setScreenSharing(true);
        states.put(id, state);
    }

    public final void clearOnHold(String id) {
        SipCallState state = states.get(id);
        if (state == null) {
            return;
        }
        state.setScreenSharing(false);
    }

    public final void setParked(String id) {
        SipCallState state = getOrCreateState(id);
        state.setVideoMuted(true);
        states.put(id, state);
    }

    public final void clearParked(String id) {
        SipCallState state = states.get(id);
        if (state == null) {
            return;
        }
        state.setVideoMuted(false);
    }

    /**
     * Reads the map directly, without the empty-id check that the static helpers apply through
     * findState.
     */
    public final boolean isPending(String id) {
        SipCallState state = states.get(id);
        if (state != null && state.isVideoMuted()) {
            return true;
        }
        return false;
    }

    public final void clearParkParam(String id) {
        SipCallState state = states.get(id);
        if (state == null) {
            return;
        }
        state.setParkParams(null);
    }

    public final void clearJoinRequest(String id) {
        SipCallState state = states.get(id);
        if (state == null) {
            return;
        }
        state.setJoinRequest(null);
    }

    public final PBXJoinMeetingRequest getJoinRequest(String id) {
        SipCallState state = states.get(id);
        if (state != null) {
            return state.getJoinRequest();
        }
        return null;
    }

    /**
     * Sets the audio-muted flag that isActive reports; the next syncCallState resets it if
     * SipCallManager no longer resolves the id.
     */
    public final void markSeen(String id) {
        SipCallState state = getOrCreateState(id);
        state.setAudioMuted(true);
        states.put(id, state);
    }

    /**
     * Works in two passes: first it resets the audio-muted flag on each entry whose session id
     * SipCallManager no longer resolves, then it marks the live call again. Example: entries A and
     * B are both flagged, only B is still a call, and liveCallId is B. A is reset, and B keeps its
     * flag and is marked again.
     */
    public final void syncCallState(String liveCallId) {
        // Reset the flag on states whose call no longer exists.
        for (SipCallState state : new ArrayList<>(states.values())) {
            if (state.isAudioMuted() && SipCallManager.getInstance().getCallItem(state.getSessionId()) == null) {
                String id = state.getSessionId();
                SipCallState existing = states.get(id);
                if (existing != null) {
                    existing.setAudioMuted(false);
                }
            }
        }

        // With no live id the method stops after the cleanup pass, so only flags of calls that
        // still exist remain set.
        if (TextUtils.isEmpty(liveCallId)){
            return;
        }

        CmmSIPCallItem liveCallItem =  SipCallManager.getInstance().getCallItem(liveCallId);
        if (liveCallItem == null) {
            return;
        }

        // markSeen creates entries on demand, so the live call and each member listed below get a
        // state even if none existed before.
        markSeen(liveCallId);
        // Members are marked only for a conference call whose getConferenceRole() is 0; any other
        // role marks just the live call. Example: role 0 with 3 members marks the call plus the
        // members at indexes 0, 1 and 2.
        if (liveCallItem.isConference() && liveCallItem.getConferenceRole()==0) {
            int attendeeCount = liveCallItem.getConferenceMemberCount();
            for (int i = 0; i < attendeeCount; i++) {
                String attendeeId = liveCallItem.getConferenceMemberId(i);
                markSeen(attendeeId);
            }
        }
    }

    public final void setRecording(String id) {
        SipCallState state = getOrCreateState(id);
        state.setAutoAnswer(true);
        states.put(id, state);
    }

    public final void clearRecording(String id) {
        SipCallState state = states.get(id);
        if (state == null) {
            return;
        }
        state.setAutoAnswer(false);
    }

    public final boolean isRecording(String id) {
        SipCallState state = states.get(id);
        if (state != null && state.isAutoAnswer()) {
            return true;
        }
        return false;
    }

    public final CallSession getCallSession(String callId) {
        SipCallState state = states.get(callId);
        if (state != null) {
            return state.getMeetingInfo();
        }
        return null;
    }

    /**
     * The only lookup that rejects null or empty ids; all four static queries rely on it, and the
     * other methods index the map directly.
     */
    public final SipCallState findState(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        return this.states.get(sessionId);
    }

    /**
     * Drops the whole entry for the id, so its flags, park param, join request and call session
     * all go at once.
     */
    public final void removeState(String sessionId) {
        this.states.remove(sessionId);
    }

    public final void clearMuted(String id) {
        SipCallState state = states.get(id);
        if (state == null) {
            return;
        }
        state.setRecording(false);
    }

    /**
     * Returns the first entry with the screen-sharing flag that setOnHold sets; HashMap iteration
     * order is unspecified, so when several entries qualify, which one comes back is not fixed.
     */
    public final SipCallState getActiveState() {
        for (SipCallState state : this.states.values()) {
            if (state.isScreenSharing()) {
                return state;
            }
        }
        return null;
    }

    /**
     * Same first-match scan as getActiveState, but for the video-muted flag that setParked sets.
     */
    private SipCallState findHeldState() {
        for (SipCallState state : this.states.values()) {
            if (state.isVideoMuted()) {
                return state;
            }
        }
        return null;
    }

    /**
     * This and the two bulk clears below reset one flag on every entry but keep the entries, so
     * park params, join requests and sessions survive.
     */
    public final void clearAllRecording() {
        for (SipCallState state : this.states.values()) {
            state.setAutoAnswer(false);
        }
    }

    public final void clearAllOnHold() {
        for (SipCallState state : this.states.values()) {
            state.setScreenSharing(false);
        }
    }

    public final void clearAllParked() {
        for (SipCallState state : this.states.values()) {
            state.setVideoMuted(false);
        }
    }

    /**
     * Removes every entry together with its attached objects; the static instance itself stays in
     * place.
     */
    public final void clear() {
        this.states.clear();
    }

    /**
     * A null param still creates the entry but leaves hasParkParam false for the id, the same as
     * after clearParkParam.
     */
    public final void setParkParam(String callId, CmmCallParkParamBean param) {
        SipCallState state = getOrCreateState(callId);
        state.setParkParams(param);
        states.put(callId, state);
    }

    public final void setJoinRequest(String callId, PBXJoinMeetingRequest req) {
        SipCallState state = getOrCreateState(callId);
        state.setJoinRequest(req);
        states.put(callId, state);
    }

    /**
     * Empty ids are ignored. The first session for an id is stored as given; later ones go through
     * CallSession.merge into the stored object, so that object is never replaced and holders of it
     * see the merged data.
     */
    public final void setCallSession(String callId, CallSession session) {
        if (TextUtils.isEmpty(callId)) {
            return;
        }
        SipCallState state = getOrCreateState(callId);
        CallSession existingInfo = state.getMeetingInfo();
        if (existingInfo != null) {
            existingInfo.merge(session);
        } else {
            state.setMeetingInfo(session);
        }
        this.states.put(callId, state);
    }
}
