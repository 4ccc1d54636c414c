// Stand-in for the meeting engine's app-level callback hub: the engine reports account, call-out,
// failure and scheduling results here, on the main thread, to the listeners added.
package com.belrozo.videobox.ptapp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PTUI {
    /** onPTAppEvent types: the SDK authentication and the login/logout results (0 = success). */
    public static final int PT_EVENT_SDK_AUTH = 1;
    public static final int PT_EVENT_LOGIN = 2;
    public static final int PT_EVENT_LOGOUT = 3;

    public interface ICallMeListener {
        void onCallMeStatusChanged(int status);
    }

    public interface IConfFailListener {
        void onConfFail(int state, int result);
    }

    public interface IInviteByCallOutListener {
        void onCallOutStatusChanged(int status);
    }

    public interface IPTUIListener {
        void onDataNetworkStatusChanged(boolean connected);

        void onPTAppEvent(int eventType, long result);

        void onPTAppCustomEvent(int eventType, long result);
    }

    public interface IMeetingMgrListener {
        void onDeleteMeetingResult(int error);

        void onListMeetingResult(int error);

        void onListCalendarEventsResult(int error);

        void onPMIEvent(int error, int event, MeetingInfoProtos.MeetingInfoProto meeting, String s);

        void onScheduleMeetingResult(int error, MeetingInfoProtos.MeetingInfoProto meeting, String meetingUniqueId);

        void onStartFailBeforeLaunch(int error);

        void onUpdateMeetingResult(int error, MeetingInfoProtos.MeetingInfoProto meeting, String meetingUniqueId);
    }

    private static final PTUI INSTANCE = new PTUI();

    final List<ICallMeListener> callMeListeners = new CopyOnWriteArrayList<>();
    final List<IConfFailListener> confFailListeners = new CopyOnWriteArrayList<>();
    final List<IInviteByCallOutListener> callOutListeners = new CopyOnWriteArrayList<>();
    final List<IPTUIListener> ptListeners = new CopyOnWriteArrayList<>();
    final List<IMeetingMgrListener> meetingMgrListeners = new CopyOnWriteArrayList<>();

    public static PTUI getInstance() {
        return INSTANCE;
    }

    public void addCallMeListener(ICallMeListener l) { callMeListeners.add(l); }
    public void addConfFailListener(IConfFailListener l) { confFailListeners.add(l); }
    public void addInviteByCallOutListener(IInviteByCallOutListener l) { callOutListeners.add(l); }
    public void addPTUIListener(IPTUIListener l) { ptListeners.add(l); }
    public void addMeetingMgrListener(IMeetingMgrListener l) { meetingMgrListeners.add(l); }

    /** Reports an app event to every IPTUIListener (called by the engine). */
    public void sinkPTAppEvent(int eventType, long result) {
        for (IPTUIListener l : ptListeners) {
            l.onPTAppEvent(eventType, result);
        }
    }

    /** Reports a failed conference start or join (called by the engine). */
    public void sinkConfFail(int state, int result) {
        for (IConfFailListener l : confFailListeners) {
            l.onConfFail(state, result);
        }
    }

    public void removeCallMeListener(ICallMeListener l) { callMeListeners.remove(l); }

    /** Reports the call-me (call my phone) status (called by the engine). */
    public void sinkCallMeStatus(int status) {
        for (ICallMeListener l : callMeListeners) {
            l.onCallMeStatusChanged(status);
        }
    }

    void sinkCallOutStatus(int status) {
        for (IInviteByCallOutListener l : callOutListeners) {
            l.onCallOutStatusChanged(status);
        }
    }
}
