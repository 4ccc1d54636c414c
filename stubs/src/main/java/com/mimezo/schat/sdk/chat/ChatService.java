// Stand-in for the chat SDK's chat service: the session list (the messenger engine's sessions),
// pin, mute and delete, and opening a chat. The chat page is the app's page that answers
// ACTION_OPEN_CHAT.
package com.mimezo.schat.sdk.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.mimezo.schat.sdk.FocusChat;

import java.util.ArrayList;
import java.util.List;

import lib.chat.ui.model.OpenChatParams;

public final class ChatService {
    public static final String ACTION_OPEN_CHAT = "com.mimezo.schat.action.OPEN_CHAT";
    public static final String EXTRA_SESSION_ID = "session_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE = "source";

    private final FocusChat chat;

    public ChatService(FocusChat chat) {
        this.chat = chat;
    }

    private static ZoomMessenger messenger() {
        return PTApp.getInstance().getZoomMessenger();
    }

    /** Starts the session if it is new and opens the chat page on it. */
    public void openChat(Context context, String sessionId, OpenChatParams params) {
        ZoomChatSession session = messenger().openSession(sessionId, params.getTitle());
        chat.notifyChanged();
        Intent intent = new Intent(ACTION_OPEN_CHAT).setPackage(context.getPackageName())
                .putExtra(EXTRA_SESSION_ID, session.getSessionId())
                .putExtra(EXTRA_TITLE, params.getTitle())
                .putExtra(EXTRA_SOURCE, params.getSource());
        ResolveInfo page = context.getPackageManager().resolveActivity(intent, 0);
        if (page == null) {
            return;
        }
        intent.setClassName(page.activityInfo.packageName, page.activityInfo.name);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public List<ZoomChatSession> getSessions() {
        List<ZoomChatSession> sessions = new ArrayList<>();
        for (int i = 0; i < messenger().getSessionCount(); i++) {
            sessions.add(messenger().getSessionAt(i));
        }
        return sessions;
    }

    public void setTop(String sessionId, boolean top) {
        ZoomChatSession session = messenger().getSessionById(sessionId);
        if (session != null) {
            session.setTop(top);
            chat.notifyChanged();
        }
    }

    public void setMute(String sessionId, boolean mute) {
        ZoomChatSession session = messenger().getSessionById(sessionId);
        if (session != null) {
            session.setMute(mute);
            chat.notifyChanged();
        }
    }

    public void removeSession(String sessionId) {
        if (messenger().deleteSession(sessionId)) {
            chat.notifyChanged();
        }
    }
}
