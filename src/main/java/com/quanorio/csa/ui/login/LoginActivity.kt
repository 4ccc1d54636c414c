/*
 * Logs a user in by user name, password and, except for personal users, account name, then hands
 * the reply to loginCallback, which MediaLoginActivity shares. The callback keeps the token,
 * fetches the user, signs in to the account services and reopens MainActivity with the login
 * action, passing returnUrl on. The login type comes from the intent and only changes the title
 * and whether the account field shows.
 */
package com.quanorio.csa.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.common.core.account.UserBinding
import app.common.core.data.net.ApiCallback
import app.common.core.data.net.ApiClient
import app.common.core.ui.user.UserInfoRepo
import app.common.core.im.ImManager
import app.databinding2.ActivityLoginBinding
import app.jd.jmm.JmassSDK.MassApiManager
import app.main.common.data.local.UserAccount
import app.main.common.util.ToastUtils2
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.base.BaseApp
import com.quanorio.csa.bean.user.LoginParams
import com.quanorio.csa.bean.user.TokenBean
import com.quanorio.csa.bean.user.User
import com.quanorio.csa.bean.user.UserLoginBean
import com.quanorio.csa.ui.MainActivity

/**
 * Name and password login of a visitor (no account), institution or company user (with account).
 */
class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // A missing type reads as personal; an unknown number gets the personal title but, not
        // being TYPE_PERSONAL, still shows the account field.
        val type = intent.getIntExtra(EXTRA_TYPE, TYPE_PERSONAL)
        binding.topBar.tvTitle.setText(when (type) {
            TYPE_INSTITUTION -> R.string.login_type_institution
            TYPE_COMPANY -> R.string.login_type_company
            else -> R.string.login_type_personal
        })
        binding.topBar.ivBack.setOnClickListener { clickBackBtn() }
        binding.etAccountName.visibility = if (type == TYPE_PERSONAL) View.GONE else View.VISIBLE
        binding.btnLogin.setOnClickListener {
            // Names are trimmed; the password is sent as typed.
            val params = LoginParams(binding.etUserName.text.toString().trim(), binding.etPassword.text.toString(),
                    binding.etAccountName.text.toString().trim())
            ApiClient().service.login(params).enqueue(loginCallback(this, intent.getStringExtra(EXTRA_RETURN_URL)))
        }
    }

    companion object {
        const val TYPE_PERSONAL = 1
        const val TYPE_INSTITUTION = 2
        const val TYPE_COMPANY = 3
        private const val EXTRA_TYPE = "type"
        private const val EXTRA_RETURN_URL = "return_url"

        fun start(context: Context, type: Int, returnUrl: String?) {
            context.startActivity(Intent(context, LoginActivity::class.java)
                    .putExtra(EXTRA_TYPE, type).putExtra(EXTRA_RETURN_URL, returnUrl))
        }

        /**
         * A login's answer: the token is kept and the user fetched, bound to push, signed in to chat and
         * given the security policy, then the home page opens (at
         * returnUrl when given); a refusal shows the server's message.
         */
        fun loginCallback(page: Activity, returnUrl: String?) = object : ApiCallback<UserLoginBean>() {
            override fun onSuccess(data: UserLoginBean) {
                val token = data.data
                // A null token, an empty accessToken or a non-zero code all count as refusal; the
                // server's msg is shown, or the generic failure text when it has none.
                if (!data.isSuccess() || token?.accessToken.isNullOrEmpty()) {
                    ToastUtils2.showToast(page, data.msg ?: page.getString(R.string.get_user_info_failure))
                    return
                }
                // Saved before the user fetch and set back to null below when the fetch brings no
                // user data.
                UserAccount().saveToken(token)
                UserInfoRepo.fetchUser(object : UserInfoRepo.Callback {
                    override fun onResult(user: User?) {
                        if (user?.data == null) {
                            UserAccount().saveToken(null as TokenBean?)
                            ToastUtils2.showToast(page, page.getString(R.string.get_user_info_failure))
                            return
                        }
                        UserBinding.bind(page, user.data.getBindPin())
                        ImManager.login()
                        BaseApp.getInstance().initUserInfo()
                        MassApiManager.a(BaseApp.getInstance()).i()
                        // The literal matches MainActivity.ACTION_USER_LOGIN, and createIntent
                        // adds the launch token that MainActivity checks before posting the user.
                        page.startActivity(if (returnUrl.isNullOrEmpty()) MainActivity.createIntent(page, "action_user_login")
                        else MainActivity.createIntentWithUrl(page, "action_user_login", returnUrl))
                        // The login page finishes after the home page starts, so back from home
                        // does not return to it.
                        page.finish()
                    }
                })
            }

            override fun onFailure(msg: String?) {
                // A null message shows an empty toast.
                ToastUtils2.showToast(page, msg ?: "")
            }
        }
    }
}
