package app.common.core.im

import android.app.Activity
import app.main.common.data.local.UserAccount
import com.mimezo.schat.sdk.FocusChat
import com.mimezo.schat.sdk.chat.ChatService
import com.quanorio.csa.base.BaseApp
import lib.chat.ui.model.OpenChatParams
import lib.focus.common.helper.chat.sdk.ChatSdkHelper

/**
 * The app's IM entry: starts the chat SDK, signs the logged-in user's IM account in and out, and
 * opens chats.
 */
object ImManager {

    val instance: ImManager
        get() = this

    /** Starts the SDK and, for a logged-in user not yet signed in to IM, signs in. */
    fun init() {
        ChatSdkHelper.init(BaseApp.getInstance())
        if (FocusChat.getInstance().user == null && UserAccount().isLoggedIn) {
            login()
        }
    }

    /** Signs in with the logged-in user's IM user id and team. */
    fun login() {
        ChatSdkHelper.init(BaseApp.getInstance())
        val data = UserAccount().getUser()?.data
        FocusChat.getInstance().login(data?.imUserId, data?.imTeamId)
    }

    /** Opens the chat with the IM user [userId] of team [teamId]; [title] names a new chat. */
    fun openChat(teamId: String, userId: String, title: String?, enableConference: Boolean, activity: Activity, source: String?) {
        init()
        FocusChat.getInstance().getService(ChatService::class.java)
            .openChat(activity, "$userId@$teamId", OpenChatParams(source, title))
    }

    fun release() {
        FocusChat.getInstance().logout()
    }
}
