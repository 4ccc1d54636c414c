/*
 * Developer screen that lists the base URLs for the current environment and lets the user switch
 * between IP, stage and release modes. initUI fills the list from buildItems and shows the current
 * mode. Picking a sheet entry in showModeSheet either applies it at once and restarts the app, or,
 * when a user is logged in, goes through showLogoutRestartDialog, which also releases IM, logs out
 * and clears cookies. applyEnvironment is the one place that pushes a chosen mode into BaseUrls,
 * and both paths call it before the delayed restart.
 */
package com.quanorio.csa.ui.dev

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.webkit.CookieManager
import androidx.databinding.DataBindingUtil
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.data.netwrok.BaseUrls
import com.quanorio.csa.ui.adapter.KeyValueBean
import com.quanorio.csa.ui.adapter.NoDataBean
import com.quanorio.csa.ui.adapter.TitleBean
import com.mimezo.schat.sdk.FocusChat
import com.mimezo.schat.sdk.setting.SettingService
import com.maple.msdialog.ActionSheetDialog
import com.maple.msdialog.AlertDialog
import com.maple.msdialog.SheetItem
import app.main.common.data.local.UserAccount
import app.common.core.data.net.ApiClient
import app.databinding2.ActivityDeveloperOptionsBinding
import app.common.core.im.ImManager
import common.app.core.ui.list.DeveloperAdapter
import common.app.core.ui.list.SipNotifier
import app.main.common.util.StatusBarUtil
import app.main.common.util.ToastUtils2
import app.main.common.ui.dialog.DialogThemeHelper
import common.widgets.base.SItemDecoration
import common.widgets.base.SItemListener
import common.widgets.base.util.DensityUtils

/**
 * 开发人员选项
 */
class DeveloperOptionsActivity : BaseActivity() {
    lateinit var binding: ActivityDeveloperOptionsBinding;
    /**
     * Built on first access, which happens in initUI after the content view has been set.
     */
    private val adapter by lazy {
        DeveloperAdapter(mActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_developer_options)
        // Lets LiveData used in the layout's binding expressions update against this activity's
        // lifecycle.
        binding.lifecycleOwner = this;
        StatusBarUtil.fitTopBar(mActivity, binding.topBar.root);
        initUI();
    }

    private fun initUI() {
        binding.topBar.tvTitle.text = "开发人员选项卡";
        binding.topBar.backBtn.setOnClickListener { clickBackBtn() }
        binding.modeButton.setOnClickListener {
            showModeSheet()
        }

        binding.rvData.adapter = adapter;
        binding.rvData.addItemDecoration(SItemDecoration(DensityUtils.dp2px(mActivity, 10f)));
        // Shows the mode stored in BaseUrls at start-up; applyEnvironment rewrites this label
        // after a switch.
        binding.tvMode.text = BaseUrls.getCurrentMode().item.getShowName()
        adapter.setItems(buildItems())
    }

    /**
     * Reads BaseUrls on every call, so calling it again after BaseUrls.apply makes the list show
     * the new environment; only the first section depends on the mode, and the later entries are
     * the same each time.
     */
    private fun buildItems(): ArrayList<SipNotifier> {
        return arrayListOf(
            TitleBean("Base URL"),
            KeyValueBean("HOST", BaseUrls.getHost()),
            KeyValueBean("登陆URL", BaseUrls.getLoginUrl()),
            KeyValueBean("注册URL", BaseUrls.getRegisterUrl()),
            KeyValueBean("忘记密码", BaseUrls.getForgetPasswordUrl()),
            KeyValueBean("个人资料页", BaseUrls.getPersonalProfileUrl()),
            KeyValueBean("展商名录", BaseUrls.getExhibitorListUrl()),
            KeyValueBean("智能客服", BaseUrls.getSmartServiceUrl()),
            KeyValueBean("论坛直播", BaseUrls.getForumLiveUrl()),
            KeyValueBean("2d展厅", BaseUrls.getExpo2dUrl()),
            KeyValueBean("服务协议", BaseUrls.getServiceAgreementUrl()),
            TitleBean("固定URL"),
            KeyValueBean("官方网站", "https://www.official-site.example/"),
            TitleBean("其他URL"),
            NoDataBean(getString(R.string.sorry_no_data)),
            TitleBean(""),
        )
    }

    /**
     * 选择切换模式，重启生效，、
     *
     */
    private fun showModeSheet() {
        // Shared by all three sheet entries; item is the chosen mode entry and position is not
        // used.
        val listener = SItemListener { item, position ->
            if (UserAccount().isLoggedIn()) {
                showLogoutRestartDialog(item)
            } else {
                applyEnvironment(item)
                // Handler() binds to the current thread's looper, here the main thread; the
                // restart is queued to run 200 ms after applyEnvironment has already returned.
                Handler().postDelayed({
                    ToastUtils2.restartApp(mActivity, true)
                }, 200)
            }

        }
        // Offers exactly three modes, each shown in its own color and wired to the same listener.
        ActionSheetDialog(this)
            .apply {
                setTitle("切换app环境,会改变网络请求API的Base URL，切换成功后，请退出账号 重新登陆。")
                a(BaseUrls.OptMode.IP_MODE.getItem().apply {
                    setShowColor(Color.BLUE)
                    itemClickListener = listener
                })
                a(BaseUrls.OptMode.STAGE_MODE.getItem().apply {
                    setShowColor(Color.GREEN)
                    itemClickListener = listener
                })
                a(BaseUrls.OptMode.RELEASE_MODE.getItem().apply {
                    setShowColor(Color.RED)
                    itemClickListener = listener
                })
            }
            .show()

    }

    private fun showLogoutRestartDialog(item: SheetItem) {
        AlertDialog(this, DialogThemeHelper.getTheme(mActivity))
            .apply {
                // Back presses and taps outside the dialog do not dismiss it.
                setCancelable(false)
                setTitle("退出账号并重启App？")
                b("网络环境切换后，im接口需要重启才可以生效")
                // The block applies the mode first, then releases IM, logs out and clears cookies,
                // and only then schedules the same delayed restart as the logged-out path.
                b("确定") {
                    applyEnvironment(item)
                    ImManager.release()
                    UserAccount().logout()
                    // Clears WebView cookies so pages opened after the restart do not carry the
                    // old session.
                    CookieManager.getInstance().removeAllCookies { }
                    CookieManager.getInstance().flush()
                    Handler().postDelayed({
                        ToastUtils2.restartApp(mActivity, true)
                    }, 200)
                }
            }.show()
    }

    /**
     * Keeps every user of the environment in step: the mode label, BaseUrls, the rebuilt list, the
     * API client's base URL and the chat SDK's online flag. BaseUrls.apply must run before the
     * later lines, since they all read the new values back from BaseUrls.
     */
    private fun applyEnvironment(item: SheetItem) {
        binding.tvMode.text = item.getShowName()
        BaseUrls.apply(item)
        adapter.setItems(buildItems())
        ApiClient().setBaseUrl(BaseUrls.getHost())
        val settingService =
            FocusChat.getInstance().getService(SettingService::class.java)
        settingService.setIsEnvOnline(BaseUrls.isEnvOnline())

    }


}
