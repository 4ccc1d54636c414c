package app.common.core.ui.user

import app.common.core.data.net.ApiCallback
import app.common.core.data.net.ApiClient
import app.common.core.im.ImManager
import app.main.common.data.local.UserAccount
import com.quanorio.csa.bean.user.User

/**
 * The logged-in user: fetched from the app server for the saved token, and ended at logout.
 */
class UserInfoRepo {

    /** Told the user (null when the server gives none) on the main thread. */
    interface Callback {
        fun onResult(user: User?)
    }

    companion object {

        /** Asks the server for the saved token's user and keeps it. */
        fun fetchUser(callback: Callback) {
            ApiClient().service.getUserInfo().enqueue(object : ApiCallback<User>() {
                override fun onSuccess(data: User) {
                    UserAccount().saveUser(data)
                    callback.onResult(data)
                }

                override fun onFailure(msg: String?) {
                    callback.onResult(null)
                }
            })
        }

        /** Ends the session: the IM signs out, the account's token and user are dropped. */
        fun logout() {
            ImManager.release()
            UserAccount().logout()
        }
    }
}
