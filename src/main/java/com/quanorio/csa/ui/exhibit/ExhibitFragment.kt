/*
 * Shows an exhibition home page built from a top banner, a grid of function entries, a hot
 * negotiation list and an exhibitor recommendation list switched by tabs, plus top-bar entries for
 * search, scan and a web page. onActivityCreated registers for EventBus, then initUI wires
 * adapters and listeners, observeData subscribes to the ExhibitViewModel LiveData, and reloadData
 * starts the loads. Each load result comes back through an observer, which updates views. The
 * fields visitorBean and currentTabId are shared between calls, and currentTabId decides which
 * attention result may reach the screen. Pull-to-refresh and a login event both call reloadData
 * again.
 */
package com.quanorio.csa.ui.exhibit

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.jd.push.common.eventbus.EventBus
import com.jd.push.common.eventbus.Subscribe
import com.jd.push.common.eventbus.ThreadMode
import com.quanorio.csa.R
import com.quanorio.csa.base.BaseApp
import com.quanorio.csa.base.BaseFragment
import com.quanorio.csa.bean.base.BannerBean
import com.quanorio.csa.bean.exhibit.ExhibitorsTypeBean
import com.quanorio.csa.bean.exhibit.VisitorBean
import com.quanorio.csa.bean.exhibit.VisitorFloorRoomBean
import com.quanorio.csa.bean.user.User
import com.quanorio.csa.data.netwrok.BaseUrls
import com.quanorio.csa.ui.scan.ScanActivity
import com.quanorio.csa.ui.search.SearchActivity
import com.quanorio.csa.ui.web.WebActivity
import com.quanorio.csa.widget.pagerlayout.PagerGridLayoutManager
import com.maple.msdialog.SheetItem
import com.youth.banner.listener.OnBannerListener
import app.adapter.BaseListAdapter
import app.databinding2.FragmentExhibitBinding
import app.service.analytics.AnalyticsParams
import app.common.core.data.track.EventTracker
import lib.app.core.helper.cache.AttentionHelper
import lib.app.core.ui.banner.BannerImageAdapter
import lib.app.core.ui.exhibit.ExhibitViewModel
import common.app.core.ui.exhibit.ExhibitorsTitleAdapter
import lib.app.core.ui.exhibit.FunctionEntryAdapter
import app.negotiation.NegotiationAdapter
import lib.app.core.util.DensityUtil
import app.log.Logger
import lib.app.core.util.PixelUtil
import app.main.common.util.StatusBarUtil
import lib.app.core.widget.snap.PagingSnapHelper
import lib.refresh.layout.kit.api.RefreshLayout
import lib.refresh.layout.kit.listener.OnRefreshListener
import kotlin.math.abs

class ExhibitFragment : BaseFragment() {
    /**
     * Event IDs for analytics; some get a 1-based position added when tracked, in brackets for
     * quick entries and tabs and with no brackets for banners.
     */
    companion object {
        const val BANNER_EVENT_ID = "app_exhibitionpage_exhibitionpage_banner_"
        const val HALL_LIST_EVENT_ID = "app_exhibitionpage_exhibitionpage_halllist"
        const val SEARCH_EVENT_ID = "app_exhibitionpage_exhibitionpage_search"
        const val SCAN_EVENT_ID = "app_exhibitionpage_exhibition_scan"
        const val QUICK_ENTRY_EVENT_ID = "app_exhibitionpage_exhibitionpage_quickentry"
        const val INTELLIGENT_EVENT_ID = "app_exhibitionpage_exhibition_Intelligent"
        const val TAB_EVENT_ID = "app_exhibitionpage_exhibitionpage_tab"
    }

    /**
     * Scoped to this fragment and created on first use, which is in observeData or reloadData.
     */
    private val viewModel: ExhibitViewModel by lazy { ViewModelProvider(this).get(ExhibitViewModel::class.java) }
    private val mNegotiationAdapter: NegotiationAdapter by lazy { NegotiationAdapter(getFragmentContext()) }
    /**
     * The click handler ignores a null item or an empty url and stops when checkLogin returns
     * false. Otherwise it tracks the click with a 1-based index, for example position 0 gives
     * "...quickentry[1]", and opens the url in WebActivity.
     */
    private val exhibitItemAdapter: FunctionEntryAdapter by lazy {
        FunctionEntryAdapter(getFragmentContext()).apply {
            setOnItemClickListener(object : BaseListAdapter.ItemClickListener<VisitorFloorRoomBean?> {
                override fun onItemClick(item: VisitorFloorRoomBean?, position: Int) {
                    if (item == null || TextUtils.isEmpty(item.url)) {
                        return
                    }
                    if (!BaseApp.getInstance().checkLogin(getFragmentContext())) {
                        return
                    }
                    // this@apply is the FunctionEntryAdapter, so the adapter's class name is sent
                    // as the view class.
                    val viewClass = this@apply.javaClass.simpleName
                    val label = AnalyticsParams.of(item.id!!, position)
                    EventTracker.getInstance().track("${QUICK_ENTRY_EVENT_ID}[${position + 1}]", viewClass, label)
                    startActivity(WebActivity.getWebIntent(getFragmentContext(), item.url))
                }
            })
        }
    }
    /**
     * Assigned in initUI from the recommendation layout's title adapter. reloadData reads it, so
     * initUI must run first.
     */
    private lateinit var mExhibitorsRecommendTitleAdapter: ExhibitorsTitleAdapter

    private lateinit var binding: FragmentExhibitBinding

    /**
     * Recomputed on every app bar offset change from the search layout height plus 15dp.
     */
    private var scrollThreshold: Float = 0f
    private var visitorBean: VisitorBean? = null
    /**
     * Id of the tab whose attention list is shown. reloadData resets it to "9", and a tab tap sets
     * it to that tab's sheet id.
     */
    private var currentTabId: String = "9"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without attaching to the container. Setting lifecycleOwner lets the
        // binding observe LiveData.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exhibit, container, false)
        binding.lifecycleOwner = this
        StatusBarUtil.adjust(getFragmentContext(), binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check avoids registering the same instance twice if the activity-created callback
        // runs again before onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Order matters: initUI assigns mExhibitorsRecommendTitleAdapter, observers must exist
        // before results arrive, and reloadData then starts the loads.
        initUI()
        observeData()
        reloadData()
    }

    private fun initBanner() {
        binding.topBanner.let {
            it.setAdapter(BannerImageAdapter(null))
            it.addBannerLifecycleObserver(viewLifecycleOwner)
            it.setIndicator(binding.topIndicator, false)
            it.setBannerGalleryEffect(0, 15, 1f)
            it.setOnBannerListener(object : OnBannerListener<Any> {
                // The click is tracked before the url check, so banners without a url are still
                // counted. A null id is sent as the text "null", and position 2 gives
                // "..._banner_3".
                override fun OnBannerClick(data: Any?, position: Int) {
                    val bean = data as BannerBean
                    val url = bean.url
                    val viewClass = it.javaClass.simpleName
                    val label = AnalyticsParams.of((bean.id ?: "null").toString(), position)
                    EventTracker.getInstance().track("${BANNER_EVENT_ID}${position + 1}", viewClass, label)
                    if (TextUtils.isEmpty(url)) {
                        return
                    }
                    startActivity(WebActivity.getWebIntent(getFragmentContext(), url!!))
                }
            })
        }
    }

    private fun reloadData() {
        // Puts the tab strip back on its first tab so it matches the currentTabId reset below.
        mExhibitorsRecommendTitleAdapter.selectedPosition = 0
        binding.erlExhibitorsRecommend.tabTitleView.scrollToPosition(0)
        // These calls only start the loads; results come back through the LiveData observed in
        // observeData.
        viewModel.loadVisitor()
        viewModel.loadHotData()
        viewModel.loadExhibitorsType()
        currentTabId = "9"
        viewModel.loadAttention(currentTabId)
    }

    private fun observeData() {
        // Each visitor result ends the refresh, then rebuilds the banner and the function grid
        // from the stored bean.
        viewModel.visitorData.observe(viewLifecycleOwner, Observer {
            this@ExhibitFragment.visitorBean = it
            configureRefreshLayout()
            updateTopBanner()
            updateFunctionList()
        })

        viewModel.hotData.observe(viewLifecycleOwner, Observer {
            // A null result hides both the smart booth header and the hot list.
            if (it != null) {
                mNegotiationAdapter.setItems(it.hot)
                binding.includeSmartExhibitBooth.root.visibility = View.VISIBLE
                binding.rvHots.visibility = View.VISIBLE
            } else {
                binding.includeSmartExhibitBooth.root.visibility = View.GONE
                binding.rvHots.visibility = View.GONE
            }
        })

        viewModel.attentionData.observe(viewLifecycleOwner, Observer {
            // This runs before the tag check, so even a result for a tab no longer selected ends
            // the refresh spinner.
            configureRefreshLayout()
            // Results for another tab are dropped. For example, the user taps tab A, then tab B,
            // and A's late result has tag A, which no longer equals currentTabId.
            if (!TextUtils.equals(it?.tag, currentTabId)) {
                return@Observer
            }
            // A non-empty list replaces the status tips, fills the recommendation adapter and is
            // cached through AttentionHelper.
            if (it?.data != null && it.data?.isNotEmpty() == true) {
                binding.llStatusTips.root.visibility = View.GONE
                binding.erlExhibitorsRecommend.visibility = View.VISIBLE
                binding.erlExhibitorsRecommend.recommendListLayout.visibility = View.VISIBLE
                binding.erlExhibitorsRecommend.exhibitorsRecommendAdapter.items = it.data
                AttentionHelper().saveAttention(it)
            } else if (TextUtils.isEmpty(it?.tag) && AttentionHelper().cachedAttention() != null) {
                return@Observer
            } else {
                // An empty or null list hides the list and shows the status tips instead.
                binding.erlExhibitorsRecommend.recommendListLayout.visibility = View.GONE
                binding.llStatusTips.root.visibility = View.VISIBLE
            }
        })

        viewModel.exhibitorsTypeData.observe(viewLifecycleOwner, Observer {
            // No tab items hides the whole recommendation section. A later non-empty attention
            // result sets it visible again, so the order in which results arrive decides what
            // stays visible.
            val items = ExhibitorsTypeBean.toSheetItems(getFragmentContext(), it?.data)
            if (items == null || items.isEmpty()) {
                binding.erlExhibitorsRecommend.visibility = View.GONE
            } else {
                binding.erlExhibitorsRecommend.visibility = View.VISIBLE
                mExhibitorsRecommendTitleAdapter.items = items
            }
        })
    }

    private fun updateTopBanner() {
        // The section hides only when visitorBean is null or isSuccess returns null. A false
        // result still goes on to show the center entry.
        if (visitorBean?.isSuccess() == null) {
            binding.topBanner.visibility = View.GONE
            binding.llCenterEntry.visibility = View.GONE
            return
        }
        binding.llCenterEntry.visibility = View.VISIBLE
        val bannerData = visitorBean?.bannerData
        if (bannerData == null || bannerData.isEmpty()) {
            binding.topBanner.visibility = View.GONE
            binding.topIndicator.visibility = View.GONE
        } else {
            binding.topBanner.setVisibility(View.VISIBLE)
            binding.topIndicator.setVisibility(View.VISIBLE)
            binding.topBanner.setDatas(bannerData)
        }
    }

    private fun updateFunctionList() {
        val functionData = visitorBean?.functionData
        if (functionData != null && functionData.isNotEmpty()) {
            exhibitItemAdapter.items = functionData
            binding.rvFunction.visibility = View.VISIBLE
            // Up to four entries fit one row of the 4-column grid at wrap-content height, with no
            // indicator. For example, three entries give one row.
            if (functionData.size <= 4) {
                val rvLayoutParams = binding.rvFunction.layoutParams
                rvLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.rvFunction.layoutParams = rvLayoutParams
                binding.rvFunction.layoutManager = GridLayoutManager(getFragmentContext(), 4)
                binding.functionIndicator.visibility = View.GONE
            } else {
                // More than four entries use a paged layout at a fixed 90dp height, and the
                // indicator follows the page count and selected page reported by the manager.
                binding.functionIndicator.visibility = View.VISIBLE
                val helper = PagingSnapHelper()
                // This branch runs on every visitor update. Clearing the fling listener left by an
                // earlier helper lets the new helper attach.
                binding.rvFunction.onFlingListener = null
                helper.attachToRecyclerView(binding.rvFunction)
                val rvLayoutParams = binding.rvFunction.layoutParams
                rvLayoutParams.height = DensityUtil.dpToPx(getFragmentContext(), 90f)
                binding.rvFunction.layoutParams = rvLayoutParams
                val manager = PagerGridLayoutManager(1, 4, 1)
                manager.setPageListener(object : PagerGridLayoutManager.OnPageChangeListener {
                    override fun onPageSelected(pageIndex: Int) {
                        binding.functionIndicator.onPageSelected(pageIndex)
                    }

                    override fun onPageCountChanged(pageCount: Int) {
                        binding.functionIndicator.setCount(pageCount)
                    }
                })
                binding.rvFunction.layoutManager = manager
            }
        } else {
            binding.rvFunction.visibility = View.GONE
            binding.functionIndicator.visibility = View.GONE
        }
    }

    private fun initUI() {
        initBanner()
        PagingSnapHelper().attachToRecyclerView(binding.rvHots)
        binding.rvHots.adapter = mNegotiationAdapter

        binding.rvFunction.adapter = exhibitItemAdapter

        mExhibitorsRecommendTitleAdapter = binding.erlExhibitorsRecommend.exhibitorsTitleAdapter
        // currentTabId changes before the load starts, so the attention observer accepts only this
        // tab's result. The tab tap is then tracked with its 1-based index.
        mExhibitorsRecommendTitleAdapter.setOnItemClickListener(object : BaseListAdapter.ItemClickListener<SheetItem> {
            override fun onItemClick(item: SheetItem, position: Int) {
                mExhibitorsRecommendTitleAdapter.selectedPosition = position
                currentTabId = item.get_sheetId()
                viewModel.loadAttention(currentTabId)
                EventTracker.getInstance().track(
                    "${TAB_EVENT_ID}[${position + 1}]",
                    binding.javaClass.simpleName,
                    AnalyticsParams.of(currentTabId, position)
                )
            }
        })
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // For example, with a 120px search layout and 15dp equal to 45px, the threshold is
                // 165px, and an offset of -82 gives an alpha near 0.5. Beyond the threshold the
                // alpha is not updated and keeps its last value.
                scrollThreshold = binding.searchLayout.height.toFloat() + PixelUtil.dpToPx(getFragmentContext(), 15f)
                // Fade the top bar search field in while the search layout scrolls away
                if (abs(verticalOffset) < scrollThreshold) {
                    binding.topBar.tvSearch.alpha = abs(verticalOffset) / scrollThreshold
                }
            }
        })

        binding.topBar.let {
            // Only this search entry asks for login. tvSearch and searchLayout open the search
            // without that check.
            it.searchContainer.setOnClickListener {
                if (!BaseApp.getInstance().checkLogin(getFragmentContext())) {
                    return@setOnClickListener
                }
                EventTracker.getInstance().track(SEARCH_EVENT_ID)
                startActivity(Intent(getFragmentContext(), SearchActivity::class.java))
            }
            it.intelligentEntry.setOnClickListener {
                EventTracker.getInstance().track(INTELLIGENT_EVENT_ID)
                startActivity(WebActivity.getWebIntent(getFragmentContext(), BaseUrls.getIntelligentUrl()))
            }
            it.scanEntry.setOnClickListener {
                EventTracker.getInstance().track(SCAN_EVENT_ID)
                startActivity(Intent(getFragmentContext(), ScanActivity::class.java))
            }
            it.tvSearch.setOnClickListener {
                EventTracker.getInstance().track(SEARCH_EVENT_ID)
                startActivity(Intent(getFragmentContext(), SearchActivity::class.java))
            }
        }

        binding.searchLayout.setOnClickListener {
            EventTracker.getInstance().track(SEARCH_EVENT_ID)
            startActivity(Intent(getFragmentContext(), SearchActivity::class.java))
        }
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            // Left empty; configureRefreshLayout turns load-more off.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                reloadData()
            }
        })
        // The hall list needs login before its url opens in WebActivity.
        binding.includeSmartExhibitBooth.hallList.setOnClickListener {
            if (!BaseApp.getInstance().checkLogin(getFragmentContext())) {
                return@setOnClickListener
            }
            EventTracker.getInstance().track(HALL_LIST_EVENT_ID)
            startActivity(WebActivity.getWebIntent(getFragmentContext(), BaseUrls.getHallListUrl()))
        }
    }

    /**
     * Both the visitor and the attention observers call this. finishRefresh(0) ends the
     * pull-to-refresh right away, so whichever result comes first stops the spinner.
     */
    private fun configureRefreshLayout() {
        binding.refreshLayout.setHeaderHeight(100)
        binding.refreshLayout.setFooterHeight(100)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.finishRefresh(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated, so login events stop reaching this
        // instance once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * After a login the page loads again; the observers added in onActivityCreated stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginNotice(user: User?) {
        Logger.d("onLoginNotice to subscribe Exhibit page")
        // The reload also resets the tab selection to the first tab and currentTabId to "9".
        reloadData()
    }

}
