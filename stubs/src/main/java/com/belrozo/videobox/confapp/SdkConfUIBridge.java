// Stand-in for the meeting engine's conference callback bridge: the conference reports status,
// user and join events here to every listener added.
package com.belrozo.videobox.confapp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkConfUIBridge {
    public interface ISDKConfUIListener {
        default boolean onConfStatusChanged(int status) { return false; }
        default boolean onConfStatusChanged2(int status, long param) { return false; }
        default void onDeviceStatusChanged(int type, int status) { }
        default void onAudioSourceTypeChanged(int type) { }
        default boolean onUserEvent(int type, long node, int reason) { return false; }
        default void OnBatchUserStatusChangedNotification(int type, long userId, int reason) { }
        default boolean onUserJoinEvent(List<Long> users) { return false; }
        default boolean onUserLeftEvent(List<Long> users) { return false; }
        default boolean onUserStatusChanged(int type, long node, int reason) { return false; }
        default boolean onChatMessageReceived(String senderId, long senderUserId, String senderName, long receiverId,
                                              String receiverName, String content, long time) { return false; }
        default void onJoinConfConfirmMeetingInfo(boolean isLogin, boolean isWbxMeeting, boolean isMultiTopic) { }
        default void onJoinConfConfirmMeetingStatus(boolean isLogin, boolean isMultiStatus) { }
        default void onJoinConfConfirmPasswordValidateResult(boolean isValidate, boolean isWrongPassword) { }
        default boolean onJoinConf_ConfirmUnreliableVanityURL() { return false; }
        default void onConfSilentModeChangedNotification(boolean inSilentMode, List<Long> users, boolean inBODiscussion) { }
        default void onWebinarNeedRegister(boolean internal) { }
        default void onWebinarAttendeeRaisedHand(long userId) { }
        default void onWebinarAttendeeLowerHand(long userId) { }
        default void onUserDeleteQuestions(List<String> questionIds) { }
        default void onUserDeleteAnswers(List<String> answerIds) { }
        default void onEmojiReactionReceived(long userId, int type, int skinTone) { }
    }

    public static class SimpleSDKConfUIListener implements ISDKConfUIListener {
    }

    private static final SdkConfUIBridge INSTANCE = new SdkConfUIBridge();

    final List<ISDKConfUIListener> listeners = new CopyOnWriteArrayList<>();

    public static SdkConfUIBridge getInstance() {
        return INSTANCE;
    }

    public void addListener(ISDKConfUIListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ISDKConfUIListener listener) {
        listeners.remove(listener);
    }

    /** The node ids of the users in the meeting (a fresh list the caller may change). */
    public List<Long> getUserList() {
        List<Long> ids = new ArrayList<>();
        for (CmmUser user : ConfMgr.getInstance().users) {
            ids.add(user.nodeId);
        }
        return ids;
    }
}
