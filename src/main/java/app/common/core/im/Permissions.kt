package app.common.core.im

import com.quanorio.csa.bean.user.UserData

/**
 * Who may use the IM from a web page ([source] names the page): chat needs the server's talk
 * permission and a verified account (person: phone or face, company: company check); video
 * conferences are for companies that may chat.
 */
object Permissions {

    fun canChat(user: UserData, source: String?): Boolean {
        return user.talkPermission == true && user.getShowAuthCode() in listOf("L1", "L2")
    }

    fun canVideoConference(user: UserData, source: String?): Boolean {
        return canChat(user, source) && !user.isPerson()
    }
}
