/*
 * Builds the About settings screen. onCreate binds the layout, registers with EventBus and then
 * calls initUI, which wires each row to a web page, an SDK launch, the user-type screen or a
 * dialog. Several rows ignore repeat taps by keeping a timestamp captured in their click lambda.
 * Seven taps on the version label within three seconds reveal the app-id row through the mHits
 * window. The lateinit updateDialog is created in initUI, and onMessageEvent later enables its OK
 * button.
 */
package com.quanorio.csa.ui.setting

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import cn.valtavo.interfaces.page.PageEventCenter
import app.common.core.data.track.EventTracker
import app.common.base.util.language.LanguageHelper
import app.main.common.data.local.UserAccount
import app.databinding2.ActivityAboutBinding
import com.app.core.event.ConfigResponse
import com.app.core.event.MessageEvent
import app.common.core.im.ImManager
import app.log.Logger
import app.main.common.util.StatusBarUtil
import app.main.common.util.ToastUtils2
import com.app.core.widget.UpdateDialog
import app.main.common.ui.dialog.DialogThemeHelper
import com.jd.push.common.eventbus.EventBus
import com.jd.push.common.eventbus.Subscribe
import com.jd.push.common.eventbus.ThreadMode
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.base.BaseApp
import com.quanorio.csa.bean.live.LiveBean
import com.quanorio.csa.data.netwrok.BaseUrls
import com.quanorio.csa.ui.dev.DeveloperOptionsActivity
import com.quanorio.csa.ui.login.SelectUserTypeActivity
import com.quanorio.csa.ui.web.WebActivity
import com.quanorio.mt.sdk.QuanoRioMtLiveSdk
import com.maple.msdialog.AlertDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import lib.json.util.JsonUtil

class AboutActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutBinding
    val COUNTS = 7 // 点击次数
    val DURATION = (3 * 1000).toLong() // 规定有效时间
    /**
     * Holds the uptime of the last COUNTS version taps, oldest at index 0, and starts all zero. On
     * the first tap mHits[0] is still 0, so the difference is the full uptime, which is normally
     * far above DURATION.
     */
    var mHits = LongArray(COUNTS)

    private lateinit var updateDialog: UpdateDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about)
        StatusBarUtil.setStatusBarTint(mActivity, binding.topBar.root)
        EventBus.getDefault().register(this)

        initUI()
    }

    /**
     * Unregistering pairs with the register call in onCreate; otherwise events would keep reaching
     * a destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun initUI() {
        updateDialog = UpdateDialog(this)
        binding.topBar.tvTitle.text = getString(R.string.about)
        binding.topBar.ivBack.setOnClickListener { clickBackBtn() }
        binding.tvVersion.text = getVersionText()
        binding.tvVersion.setOnClickListener {
            onVersionClicked()
        }

        // Declared inside initUI but captured by the lambda, so it persists across clicks.
        // Example: a tap at 10,000 ms is accepted and one at 11,000 is ignored (1,000 ≤ 1,500).
        // The ignored tap does not update the stamp, so a tap at 11,600 is accepted (1,600 >
        // 1,500).
        var lastClickTime = 0L
        binding.ivCheckVersion.setOnClickListener { // 获取检查更新
            if (System.currentTimeMillis() - lastClickTime > 1500) {
                lastClickTime = System.currentTimeMillis()
                // Passes the shared updateDialog, whose OK button onMessageEvent enables when a
                // code-0 event arrives.
                ConfigResponse.checkUpdate(updateDialog, "1.0")
            }
        }

        //监听服务协议
        var lastClickAgreement = 0L
        // Uses its own timestamp, so a recent tap on another row does not block this one.
        binding.rlServiceProtocol.setOnClickListener {
            if (System.currentTimeMillis() - lastClickAgreement > 1500) {
                lastClickAgreement = System.currentTimeMillis()
                EventTracker.getInstance().onEvent("app_user_user_aboutme_agrement")
                startActivity(
                    WebActivity.getWebIntent(
                        mActivity,
                        BaseUrls.getServiceProtocolUrl()
                    )
                )
            }
        }

        //监听隐私政策
        var lastClickProtocol = 0L
        binding.rlPrivacy.setOnClickListener {
            if (System.currentTimeMillis() - lastClickProtocol > 1500) {
                lastClickProtocol = System.currentTimeMillis()
                EventTracker.getInstance().onEvent("app_user_user_aboutme_agrement")
                startActivity(
                    WebActivity.getWebIntent(
                        mActivity,
                        BaseUrls.getPrivacyUrl()
                    )
                )
            }
        }

        binding.tvAppId.text = ToastUtils2.getAppId(BaseApp.instance)
        binding.llDevOptions.setOnClickListener { startActivity(Intent(mActivity, DeveloperOptionsActivity::class.java)) }
        binding.llDemo.setOnClickListener {
            //加载本地的Demo
            startActivity(WebActivity.getWebIntent(mActivity, "file:///android_asset/demo.html"))
        }
        binding.llTerms.setOnClickListener {
            startActivity(WebActivity.getWebIntent(mActivity, BaseUrls.getTermsUrl()))
        }
        // Only a stored user with non-null data opens the meeting page, and the IM manager is
        // initialised first; without such a user the tap does nothing.
        binding.llMeeting.setOnClickListener {
            val user = UserAccount().getUser()
            if (user?.data != null) {
                ImManager.instance.init()
                val userId = user.data?.imUserId
                val showName = user.showName
                PageEventCenter.getNetInstance().startMeetingHomePage(mActivity, userId, showName, "zh")
            }
        }

        // Logged-in users launch the live SDK with a JSON string of token, user data and current
        // language. Other users go to user-type selection, as with help and feedback below.
        binding.llLive.setOnClickListener {
            if (UserAccount().isLoggedIn()) {
                val value = JsonUtil.toJson(
                        LiveBean(UserAccount().getToken(), UserAccount().getUser()?.data, LanguageHelper().currentLanguage())
                )
                Logger.log("alex  launching live activity")
                QuanoRioMtLiveSdk.launchLiveActivity(value)
            } else {
                SelectUserTypeActivity.start(mActivity)
            }
        }

        binding.llHelp.setOnClickListener {
            if (UserAccount().isLoggedIn()) {
                startActivity(
                    WebActivity.getWebIntent(
                        mActivity,
                        BaseUrls.getHelpUrl()
                    )
                )
            } else {
                SelectUserTypeActivity.start(mActivity)
            }
        }

        binding.llFeedback.setOnClickListener {
            if (UserAccount().isLoggedIn()) {
                startActivity(
                    WebActivity.getWebIntent(
                        mActivity,
                        BaseUrls.getFeedbackUrl()
                    )
                )
            } else {
                SelectUserTypeActivity.start(mActivity)
            }
        }

        binding.llCallService.setOnClickListener {
            requestCallPermission()
        }
    }

    /**
     * The call Intent is built and started only inside the lambda passed with the call_now string,
     * not when the dialog is shown. ACTION_CALL needs the CALL_PHONE permission that
     * requestCallPermission requests.
     */
    private fun callCustomerService() {
        AlertDialog(this, DialogThemeHelper.createConfig(this))
            .a(getString(R.string.call_service) as CharSequence)
            .b(getString(R.string.call_customer_service))
            .a(getString(R.string.cancel))
            .b(getString(R.string.call_now)) {
                val intent = Intent(Intent.ACTION_CALL)
                val data: Uri = Uri.parse("tel:" + getString(R.string.call_phone_number))
                intent.data = data
                startActivity(intent)
            }.show()
    }

    /**
     * The result comes from a resource string plus fixed literals, giving "<app_version_v>
     * v1.0.1(Build1125)".
     */
    private fun getVersionText(): String {
        val sb = StringBuilder()
        sb.append(getString(R.string.app_version_v))
        sb.append(" v1.0.1")
        sb.append("(Build")
        sb.append("1125")
        sb.append(")")
        return sb.toString()
    }

    @SuppressLint("CheckResult")
    private fun requestCallPermission() {
        // If CALL_PHONE is granted the dialog opens; if not, a toast is shown. The subscription is
        // not kept, hence the CheckResult suppression.
        val rxPermission = RxPermissions(this)
        rxPermission.request(Manifest.permission.CALL_PHONE)
            .subscribe { aBoolean: Boolean ->
                if (aBoolean) {
                    callCustomerService()
                } else {
                    ToastUtils2.showToast(this, R.string.permission_fail_tip)
                }
            }
    }

    private fun onVersionClicked() {
        // Shifts the window left and drops the oldest tap, so the newest can take the last slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间不超过DURATION，即连续COUNTS次点击
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // Example: seven taps from uptime 100,000 to 102,500 give 2,500 ≤ 3,000, so the row
        // appears. Once shown, it is never hidden here.
        if (mHits[mHits.size - 1] - mHits[0] <= DURATION) {
            binding.llAppIdRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Delivered on the main thread because it changes views. Only code 0 colours and enables the
     * button; all other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.code == 0) {
            val okBtn: Button = updateDialog.okButton
            okBtn.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryBlue))
            okBtn.isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once in initUI, so the label shows the current
        // environment after returning from any screen opened here.
        binding.tvDevMode.text = BaseUrls.currentEnv().item.showName
    }
}
