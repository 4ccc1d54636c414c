/*
 * Wraps the PBX messaging API in static helpers and owns one listener that turns incoming messages
 * into notifications and refreshes unread counts. Each data helper walks from PTApp's SIP call API
 * to the message API and, where needed, its data API, returning null, 0 or false, or doing
 * nothing, when a link in that chain is missing. getInstance creates the singleton lazily, and its
 * constructor registers the listener with IPBXMessageEventSinkUI unless the app is in restricted
 * mode. Sending and change notifications first check whether an id is a listed session, which
 * decides how the id is passed on.
 */
package app.cylenia.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.adapter.pbx.PbxMessageItem;
import app.ui.adapter.pbx.PbxSessionItem;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.sip.server.IPBXMessage;
import com.belrozo.videobox.sip.server.IPBXMessageAPI;
import com.belrozo.videobox.sip.server.IPBXMessageDataAPI;
import com.belrozo.videobox.sip.server.IPBXMessageEventSinkUI;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

import app.util.MonitorUtil;
import lib.base.core.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import meeting.client.app.AppContext;
import app.SipHelper;
import app.cylenia.SipFeatureFlags;

public class SipMessageManager {
    public static final String TAG = "CmmSIPMessageManager";
    /**
     * Assigned only by getInstance, under the class lock.
     */
    public static SipMessageManager instance;
    /**
     * Bound to the main looper, so the delayed notification work in eventSink runs on the UI
     * thread whichever thread delivered the event.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every callback except onMessageReceived runs the base listener and then asks the sink to
     * recompute unread counts; onMessageReceived instead schedules the notification path.
     */
    public IPBXMessageEventSinkUI.Listener eventSink = new IPBXMessageEventSinkUI.SimpleListener() {
        @Override
        public final void onMessageReceived(final String sessionId, final String messageId) {
            super.onMessageReceived(sessionId, messageId);
            // The session and message are looked up again by id 1500 ms later, so both must still
            // exist then; if either is gone, nothing is shown.
            getHandler(SipMessageManager.this).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    SipMessageManager.getInstance();
                    IPBXMessageSession session = getSession(sessionId);
                    if (session == null) {
                        return;
                    }
                    IPBXMessage message = session.getMessageById(messageId);
                    if (message == null) {
                        return;
                    }
                    // Messages with direction 1 or message type 1 are skipped, as are any the sink
                    // reports as already handled, so only the rest can raise a notification.
                    if (message.getDirection() == 1 || message.getMessageType() == 1) {
                        return;
                    }
                    if (IPBXMessageEventSinkUI.getInstance().isMessageHandled(sessionId, messageId)) {
                        return;
                    }
                    PbxMessageItem wrapper = PbxMessageItem.fromMessage(message);
                    String title = wrapper.getDisplayText();
                    // An empty display text suppresses the notification entirely rather than
                    // showing a blank one.
                    if (!TextUtils.isEmpty(title)) {
                        SipNotifier.showMessageNotification(AppContext.getInstance(), sessionId, title, null);
                    }
                }
            }, 1500);
        }

        @Override
        public final void onMessageResult(int result, String sessionId, String requestId, List<String> ids) {
            super.onMessageResult(result, sessionId, requestId, ids);
            IPBXMessageEventSinkUI.getInstance().refreshUnreadCount();
        }

        @Override
        public final void onUnreadCountUpdated(PTAppProtos.PBXSessionUnreadCountList list) {
            super.onUnreadCountUpdated(list);
            IPBXMessageEventSinkUI.getInstance().refreshUnreadCount();
        }

        @Override
        public final void onSessionMessagesResult(int result, String sessionId, List<String> ids) {
            super.onSessionMessagesResult(result, sessionId, ids);
            IPBXMessageEventSinkUI.getInstance().refreshUnreadCount();
        }

        @Override
        public final void onRequestResult(int result, String sessionId, String requestId) {
            super.onRequestResult(result, sessionId, requestId);
            IPBXMessageEventSinkUI.getInstance().refreshUnreadCount();
        }

        @Override
        public final void onResult(int result) {
            super.onResult(result);
            IPBXMessageEventSinkUI.getInstance().refreshUnreadCount();
        }

        @Override
        public final void onSessionChangesResult(int result, String requestId, List<String> added, List<String> updated, List<String> removed) {
            super.onSessionChangesResult(result, requestId, added, updated, removed);
            IPBXMessageEventSinkUI.getInstance().refreshUnreadCount();
        }

        @Override
        public final void onSessionListResult(int result, String requestId, List<String> ids) {
            super.onSessionListResult(result, requestId, ids);
            IPBXMessageEventSinkUI.getInstance().refreshUnreadCount();
        }

        @Override
        public final void onSessionsUpdated(List<String> list) {
            super.onSessionsUpdated(list);
            IPBXMessageEventSinkUI.getInstance().refreshUnreadCount();
        }
    };

    /**
     * In restricted mode the listener is never registered, so this class raises no notifications
     * or unread refreshes; the static helpers still work because they never use the instance.
     */
    public SipMessageManager() {
        if (AppContext.getInstance().isRestrictedMode()) {
            return;
        }

        IPBXMessageEventSinkUI.getInstance().addListener(this.eventSink);
    }

    public static Handler getHandler(SipMessageManager manager) {
        return manager.mainHandler;
    }

    /**
     * Start of every lookup here: null when PTApp has no SIP call API, which each caller turns
     * into an empty result rather than an error.
     */
    @Nullable
    public static IPBXMessageAPI getMessageApi() {
        ISIPCallAPI api = PTApp.getInstance().getSipCallAPI();
        if (api == null) {
            return null;
        }
        return api.getMessageAPI();
    }

    /**
     * Null when either the SIP call API or its message API is missing.
     */
    @Nullable
    public static IPBXMessageDataAPI getMessageDataApi() {
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return null;
        }
        return api.getDataAPI();
    }

    @Nullable
    public static List<String> getSessionIds() {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return null;
        }
        return api.getSessionIds();
    }

    /**
     * Not gated by the messaging feature flag, unlike the two unread counts below.
     */
    public static int getSessionCount() {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return 0;
        }
        return api.getSessionCount();
    }

    /**
     * Returns 0 when SipFeatureFlags reports messaging disabled, before the API is touched, so
     * counts read zero even if sessions hold unread messages.
     */
    public static int getUnreadSessionCount() {
        if (!SipFeatureFlags.isMessagingEnabled()) {
            return 0;
        }
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return 0;
        }
        return api.getUnreadSessionCount();
    }

    /**
     * Uses the same feature-flag gate and null chain as getUnreadSessionCount.
     */
    public static int getUnreadMessageCount() {
        if (!SipFeatureFlags.isMessagingEnabled()) {
            return 0;
        }
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return 0;
        }
        return api.getUnreadMessageCount();
    }

    public static boolean hasSessions() {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return false;
        }
        return api.hasSessions();
    }

    @Nullable
    public static List<IPBXMessage> getMessages(String sessionId) {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return null;
        }
        return api.getMessages(sessionId);
    }

    public static int getMessageCount(@NonNull String sessionId) {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return 0;
        }
        return api.getMessageCount(sessionId);
    }

    /**
     * Wraps the one number in a single-element list and runs the same querySession call as
     * getChatIdForContacts.
     */
    @Nullable
    public static String getSessionIdForContact(String phoneNumber) {
        List<String> numbers = Collections.singletonList(phoneNumber);
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return null;
        }
        return api.querySession(numbers);
    }

    /**
     * Passes the argument as the name to getSessionIdByName with flag false, so an empty argument
     * gives null and anything else returns whatever that lookup returns.
     */
    @Nullable
    public static String getDisplayName(@Nullable String sessionId) {
        return getSessionIdByName(sessionId, false);
    }

    public static void deleteSession(@NonNull String sessionId) {
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return;
        }
        api.deleteSession(sessionId);
    }

    public static void notifySessionUpdated(@NonNull String sessionId) {
        IPBXMessageEventSinkUI.getInstance().notifySessionUpdated(sessionId);
    }

    /**
     * The class monitor makes concurrent first calls construct the instance, and so register the
     * listener, only once.
     */
    public static SipMessageManager getInstance() {
        synchronized (SipMessageManager.class) {
            if (instance == null) {
                instance = new SipMessageManager();
            }
        }
        return instance;
    }

    /**
     * Removes a listener added through addEventSink; eventSink itself is registered by the
     * constructor, not through this pair.
     */
    public static void removeEventSink(IPBXMessageEventSinkUI.Listener listener) {
        IPBXMessageEventSinkUI.getInstance().removeListener(listener);
    }

    @Nullable
    public static IPBXMessageSession getSession(@NonNull String sessionId) {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return null;
        }
        return api.getSessionById(sessionId);
    }

    /**
     * Listeners hear about the update only after the data API has cleared the messages; nothing is
     * cleared or sent when the API is missing.
     */
    public static void clearSessionMessages(String sessionId) {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return;
        }
        api.clearSessionMessages(sessionId);
        IPBXMessageEventSinkUI.getInstance().notifySessionUpdated(sessionId);
    }

    /**
     * Only raises the mark-unread notification through the sink, and only for a non-empty id; no
     * count is changed through the data API here.
     */
    public static void markSessionUnread(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        IPBXMessageEventSinkUI.getInstance().notifyMarkSessionUnread(sessionId);
    }

    @Nullable
    public static String getSessionKey(String sessionId) {
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return null;
        }
        return api.getSessionKey(sessionId);
    }

    @Nullable
    public static String getCurrentUserId() {
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return null;
        }
        return api.getCurrentUserId();
    }

    public static void clearAllSessions() {
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return;
        }
        api.clearAllSessions();
    }

    public static int getUnreadCountFor(String sessionId) {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return 0;
        }
        return api.getUnreadCount(sessionId);
    }

    public static void notifySessionRemoved(@NonNull String sessionId) {
        IPBXMessageEventSinkUI.getInstance().notifySessionRemoved(sessionId);
    }

    @Nullable
    public static String getSessionTitle(String sessionId) {
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return null;
        }
        return api.getSessionTitle(sessionId);
    }

    @Nullable
    public static String getSessionIdWithMembers(String id, List<String> members) {
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return null;
        }
        return api.getSessionIdWithMembers(id, members);
    }

    @Nullable
    public static IPBXMessage getMessage(String sessionId, String messageId) {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return null;
        }
        return api.getMessage(sessionId, messageId);
    }

    /**
     * Forwards the event only for ids in the current session list, so changes in unknown or
     * deleted sessions are dropped without notice.
     */
    public static void notifyMessageChanged(@NonNull String sessionId, @NonNull String messageId) {
        if (isSessionListed(sessionId)) {
            IPBXMessageEventSinkUI.getInstance().notifyMessageChanged(sessionId, messageId);
        }
    }

    /**
     * Linear scan for a session whose participants match the given numbers. Sizes must be equal
     * and each participant's phone number must appear among the formatted targets. Containment is
     * checked only from participant to target: targets [A, B] match participants [B, A] and also
     * [A, A], but not [A] or [A, B, C].
     */
    @Nullable
    public static String findSessionByContacts(@Nullable List<String> list) {
        if (CollectionsUtil.isEmpty(list)) {
            return null;
        }

        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return null;
        }

        List<String> sessionIds = api.getSessionIds();
        if (CollectionsUtil.isEmpty(sessionIds)) {
            return null;
        }

        List<String> targetKeys = new ArrayList<>();
        for (String number : list) {
            // Targets are normalised with formatPhoneNumber, but participant numbers are compared
            // as stored, so a match needs the stored number already in that formatted form.
            targetKeys.add(SipHelper.SipNameFormatter.instance.formatPhoneNumber(number));
        }

        for (String sessionId : sessionIds) {
            PbxSessionItem builder = PbxSessionItem.fromSessionId(sessionId);
            if (builder == null) {
                continue;
            }

            PTAppProtos.PBXMessageContact owner = builder.getOwnerContact();
            List<PTAppProtos.PBXMessageContact> participants = builder.getParticipants();
            // Sessions without an owner contact or with no participants are never matched.
            if (owner != null && !CollectionsUtil.isEmpty(participants)) {
                if (targetKeys.size() != participants.size()) {
                    continue;
                }

                boolean allFound = true;
                for (PTAppProtos.PBXMessageContact participant : participants) {
                    if (!targetKeys.contains(participant.getPhoneNumber())) {
                        allFound = false;
                        break;
                    }
                }

                if (allFound) {
                    return sessionId;
                }
            }
        }

        return null;
    }

    /**
     * Listeners added here receive the same sink events as eventSink until passed to
     * removeEventSink.
     */
    public static void addEventSink(IPBXMessageEventSinkUI.Listener listener) {
        IPBXMessageEventSinkUI.getInstance().addListener(listener);
    }

    @Nullable
    public static String findSessionIdByNumbers(@Nullable List<String> list) {
        if (CollectionsUtil.isEmpty(list)) {
            return null;
        }

        IPBXMessageDataAPI messageApi = getMessageDataApi();
        if (messageApi == null) {
            return null;
        }

        SipCallManager.getInstance();
        // No number list is available here, so the lookup stops at this check.
        List<String> myNumbers = null;
        if (CollectionsUtil.isEmpty(myNumbers)) {
            return null;
        }

        Iterator iterator = myNumbers.iterator();
        while (iterator.hasNext()) {
            IPBXMessageSession session = messageApi.getSessionWithMembers((String) iterator.next(), list);
            if (session != null) {
                return session.getId();
            }
        }

        return null;
    }

    @Nullable
    public static String getSessionIdForMembers(String id, List<String> members) {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return null;
        }
        return api.getSessionIdForMembers(id, members);
    }

    /**
     * Fetches the whole id list on each call and checks containment; a missing API gives false.
     */
    public static boolean isSessionListed(@NonNull String target) {
        List<String> sessionIds = getSessionIds();
        return sessionIds != null && sessionIds.contains(target);
    }

    @Nullable
    public static IPBXMessage getMessageAt(String sessionId, int index) {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return null;
        }
        return api.getMessageAt(sessionId, index);
    }

    @Nullable
    public static IPBXMessageSession getSessionAt(int index) {
        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return null;
        }
        return api.getSessionAt(index);
    }

    /**
     * Unlike getSessionIdForMembers, returns null without asking the API when MonitorUtil finds
     * the id empty or the member list is empty.
     */
    @Nullable
    public static IPBXMessageSession getSessionWithMembers(@Nullable String id, @Nullable List<String> members) {
        if (MonitorUtil.isEmptyOrNull(id) || CollectionsUtil.isEmpty(members)) {
            return null;
        }

        IPBXMessageDataAPI api = getMessageDataApi();
        if (api == null) {
            return null;
        }
        return api.getSessionWithMembers(id, members);
    }

    @Nullable
    public static String getChatIdForContacts(List<String> list) {
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return null;
        }
        return api.querySession(list);
    }

    /**
     * A listed session id goes in the session position with an empty first argument; any other
     * target goes first with an empty session, leaving the API to resolve it.
     */
    @Nullable
    public static String sendMessage(@NonNull String target, @NonNull String body, List<String> numbers, @Nullable String extra, @Nullable List<String> extras) {
        if (getMessageApi() == null) {
            return null;
        }
        if (isSessionListed(target)) {
            return getMessageApi().sendMessage("", target, body, numbers, extra, extras);
        }
        return getMessageApi().sendMessage(target, "", body, numbers, extra, extras);
    }

    /**
     * Same routing rule as sendMessage, but through the text-only send call.
     */
    @Nullable
    public static String sendSimpleMessage(@NonNull String target, @NonNull String body) {
        if (getMessageApi() == null) {
            return null;
        }
        if (isSessionListed(target)) {
            return getMessageApi().sendTextMessage("", target, body);
        }
        return getMessageApi().sendTextMessage(target, "", body);
    }

    /**
     * No session-list check: number and sessionId are forwarded exactly as given.
     */
    @Nullable
    public static String sendMessageToSession(@NonNull String number, @Nullable String sessionId, @NonNull String body, List<String> numbers, @Nullable String extra, @Nullable List<String> extras) {
        if (getMessageApi() == null) {
            return null;
        }
        return getMessageApi().sendMessage(number, sessionId, body, numbers, extra, extras);
    }

    /**
     * Null or empty names are rejected before the API is consulted; flag is passed through
     * unchanged.
     */
    @Nullable
    public static String getSessionIdByName(@Nullable String name, boolean flag) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        IPBXMessageAPI api = getMessageApi();
        if (api == null) {
            return null;
        }
        return api.getSessionIdByName(name, flag);
    }

    /**
     * Same session-list gate as notifyMessageChanged, applied to added messages.
     */
    public static void notifyMessageAdded(@NonNull String sessionId, @NonNull String messageId) {
        if (isSessionListed(sessionId)) {
            IPBXMessageEventSinkUI.getInstance().notifyMessageAdded(sessionId, messageId);
        }
    }
}
