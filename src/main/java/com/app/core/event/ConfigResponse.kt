package com.app.core.event

import android.content.Intent
import android.net.Uri
import app.common.core.data.net.ApiCallback
import app.common.core.data.net.ApiClient
import com.app.core.widget.UpdateDialog
import com.jd.push.common.eventbus.EventBus
import com.quanorio.csa.R
import com.quanorio.csa.bean.upgrade.UpgradeResp

/**
 * The app-update check: asks the server for the latest release and tells it in the update dialog
 * (OK downloads a newer one in the browser); a [MessageEvent] tells the page that the check ended.
 */
object ConfigResponse {

    fun checkUpdate(dialog: UpdateDialog, version: String) {
        val context = dialog.context
        dialog.setMessage(context.getString(R.string.update_checking))
        dialog.show()
        ApiClient().service.checkUpgrade(version).enqueue(object : ApiCallback<UpgradeResp>() {
            override fun onSuccess(data: UpgradeResp) {
                val upgrade = data.data
                if (upgrade != null && upgrade.shouldUpdate(context)) {
                    dialog.setMessage(context.getString(R.string.update_new_version, upgrade.versionName, upgrade.content))
                    dialog.okButton.setText(R.string.update_now)
                    dialog.okButton.setOnClickListener {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.link)))
                        dialog.dismiss()
                    }
                } else {
                    dialog.setMessage(context.getString(R.string.update_latest))
                }
                EventBus.getDefault().post(MessageEvent(0))
            }

            override fun onFailure(msg: String?) {
                dialog.setMessage(context.getString(R.string.update_failed, msg))
                EventBus.getDefault().post(MessageEvent(0))
            }
        })
    }
}
