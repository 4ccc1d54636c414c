/*
 * Confirms a passed verification, choosing the PC or phone wording from the is_pc extra. Done
 * opens the main screen with the "action_to_home" action and closes this one. The top bar's back
 * button uses the base class's back handling instead.
 */
package com.quanorio.csa.ui.verify.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding2.ActivityUserVerifiedSuccessBinding
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.ui.MainActivity

/**
 * A passed verification; Done goes back to the home page.
 */
class UserVerifySuccessActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityUserVerifiedSuccessBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_verified_success)
        binding.topBar.tvTitle.setText(R.string.user_verify)
        binding.topBar.ivBack.setOnClickListener { clickBackBtn() }
        // If the screen was started without the extra, the default of false shows the phone text.
        binding.tvSuccessTips.setText(if (intent.getBooleanExtra(EXTRA_IS_PC, false)) R.string.user_verify_success_pc
        else R.string.user_verify_success_phone)
        binding.btnDone.setOnClickListener {
            startActivity(MainActivity.createIntent(this, "action_to_home"))
            finish()
        }
    }

    companion object {
        private const val EXTRA_IS_PC = "is_pc"

        fun createIntent(context: Context, isPC: Boolean): Intent =
                Intent(context, UserVerifySuccessActivity::class.java).putExtra(EXTRA_IS_PC, isPC)
    }
}
