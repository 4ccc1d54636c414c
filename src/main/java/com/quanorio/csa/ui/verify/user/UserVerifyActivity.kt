/*
 * Shows the stored user's verification state and, when the button is tapped, asks the server for a
 * verify token. A token that decodes successfully becomes the person to verify; it is handed to
 * UserVerifyReadyActivity and this screen closes. Otherwise the server message, or a generic
 * failure text, is toasted and the user can tap again.
 */
package com.quanorio.csa.ui.verify.user

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.core.data.net.ApiCallback
import app.common.core.data.net.ApiClient
import app.databinding2.ActivityUserVerifiedBinding
import app.main.common.data.local.UserAccount
import app.main.common.util.ToastUtils2
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.bean.verify.DecodeAuthToken
import com.quanorio.csa.bean.verify.JDJRUserBean

/**
 * The logged-in user's real-name verification: its state, and the way to verify by face.
 */
class UserVerifyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUserVerifiedBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_verified)
        binding.topBar.tvTitle.setText(R.string.user_verify)
        binding.topBar.ivBack.setOnClickListener { clickBackBtn() }
        // With no stored user or no user data, the status falls back to the "none" text.
        binding.tvAuthStatus.text = getString(R.string.user_verify_status,
                UserAccount().getUser()?.data?.getShowAuthStatus(this) ?: getString(R.string.user_auth_none))
        binding.btnVerify.setOnClickListener {
            ApiClient().service.getVerifyToken().enqueue(object : ApiCallback<DecodeAuthToken>() {
                override fun onSuccess(data: DecodeAuthToken) {
                    // The !! on data below assumes that a decoded response carries its data; a
                    // null there throws.
                    if (data.isDecodeSuccess()) {
                        // The new bean is built with isPC false, which later selects the phone
                        // wording on the success screen.
                        startActivity(UserVerifyReadyActivity.createIntent(mActivity, JDJRUserBean(null, isPC = false).decoded(data.data!!)))
                        // Finishing keeps this screen out of the back stack behind the rest of the
                        // flow.
                        finish()
                    } else {
                        ToastUtils2.showToast(mActivity, data.msg ?: getString(R.string.user_verify_failed))
                    }
                }

                override fun onFailure(msg: String?) {
                    ToastUtils2.showToast(mActivity, msg ?: "")
                }
            })
        }
    }
}
