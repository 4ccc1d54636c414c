package com.quanorio.csa.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity

/**
 * The launcher: the app's home. [createIntent] brings it to the front with an action
 * ("action_to_home", "action_user_login"); [createIntentWithUrl] also names the page to return to.
 */
class MainActivity : BaseActivity() {

    private var forumUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        forumUrl = intent?.getStringExtra(EXTRA_URL) ?: forumUrl
    }

    fun getForumUrl(): String = forumUrl

    companion object {
        const val EXTRA_ACTION = "action"
        const val EXTRA_URL = "url"

        fun createIntent(context: Context, action: String): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_ACTION, action)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        fun createIntentWithUrl(context: Context, action: String, url: String): Intent {
            return createIntent(context, action).putExtra(EXTRA_URL, url)
        }
    }
}
