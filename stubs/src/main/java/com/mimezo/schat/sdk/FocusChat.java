// Stand-in for the chat SDK (a Flutter engine talking to the IM server in the original): the
// signed-in IM user, the login state, the SDK's services and UI providers. Its sessions are the
// messenger engine's (PTApp stand-in), signed in as that user; one SDK per application process.
package com.mimezo.schat.sdk;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.PTApp;
import com.jd.jdfocus.User;
import com.mimezo.schat.R;
import com.mimezo.schat.sdk.chat.ChatService;
import com.mimezo.schat.sdk.setting.SettingService;
import com.mimezo.schat.sdk.statistics.StatisticService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.chat.ui.model.LoginState;
import lib.chat.ui.model.provider.DeleteDialogStyle;
import lib.chat.ui.model.provider.EmptyStateProvider;

public final class FocusChat {
    private static FocusChat instance;

    private final Application owner;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private final ChatService chatService = new ChatService(this);
    private final StatisticService statisticService = new StatisticService();
    private final SettingService settingService = new SettingService();
    private final UIComponentProviderFactory providerFactory = new UIComponentProviderFactory();
    private Context context;
    private User user;
    private LoginState loginState = LoginState.LOGGED_OUT;

    private FocusChat(Application owner) {
        this.owner = owner;
        this.context = owner;
    }

    public static synchronized FocusChat getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.owner != app) {
            instance = new FocusChat(app);
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Signs the IM user in; the answer comes on the main thread. Without ids the login fails. */
    public void login(String userId, String teamId) {
        if (userId == null || userId.isEmpty() || teamId == null || teamId.isEmpty()) {
            user = null;
            setLoginState(new LoginState.Failed(context.getString(R.string.chat_login_no_account)));
            return;
        }
        setLoginState(LoginState.LOGGING_IN);
        handler.post(() -> {
            user = new User(userId, teamId);
            PTApp.getInstance().loginMessenger(userId + "@" + teamId);
            setLoginState(LoginState.LOGGED_IN);
        });
    }

    public void logout() {
        user = null;
        setLoginState(LoginState.LOGGED_OUT);
    }

    public User getUser() {
        return user;
    }

    public LoginState getLoginState() {
        return loginState;
    }

    private void setLoginState(LoginState state) {
        loginState = state;
        notifyChanged();
    }

    /** The listener runs after every change of the login state or the sessions. */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        if (service == ChatService.class) {
            return (T) chatService;
        }
        if (service == StatisticService.class) {
            return (T) statisticService;
        }
        if (service == SettingService.class) {
            return (T) settingService;
        }
        return null;
    }

    public UIComponentProviderFactory getUIComponentProviderFactory() {
        return providerFactory;
    }

    /** The SDK's default empty list view and delete dialog text. */
    public static final class UIComponentProviderFactory {
        public EmptyStateProvider getEmptyStateProvider() {
            return new EmptyStateProvider() {
                @Override
                public View createView(ViewGroup parent) {
                    TextView view = new TextView(parent.getContext());
                    view.setGravity(Gravity.CENTER);
                    view.setText(R.string.chat_list_empty);
                    return view;
                }

                @Override
                public int getIconResId() {
                    return R.drawable.chat_list_empty_icon;
                }
            };
        }

        public DeleteDialogStyle getDeleteDialogStyle() {
            return () -> ActivityThread.currentApplication().getString(R.string.chat_session_delete_style_message);
        }
    }
}
