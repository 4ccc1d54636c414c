/*
 * Custom LinearLayout that shows a horizontal row of tab titles above a vertical list of
 * recommended exhibitors. Each constructor inflates the layout into the view itself;
 * onFinishInflate then creates both adapters and layout managers. Callers afterwards reach the two
 * RecyclerViews and their adapters through read-only properties, and the adapter properties only
 * work once onFinishInflate has run.
 */
package com.quanorio.csa.ui.exhibit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quanorio.csa.R
import com.quanorio.mt.qmzb.base.view.SpaceItemDecoration
import app.databinding2.LayoutExhibitorsRecommendBinding
import common.app.core.ui.exhibit.ExhibitorsRecommendAdapter
import common.app.core.ui.exhibit.ExhibitorsTitleAdapter

/**
 * Both constructors inflate the layout. Adapters and layout managers are set up in
 * onFinishInflate, which the single-argument constructor calls directly.
 */
class ExhibitorsRecommendLayout : LinearLayout {
    /**
     * Set in both constructors, so the RecyclerView getters are usable as soon as construction
     * finishes.
     */
    private lateinit var mBinding: LayoutExhibitorsRecommendBinding
    private lateinit var mTabTitleAdapter: ExhibitorsTitleAdapter
    private lateinit var mExhibitorsRecommendAdapter: ExhibitorsRecommendAdapter

    constructor(context: Context) : super(context) {
        inflateLayout(context)
        onFinishInflate()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout(context)
    }

    /**
     * attachToRoot is true, so the inflated views become children of this LinearLayout instead of
     * being returned detached.
     */
    private fun inflateLayout(context: Context) {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_exhibitors_recommend,
            this,
            true
        )
    }

    val tabTitleView: RecyclerView
        get() = mBinding.rvTabTitle

    val recommendListLayout: RecyclerView
        get() = mBinding.rvRecommend

    /**
     * This is set only in onFinishInflate, which runs when the view is inflated from XML or created in code. Reading
     * it before then throws UninitializedPropertyAccessException.
     */
    val exhibitorsTitleAdapter: ExhibitorsTitleAdapter
        get() = mTabTitleAdapter

    val exhibitorsRecommendAdapter: ExhibitorsRecommendAdapter
        get() = mExhibitorsRecommendAdapter

    override fun onFinishInflate() {
        super.onFinishInflate()

        mTabTitleAdapter = ExhibitorsTitleAdapter(context)
        val layoutManager = LinearLayoutManager(context)
        // Horizontal, so the tab titles scroll sideways in a single row.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        mBinding.rvTabTitle.layoutManager = layoutManager
        mBinding.rvTabTitle.adapter = mTabTitleAdapter

        // Spacing is added to the title row only; the recommend list gets no decoration.
        val spaceItemDecoration =
            SpaceItemDecoration(0, 0, 0, 30)
        mBinding.rvTabTitle.addItemDecoration(spaceItemDecoration)

        mExhibitorsRecommendAdapter = ExhibitorsRecommendAdapter(context)
        // Uses the default vertical orientation, so recommended exhibitors stack top to bottom.
        mBinding.rvRecommend.layoutManager = LinearLayoutManager(context)
        mBinding.rvRecommend.adapter = mExhibitorsRecommendAdapter

    }
}
