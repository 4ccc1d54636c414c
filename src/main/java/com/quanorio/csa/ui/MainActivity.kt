/*
 * Hosts the three bottom-tab pages in one container and switches between them by showing and
 * hiding fragments found by tag, so each page is made once and kept. The selected index survives
 * recreation through the saved state. Every intent, at creation or through onNewIntent, goes to
 * handleIntent, which remembers a url extra and acts on the action extra; the login action runs
 * only when the intent carries this process's launchToken, which createIntent always adds.
 */
package com.quanorio.csa.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import java.util.UUID
import app.databinding2.ActivityMainBinding
import app.databinding2.ItemButtomTabViewBinding
import app.main.common.data.local.UserAccount
import com.jd.push.common.eventbus.EventBus
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseActivity
import com.quanorio.csa.ui.exhibit.ExhibitFragment
import com.quanorio.csa.ui.mine.MineFragment
import com.quanorio.csa.ui.web.WebActivity
import com.mimezo.schat.chatlist.ChatListFragment
import app.common.core.im.ImManager
import app.im.directory.DirectoryActivity

/**
 * The launcher: the app's home, one page per bottom tab. [createIntent] brings it to the front with
 * an action ("action_to_home" shows the first tab, "action_user_login" tells the pages a user
 * logged in); [createIntentWithUrl] also names the page to return to, which opens after a login.
 */
class MainActivity : BaseActivity() {

    /** A bottom tab: the id of its tab view, its title and icon, and how its page is made. */
    private class Tab(val id: Int, val title: Int, val icon: Int, val page: () -> Fragment)

    /**
     * The order is the tab order: index i is both the i-th tab view attached to mainTabs and the
     * fragment tag "tab" plus i, which selectTab relies on through getChildAt(i).
     */
    private val tabs = listOf(
        Tab(R.id.tab_exhibit, R.string.tab_exhibit, R.drawable.ic_tab_exhibit) { ExhibitFragment() },
        Tab(R.id.tab_messages, R.string.tab_messages, R.drawable.ic_tab_messages) { ChatListFragment.newInstance(true) },
        Tab(R.id.tab_mine, R.string.tab_mine, R.drawable.ic_tab_mine) { MineFragment() }
    )

    private lateinit var binding: ActivityMainBinding
    private var forumUrl: String = ""
    private var currentTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        tabs.forEachIndexed { index, tab ->
            val item: ItemButtomTabViewBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.item_buttom_tab_view, binding.mainTabs, true)
            item.root.id = tab.id
            item.tvTabTitle.setText(tab.title)
            item.ivTabIcon.setImageResource(tab.icon)
            item.root.setOnClickListener { selectTab(index) }
        }
        // A restored index reselects the last tab, 0 on first launch; handleIntent runs after it
        // so a to-home action can still switch to the first tab.
        selectTab(savedInstanceState?.getInt(KEY_TAB) ?: 0)
        handleIntent(intent)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Runs for every ChatListFragment attach, including one restored after recreation, so the
        // IM init and the contacts listener are set again each time.
        if (fragment is ChatListFragment) {
            // the messages tab: the IM made ready for the user, its contacts button opens the directory
            ImManager.init()
            fragment.setAddressBookClickListener { startActivity(DirectoryActivity.createIntent(this)) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent() so later reads see this intent; with the CLEAR_TOP and SINGLE_TOP
        // flags of createIntent, an existing instance gets new intents here.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    /** Shows the tab's page (made on first use) and hides the others. */
    private fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, tab ->
            val page = supportFragmentManager.findFragmentByTag(TAG_TAB + i)
            when {
                // Example, first launch then selectTab(1): tab 0 is found and hidden, tab 1 has no
                // fragment and is added, tab 2 has none and is skipped.
                i == index && page == null -> transaction.add(R.id.main_container, tab.page(), TAG_TAB + i)
                i == index -> transaction.show(page!!)
                page != null -> transaction.hide(page)
            }
            binding.mainTabs.getChildAt(i).isSelected = i == index
        }
        // commitNow applies the change before returning, so currentTab and the shown page agree
        // when the method ends.
        transaction.commitNow()
        currentTab = index
    }

    private fun handleIntent(intent: Intent?) {
        // A missing url extra keeps the earlier forumUrl.
        forumUrl = intent?.getStringExtra(EXTRA_URL) ?: forumUrl
        when (intent?.getStringExtra(EXTRA_ACTION)) {
            ACTION_TO_HOME -> selectTab(0)
            // A token from another process, or none, never equals launchToken, so such an intent
            // posts no user and opens no page.
            ACTION_USER_LOGIN -> if (intent.getStringExtra(EXTRA_TOKEN) == launchToken) {
                UserAccount().getUser()?.let { EventBus.getDefault().post(it) }
                intent.getStringExtra(EXTRA_URL)?.takeIf { it.isNotEmpty() }?.let { startActivity(WebActivity.getWebIntent(this, it)) }
            }
        }
    }

    fun getForumUrl(): String = forumUrl

    companion object {
        const val EXTRA_ACTION = "action"
        const val EXTRA_URL = "url"
        const val ACTION_TO_HOME = "action_to_home"
        const val ACTION_USER_LOGIN = "action_user_login"
        private const val KEY_TAB = "tab"
        private const val TAG_TAB = "tab"
        private const val EXTRA_TOKEN = "token"
        /**
         * Made once per process when the companion is initialised.
         */
        private val launchToken = UUID.randomUUID().toString()

        fun createIntent(context: Context, action: String): Intent {
            return Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_ACTION, action)
                .putExtra(EXTRA_TOKEN, launchToken)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        fun createIntentWithUrl(context: Context, action: String, url: String): Intent {
            return createIntent(context, action).putExtra(EXTRA_URL, url)
        }
    }
}
