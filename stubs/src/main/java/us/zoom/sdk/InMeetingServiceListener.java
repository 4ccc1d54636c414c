// Stand-in for the meeting SDK's in-meeting event listener (obfuscated method names as called);
// every event has an empty default so a listener overrides only what it shows.
package us.zoom.sdk;

import java.util.List;

import app.meeting.control.ChatMessage;
import app.meeting.control.EmptyState;
import us.zoom.androidlib.util.IListener;

public interface InMeetingServiceListener extends IListener {
    enum AudioStatus {
        Audio_None, Audio_Muted, Audio_UnMuted, Audio_Muted_ByHost, Audio_MutedAll_ByHost, Audio_UnMuted_ByHost, Audio_UnMutedAll_ByHost
    }

    enum VideoStatus {
        Video_ON, Video_OFF, Video_Mute_ByHost
    }

    /** meeting start succeeded */
    default void p(long param) { }
    /** meeting failed: error code, internal reason */
    default void c(int errorCode, int reason) { }
    default void i(boolean on) { }
    default void g(boolean on) { }
    default void g(int chatPrivilege) { }
    default void h(int chatPrivilege) { }
    default void e(int audioType) { }
    default void s(long userId) { }
    default void a(long userId, AudioStatus status) { }
    /** host changed */
    default void r(long userId) { }
    default void t(long userId) { }
    default void k(long userId) { }
    default void a(long userId, VideoStatus status) { }
    default void o(long userId) { }
    default void d(long userId) { }
    default void l(long userId) { }
    default void m(long userId) { }
    default void onUserAudioTypeChanged(long userId) { }
    /** renamed */
    default void a(long userId, String name) { }
    /** co-host changed */
    default void b(long userId) { }
    default void e(long userId) { }
    default void n(long userId) { }
    /** hand raised (true) or lowered */
    default void a(long userId, boolean raised) { }
    default void a(byte[] key) { }
    default void a(EmptyState state) { }
    default void b(EmptyState state) { }
    default void a(boolean a, boolean b, boolean c) { }
    default void a(boolean a, boolean b, EmptyState state) { }
    default void B() { }
    default void C() { }
    default void E() { }
    default void F() { }
    default void a(FreeMeetingNeedUpgradeType type, String url) { }
    default void a(InMeetingAudioController.MobileRTCMicrophoneError error) { }
    default void a(ChatMessage message) { }
    /** users joined */
    default void e(List<Long> users) { }
    /** users left */
    default void b(List<Long> users) { }
}
