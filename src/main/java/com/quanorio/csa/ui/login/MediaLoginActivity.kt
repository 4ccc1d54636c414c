/*
 * Logs a media user in by ID card number alone: the trimmed number goes out as a MediaLoginParam,
 * and the reply is handled by LoginActivity.loginCallback, so success, refusal and the return page
 * behave as for the other login types.
 */
package com.quanorio.csa.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.core.data.net.ApiClient
import app.databinding2.ActivityMediaLoginBinding
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.bean.user.MediaLoginParam

/**
 * Login of a media user by ID card number.
 */
class MediaLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMediaLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_media_login)
        binding.topBar.tvTitle.setText(R.string.login_type_media)
        binding.topBar.ivBack.setOnClickListener { clickBackBtn() }
        binding.btnLogin.setOnClickListener {
            ApiClient().service.mediaLogin(MediaLoginParam(binding.etIdNo.text.toString().trim()))
                    .enqueue(LoginActivity.loginCallback(this, intent.getStringExtra(EXTRA_RETURN_URL)))
        }
    }

    companion object {
        /**
         * Same key as SelectUserTypeActivity's extra; start stores a null returnUrl, which
         * loginCallback treats like an empty one.
         */
        private const val EXTRA_RETURN_URL = "return_url"

        fun start(context: Context, returnUrl: String?) {
            context.startActivity(Intent(context, MediaLoginActivity::class.java).putExtra(EXTRA_RETURN_URL, returnUrl))
        }
    }
}
