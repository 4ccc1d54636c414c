/*
 * Shows the account name passed in the intent and fetches the QR code image from the server once,
 * in onCreate. Callers build the intent with newIntent so that the extra key matches. The
 * asynchronous callback either puts the bitmap into the image view or toasts the server's message
 * or the failure text.
 */
package com.quanorio.csa.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.core.data.net.ApiCallback
import app.common.core.data.net.ApiClient
import app.databinding2.ActivityMyQrCodeBinding
import app.main.common.util.ToastUtils2
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.bean.user.QrCodeBean

/**
 * The logged-in user's QR code (their business card, for others to scan), as the server makes it.
 */
class MyQRCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMyQrCodeBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_qr_code)
        binding.topBar.tvTitle.setText(R.string.my_qr_code)
        binding.topBar.ivBack.setOnClickListener { clickBackBtn() }
        // This is null when the activity was started without newIntent, and the account text then
        // stays empty.
        binding.tvAccount.text = intent.getStringExtra(EXTRA_ACCOUNT)
        ApiClient().service.getQrCode().enqueue(object : ApiCallback<QrCodeBean>() {
            override fun onSuccess(data: QrCodeBean) {
                val code = data.data
                // A response counts only when the server reports success and also carries a body;
                // if either is missing, the code falls through to a toast.
                if (data.isSuccess() && code != null) {
                    binding.ivQrCode.setImageBitmap(code.getQrCodeBitmap())
                } else {
                    // An empty string stands in when the server gives no message, so no null is
                    // passed to the toast.
                    ToastUtils2.showToast(mActivity, data.msg ?: "")
                }
            }

            override fun onFailure(msg: String?) {
                ToastUtils2.showToast(mActivity, msg ?: "")
            }
        })
    }

    companion object {
        private const val EXTRA_ACCOUNT = "account"

        /**
         * This is the only place the account extra is set, so keep its key in step with the read
         * in onCreate.
         */
        fun newIntent(context: Context, account: String): Intent =
                Intent(context, MyQRCodeActivity::class.java).putExtra(EXTRA_ACCOUNT, account)
    }
}
