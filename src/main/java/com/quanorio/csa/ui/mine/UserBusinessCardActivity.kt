/*
 * Fetches and shows another user's business card. The UserCard passed through newIntent supplies
 * the account and user names for the request. On a successful response with data, the four card
 * fields are filled from the user's display getters. Otherwise the server or network message is
 * toasted and the fields stay as the layout has them.
 */
package com.quanorio.csa.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.common.core.data.net.ApiCallback
import app.common.core.data.net.ApiClient
import app.databinding2.ActivityBusinessCardBinding
import app.main.common.util.ToastUtils2
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.bean.user.AccountUserBean
import com.quanorio.csa.bean.user.UserCard

/**
 * The business card of the user a [UserCard] names, as the server has it.
 */
class UserBusinessCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityBusinessCardBinding = DataBindingUtil.setContentView(this, R.layout.activity_business_card)
        binding.topBar.tvTitle.setText(R.string.business_card)
        binding.topBar.ivBack.setOnClickListener { clickBackBtn() }
        // This is a hard cast, so starting this screen without the card extra throws here; callers
        // must go through newIntent.
        val card = intent.getSerializableExtra(EXTRA_CARD) as UserCard
        ApiClient().service.getBusinessCard(card.accountName, card.userName).enqueue(object : ApiCallback<AccountUserBean>() {
            override fun onSuccess(data: AccountUserBean) {
                val user = data.data
                // The early return leaves every field untouched unless the response reports
                // success and also carries a user.
                if (!data.isSuccess() || user == null) {
                    ToastUtils2.showToast(mActivity, data.msg ?: "")
                    return
                }
                binding.tvCardName.text = user.getShowUserName()
                binding.tvCardCompany.text = user.getShowCompanyName()
                // Unlike the other getters, the job title needs a context, so mActivity is passed.
                binding.tvCardJob.text = user.getShowJobTitle(mActivity)
                binding.tvCardInfo.text = user.getShowCompanyInfo()
            }

            override fun onFailure(msg: String?) {
                ToastUtils2.showToast(mActivity, msg ?: "")
            }
        })
    }

    companion object {
        private const val EXTRA_CARD = "card"

        /**
         * UserCard must be Serializable for this putExtra overload, and onCreate reads it back
         * with the same key.
         */
        fun newIntent(context: Context, card: UserCard): Intent =
                Intent(context, UserBusinessCardActivity::class.java).putExtra(EXTRA_CARD, card)
    }
}
