/*
 * Holds the chat list's sessions, login state and connection state as LiveData and fills all three
 * from the chat SDK in refresh(). Once the model observes a lifecycle, ON_START registers
 * sdkListener with the SDK and refreshes at once, and ON_STOP unregisters it, so SDK callbacks
 * reach refresh() only between start and stop. setTop, setMute and removeSession pass a session id
 * to the ChatService and leave the LiveData untouched until the next refresh.
 */
package com.mimezo.schat.chatlist;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.mimezo.schat.sdk.FocusChat;
import com.mimezo.schat.sdk.chat.ChatService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.chat.ui.model.LoginState;

/**
 * The chat list's data: the sessions (pinned first, then newest), the login state and the
 * connection state, read from the chat SDK while the list's view is started.
 */
public class ChatListModel extends AndroidViewModel implements LifecycleObserver {
    private final MutableLiveData<List<ChatSession>> sessions = new MutableLiveData<>();
    private final MutableLiveData<LoginState> loginState = new MutableLiveData<>();
    private final MutableLiveData<ConnectionState> connectionState = new MutableLiveData<>();
    /**
     * Kept in a field so onStop removes the very object onStart added; a fresh this::refresh at
     * each call need not be the same object.
     */
    private final Runnable sdkListener = this::refresh;

    public ChatListModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<ChatSession>> getSessions() {
        return sessions;
    }

    public LiveData<LoginState> getLoginState() {
        return loginState;
    }

    public LiveData<ConnectionState> getConnectionState() {
        return connectionState;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        FocusChat.getInstance().addListener(sdkListener);
        refresh();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        FocusChat.getInstance().removeListener(sdkListener);
    }

    /**
     * Connection state is posted before login state. Sessions load only when logged in; otherwise
     * a list already shown is emptied, while a list never set stays null.
     */
    private void refresh() {
        LoginState login = FocusChat.getInstance().getLoginState();
        connectionState.setValue(connectionOf(login));
        loginState.setValue(login);
        if (login == LoginState.LOGGED_IN) {
            sessions.setValue(loadSessions());
        } else if (sessions.getValue() != null) {
            sessions.setValue(new ArrayList<>());
        }
    }

    private ConnectionState connectionOf(LoginState login) {
        ConnectivityManager manager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // Without an active, connected network the state is NoNetwork whatever the login state.
        if (network == null || !network.isConnected()) {
            return ConnectionState.NoNetwork;
        }
        if (login == LoginState.LOGGED_IN) {
            return ConnectionState.Connected;
        }
        if (login == LoginState.LOGGING_IN) {
            return ConnectionState.Connecting;
        }
        // signed out, nothing connects
        return login instanceof LoginState.Failed ? ConnectionState.LoginFailed : null;
    }

    private List<ChatSession> loadSessions() {
        List<ChatSession> list = new ArrayList<>();
        for (ZoomChatSession session : chatService().getSessions()) {
            list.add(new ChatSession(session));
        }
        // Pinned sessions come first, then each group by last message time, newest first:
        // A(pinned, 5), B(9), C(pinned, 7) sort as C, A, B.
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    /**
     * Looks the service up from the SDK on every call rather than keeping it.
     */
    private static ChatService chatService() {
        return FocusChat.getInstance().getService(ChatService.class);
    }

    public void setTop(ChatSession session, boolean top) {
        chatService().setTop(session.getSessionId(), top);
    }

    public void setMute(ChatSession session, boolean mute) {
        chatService().setMute(session.getSessionId(), mute);
    }

    public void removeSession(ChatSession session) {
        chatService().removeSession(session.getSessionId());
    }
}
