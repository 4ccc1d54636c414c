/*
 * Inflates the "me" tab's layout and wires each of its four rows to open a separate screen: the
 * shared-line screen, the Flutter main activity, a web screen hosting WebFragment2 for notices,
 * and the about screen. Nothing is loaded or kept; each tap just builds an intent from the
 * fragment's context and starts it.
 */
package com.quanorio.csa.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.cylenia.SharedLineActivity
import app.databinding2.FragmentMineBinding
import com.jd.focus.web.WebActivity
import com.jd.focus.web.WebFragment2
import com.jd.jdfocus.main.FlutterMainActivity
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseFragment
import com.quanorio.csa.ui.setting.AboutActivity

/**
 * The "me" tab: the user's own entries (phone, photos and videos, notices, about the app).
 */
class MineFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        val binding: FragmentMineBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false)
        binding.llPhone.setOnClickListener { startActivity(SharedLineActivity.createIntent(getFragmentContext())) }
        binding.llMedia.setOnClickListener { startActivity(Intent(getFragmentContext(), FlutterMainActivity::class.java)) }
        binding.llNotice.setOnClickListener {
            // This row differs from a plain web screen only by the bundle with "app_id" set to
            // "notice", passed with the fragment class into WebActivity.createIntent.
            startActivity(WebActivity.createIntent(getFragmentContext(), WebFragment2::class.java,
                Bundle().apply { putString("app_id", "notice") }))
        }
        binding.llAbout.setOnClickListener { startActivity(Intent(getFragmentContext(), AboutActivity::class.java)) }
        return binding.root
    }
}
