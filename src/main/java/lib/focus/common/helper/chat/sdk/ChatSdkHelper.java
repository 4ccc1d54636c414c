package lib.focus.common.helper.chat.sdk;

import android.content.Context;

import com.mimezo.schat.sdk.FocusChat;

/**
 * Starts the chat SDK; safe to call on every page start.
 */
public final class ChatSdkHelper {
    private ChatSdkHelper() {
    }

    public static void init(Context context) {
        FocusChat.getInstance().init(context);
    }
}
