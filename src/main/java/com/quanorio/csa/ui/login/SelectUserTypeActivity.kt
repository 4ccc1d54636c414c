/*
 * Offers four kinds of login and opens the chosen login page with the returnUrl it was started
 * with. Each button goes through login(), which starts that page and then finishes this one.
 */
package com.quanorio.csa.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivitySelectUserTypeBinding
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity

/**
 * Asks which kind of user logs in and opens that login page (which returns to returnUrl).
 */
class SelectUserTypeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySelectUserTypeBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_user_type)
        // Read once, so every button passes the same returnUrl; null when none was given.
        val returnUrl = intent.getStringExtra(EXTRA_RETURN_URL)
        binding.topBar.tvTitle.setText(R.string.select_user_type)
        binding.topBar.ivBack.setOnClickListener { clickBackBtn() }
        binding.btnPersonal.setOnClickListener { login { LoginActivity.start(this, LoginActivity.TYPE_PERSONAL, returnUrl) } }
        binding.btnInstitution.setOnClickListener { login { LoginActivity.start(this, LoginActivity.TYPE_INSTITUTION, returnUrl) } }
        binding.btnCompany.setOnClickListener { login { LoginActivity.start(this, LoginActivity.TYPE_COMPANY, returnUrl) } }
        binding.btnMedia.setOnClickListener { login { MediaLoginActivity.start(this, returnUrl) } }
    }

    /**
     * Finishing after the start means back from the login page skips this chooser.
     */
    private fun login(open: () -> Unit) {
        open()
        finish()
    }

    companion object {
        const val EXTRA_RETURN_URL = "return_url"

        /**
         * JvmOverloads gives Java a start(context) without returnUrl, the form BaseApp.checkLogin
         * calls through Companion; the extra is then null.
         */
        @JvmOverloads
        fun start(context: Context, returnUrl: String? = null) {
            context.startActivity(Intent(context, SelectUserTypeActivity::class.java).putExtra(EXTRA_RETURN_URL, returnUrl))
        }
    }
}
