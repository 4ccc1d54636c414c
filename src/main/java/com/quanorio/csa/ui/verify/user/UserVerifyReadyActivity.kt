/*
 * Starts a verification for the person in the JDJRUserBean passed in. When the bean has no
 * accountId, onCreate disables both buttons and decode asks the server to decode the bean's token.
 * A good answer replaces user and calls show; any failure toasts and closes the screen. show
 * prints the name and the masked ID number and re-enables the buttons. The scan button checks the
 * camera permission, asking for it if needed, before handing user to UserScanFaceActivity; the
 * other button runs the identity engine on the same token.
 */
package com.quanorio.csa.ui.verify.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.common.core.data.net.ApiCallback
import app.common.core.data.net.ApiClient
import app.databinding2.ActivityUserVerifiedReadyBinding
import app.main.common.util.ToastUtils2
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.bean.verify.DecodeAuthToken
import com.quanorio.csa.bean.verify.JDJRUserBean
import com.selroza.risk.identity.verify.IdentityVerityEngine

/**
 * The start of a real-name verification: the person of the token (decoded by the server when only
 * the token is known), then the face scan (with the camera permission) or the identity SDK's check.
 */
class UserVerifyReadyActivity : BaseActivity() {
    private lateinit var binding: ActivityUserVerifiedReadyBinding
    /**
     * This is replaced once by decode, and every later step (scan, identity check, success) reads
     * its current value.
     */
    private lateinit var user: JDJRUserBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_verified_ready)
        binding.topBar.tvTitle.setText(R.string.user_verify)
        binding.topBar.ivBack.setOnClickListener { clickBackBtn() }
        // This is a hard cast, so the screen needs the bean from createIntent and throws without
        // it.
        user = intent.getSerializableExtra(EXTRA_USER) as JDJRUserBean
        binding.btnStartScan.setOnClickListener {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startScan()
            } else {
                // The result arrives in onRequestPermissionsResult, which starts the scan only if
                // the permission is granted; a denial leaves the screen as it is.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
            }
        }
        binding.btnIdentityVerify.setOnClickListener { startIdentityVerify() }
        // A null accountId marks a bean that holds only a token; any other bean is treated as
        // already decoded and shown at once.
        if (user.accountId == null) decode() else show()
    }

    private fun decode() {
        // The buttons stay disabled until show runs, so neither can act on an undecoded bean.
        binding.btnStartScan.isEnabled = false
        binding.btnIdentityVerify.isEnabled = false
        ApiClient().service.decodeAuthToken(user.token).enqueue(object : ApiCallback<DecodeAuthToken>() {
            override fun onSuccess(data: DecodeAuthToken) {
                if (data.isDecodeSuccess()) {
                    // The bean returned by decoded becomes user, and show and both buttons then
                    // use it.
                    user = user.decoded(data.data!!)
                    show()
                } else {
                    failed(data.msg)
                }
            }

            override fun onFailure(msg: String?) {
                failed(msg)
            }
        })
    }

    /**
     * Any decode failure ends the screen, because there is no person to verify.
     */
    private fun failed(msg: String?) {
        ToastUtils2.showToast(this, msg ?: getString(R.string.user_verify_failed))
        finish()
    }

    private fun show() {
        // A null ID number is shown as empty.
        val idCard = user.idCard ?: ""
        binding.tvVerifyName.text = getString(R.string.user_verify_ready_name, user.username)
        // The mask keeps the first three and last four characters and stars the rest. An
        // 18-character number gets 11 stars and an 8-character one gets 1. Numbers of 7 characters
        // or fewer are shown whole, because replaceRange would otherwise get an empty or inverted
        // range.
        binding.tvVerifyIdCard.text = getString(R.string.user_verify_ready_id_card,
                if (idCard.length > 7) idCard.replaceRange(3, idCard.length - 4, "*".repeat(idCard.length - 7)) else idCard)
        binding.btnStartScan.isEnabled = true
        binding.btnIdentityVerify.isEnabled = true
    }

    private fun startScan() {
        startActivity(UserScanFaceActivity.createIntent(this, user))
        // The scan screen takes over the flow, so this one closes.
        finish()
    }

    /** The identity SDK checks the same token; a pass ends like a face scan that passed. */
    private fun startIdentityVerify() {
        val params = Bundle().apply {
            putString("verifyToken", user.token)
            putString("businessId", IDENTITY_BUSINESS_ID)
            putString("appName", getString(R.string.app_name))
            putString("appAuthorityKey", IDENTITY_AUTHORITY_KEY)
        }
        // A callback code of 0 is taken as a pass; any other code only toasts msg and leaves the
        // screen open for another try. The callback's last two values are ignored.
        IdentityVerityEngine.getInstance().startIdentityVerify(this, params) { code, msg, _, _ ->
            if (code == 0) {
                // user.isPC selects the PC or phone wording on the success screen.
                startActivity(UserVerifySuccessActivity.createIntent(this, user.isPC))
                finish()
            } else {
                ToastUtils2.showToast(this, msg)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked because a single permission is requested; an empty
        // result, as from an interrupted request, starts nothing.
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan()
        }
    }

    companion object {
        private const val EXTRA_USER = "user"
        /**
         * This code is matched in onRequestPermissionsResult to tell this request apart from
         * others.
         */
        private const val REQUEST_CAMERA = 0x51
        /** This app's registration with the identity service. */
        private const val IDENTITY_BUSINESS_ID = "csa-visitor"
        private const val IDENTITY_AUTHORITY_KEY = "csa-visitor-key"

        /**
         * The bean must be Serializable to travel as an extra, and onCreate reads it back with the
         * same key.
         */
        fun createIntent(context: Context, user: JDJRUserBean): Intent =
                Intent(context, UserVerifyReadyActivity::class.java).putExtra(EXTRA_USER, user)
    }
}
