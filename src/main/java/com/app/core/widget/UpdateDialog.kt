/*
 * Builds a plain vertical layout in code, holding a message line above an OK button, and resets
 * that button each time the dialog is shown.
 */
package com.app.core.widget

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.quanorio.csa.R

/**
 * The app-update dialog: a message and an OK button, which stays off until the check has ended.
 */
class UpdateDialog(activity: Activity) : Dialog(activity) {
    private val message = TextView(activity)
    val okButton = Button(activity)

    init {
        setTitle(R.string.about_check_update)
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        // 16 dp turned to pixels: at density 2.0 this gives 32 px, truncated by toInt.
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        content.setPadding(pad, pad, pad, pad)
        content.addView(message)
        okButton.id = android.R.id.button1
        content.addView(okButton)
        setContentView(content)
    }

    fun setMessage(text: CharSequence) {
        message.text = text
    }

    /**
     * Each show puts the button back to a disabled OK that only dismisses, so a handler set during
     * an earlier check does not carry over.
     */
    override fun show() {
        okButton.setText(R.string.ok)
        okButton.isEnabled = false
        okButton.setOnClickListener { dismiss() }
        super.show()
    }
}
