/*
 * Shows one market tab per symbol type that has symbols, plus a leading attention tab, in a
 * ViewPager whose tab strip is a MagicIndicator navigator. The titles and fragments lists are
 * shared state: refreshPages fills them, the pager adapter receives them, and the navigator
 * adapter reads titles for its count and labels. initData must run initViewPager, then
 * initMagicIndicator, then refreshPages, because page fragments need blogListener and refreshPages
 * needs the navigator. A scroll listener given to every page hides the advertise view while a list
 * moves and shows it again one second after scrolling stops.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.solvator.basiclib.base.oldBase.FeedPagerAdapter
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.viewmodel.symbol.SymbolTypeModel
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.widget.indicator.ShiftyNavigator
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentMarketChildBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.presenter.OrderNewPresenter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketChildFragment :
    MFragment<OrderNewPresenter, FragmentMarketChildBinding>(), FmDrawerLayout.DrawerConsumer {
    /**
     * Created once in initViewPager; refreshPages and resetPages push new lists through updateData
     * rather than replacing it.
     */
    private var pagerAdapter: FeedPagerAdapter? = null
    /**
     * Null until initMagicIndicator runs; its isReMeasureFinish flag decides whether
     * layoutListener shows the tab strip or asks for another measure.
     */
    private var navigator: ShiftyNavigator? = null
    /**
     * Passed to each page fragment that refreshPages creates; initViewPager overwrites any value
     * given earlier through setBlogListener.
     */
    private var blogListener: OnBlogRecyclerViewListener? = null
    /**
     * Holds the pending one-second timer that shows the ad again; every scroll state change
     * disposes it, so only the latest idle state can show the ad.
     */
    private var scrollDisposable: Disposable? = null


    /**
     * Kept index-aligned with fragments: title i labels fragment i, and index 0 is the attention
     * page whenever any page exists.
     */
    private var titles = mutableListOf<String>()
    private var fragments = mutableListOf<Fragment>()
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }

    /**
     * On every layout pass, this either asks the navigator to measure again or, once measuring has
     * finished, shows the tab strip and unregisters itself. It is a single field instance so
     * refreshPages can remove it before adding it, which stops registrations from stacking up.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // With a null navigator the else branch does nothing, and the listener stays
                // registered for the next layout pass.
                if (navigator != null && navigator!!.isReMeasureFinish) {
                    binding?.tabMagicIndicator?.visibility = View.VISIBLE
                    binding?.tabMagicIndicator?.viewTreeObserver
                        ?.removeOnGlobalLayoutListener(this)
                } else {
                    navigator?.reMeasure()
                }
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshPages() {
        titles.clear()
        fragments.clear()

        // The iteration order of symbolTypeMap sets the tab order; an element that is not a
        // SymbolTypeModel throws at the cast.
        dataManager.symbolTypeMap.forEach {
            val x = it as SymbolTypeModel

            val symbols = dataManager.getSymbolsByType(x.typeIdInteger)
            // Types with a null or empty symbol list get no tab.
            if (symbols.isNullOrEmpty()) return@forEach
            // Titles are deduplicated. If types 1 and 2 are both titled "Forex", only type 1 gets
            // a page, and type 2's symbols have no tab of their own.
            if (!titles.contains(x.symbolTitle)) {
                titles.add(x.symbolTitle)

                val fragment = OtherSymbolFragment.newInstance(it.typeIdInteger)
                fragment.setBlogListener(blogListener)
                fragments.add(fragment)
            }
        }

        // The attention page is added only when at least one type page exists. With none, both
        // lists stay empty and the parent's loading state is not switched off.
        if (titles.size > 0) {
            val symbolSelected = ResUtils.getString(R.string.trade_main_symbol_type_selected)
            // Example: types A and B give titles [selected, A, B] and fragments [attention, A, B].
            titles.add(0, symbolSelected)
            val attentionFragment = AttentionSymbolFragment()
            attentionFragment.setBlogListener(blogListener)
            fragments.add(0, attentionFragment)

            val p = parentFragment
            if (p is MarketMainFragment) {
                p.showLoading(false)
            }
        }

        pagerAdapter?.updateData(fragments, titles)
        binding?.tabMagicIndicator?.navigator?.notifyDataSetChanged()
        // A limit equal to the page count keeps every page's fragment alive while the user
        // switches tabs.
        binding?.blogsViewpager?.offscreenPageLimit = fragments.size

        // 标题变化后重新测量，测量完成后再显示指示器
        navigator?.isReMeasureFinish = false
        binding?.tabMagicIndicator?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        binding?.tabMagicIndicator?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        // After each rebuild the first tab, the attention page, is selected.
        binding?.blogsViewpager?.currentItem = 0
    }

    private fun initMagicIndicator() {
        binding?.tabMagicIndicator?.setBackgroundColor(Color.WHITE)
        navigator = ShiftyNavigator(context, false)
        navigator!!.setAdapter(object : CommonNavigatorAdapter() {
            // The count is read live from titles, so notifyDataSetChanged after a refresh picks up
            // the new size.
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In exact mode the line width comes from setLineWidth, which onSelected sets to
                // the selected title's measured width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ResUtils.getColor(com.solvator.basiclib.R.color.white))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                val text = TextView(context)
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                    )

                // The outer tabs get x30 on their outer edge and x20 inside, and middle tabs get
                // x20 on both sides. With only one tab, index 0 matches first, so it uses the
                // first-tab padding.
                when (index) {
                    0 -> {
                        text.setPadding(
                            ResUtils.getDimension2(R.dimen.x30).toInt(),
                            0,
                            ResUtils.getDimension2(R.dimen.x20).toInt(),
                            0,
                        )
                    }

                    titles.size - 1 -> {
                        text.setPadding(
                            ResUtils.getDimension2(R.dimen.x20).toInt(),
                            0,
                            ResUtils.getDimension2(R.dimen.x30).toInt(),
                            0,
                        )
                    }

                    else -> {
                        text.setPadding(
                            ResUtils.getDimension2(R.dimen.x20).toInt(),
                            0,
                            ResUtils.getDimension2(R.dimen.x20).toInt(),
                            0,
                        )
                    }
                }

                text.gravity = Gravity.CENTER
                text.layoutParams = params
                text.isSingleLine = true
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                text.text = titles[index]
                commonPagerTitleView.contentView = text
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            applyTextStyle(text, true)
                            // The line width is set only when the measured width is nonzero, so a
                            // title that has not been measured yet does not collapse the line.
                            // With a null navigator the condition passes, but the safe calls do
                            // nothing.
                            if (navigator == null || navigator!!.getTitleWidth(index) != 0) {
                                navigator?.getIndicator()?.setLineWidth(
                                    (navigator?.getTitleWidth(index) ?: 0).toFloat()
                                )
                            }
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            applyTextStyle(text, false)
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean,
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean,
                        ) {
                        }
                    }
                // Clicking a tab moves the pager to that page; the indicator follows through the
                // ViewPagerHelper binding.
                commonPagerTitleView.setOnClickListener {
                    binding?.blogsViewpager?.currentItem = index
                }
                commonPagerTitleView.tag = index
                return commonPagerTitleView
            }
        })
        binding?.tabMagicIndicator?.navigator = navigator
        // Keeps indicator scrolling and selection in step with pager page changes.
        ViewPagerHelper.bind(binding?.tabMagicIndicator, binding?.blogsViewpager)

        binding?.blogsViewpager?.currentItem = 0
    }

    private fun initViewPager() {
        pagerAdapter = FeedPagerAdapter(childFragmentManager, fragments, titles)
        binding?.blogsViewpager?.adapter = pagerAdapter

        // Example: the user stops scrolling at t and starts again at t+0.5s, so the timer is
        // disposed and the ad stays hidden. If they stop again at t+2s, the ad reappears at t+3s.
        blogListener = object : OnBlogRecyclerViewListener {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING,
                    -> {
                        binding?.dvAdvertise?.doHideAnimator()
                        scrollDisposable?.dispose()
                    }

                    RecyclerView.SCROLL_STATE_IDLE -> {
                        scrollDisposable?.dispose()
                        scrollDisposable =
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .compose(RxUtils.applySchedulers())
                                .subscribe {
                                    binding?.dvAdvertise?.doShowAnimator()
                                }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}

            override fun onRefreshEnd() {}
        }
        // Ad data is requested only when isMarketVerify returns true; NotifyUserAreaChange repeats
        // the same request.
        if (UmengOnlineConfigAgentUtils.isMarketVerify()) {
            binding?.dvAdvertise?.getAdData("App_Market_Bottom_Right", 0)
        }
        // The pager height is read after 500 ms and used as the ad view's movement limit; it falls
        // back to 0 when the binding is gone.
        binding?.dvAdvertise?.postDelayed({
            binding?.dvAdvertise?.maxMoveHeight = binding?.blogsViewpager?.height ?: 0
        }, 500)
    }

    /**
     * Selected titles are orange and bold; unselected titles are grey and normal weight.
     */
    private fun applyTextStyle(text: TextView, isSelect: Boolean) {
        text.setTextColor(
            ResUtils.getColor(
                if (isSelect) {
                    com.solvator.basiclib.R.color.color_ff6200
                } else {
                    com.solvator.basiclib.R.color.color_666666
                },
            ),
        )
        text.typeface = Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun initData() {
        // The order matters: the listener and adapter must exist before the indicator binds to the
        // pager, and both must exist before refreshPages fills them.
        initViewPager()
        initMagicIndicator()
        refreshPages()
    }

    /**
     * Nothing is loaded here; pages come from refreshPages when initData runs and on socket data
     * events.
     */
    override fun loadData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_child
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    companion object {
        fun newInstance(): MarketChildFragment {
            return MarketChildFragment()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun drawerAble(): Boolean {
        // Returns true only while the pager shows index 0, and false when the binding is null.
        return binding?.blogsViewpager?.currentItem == 0
    }

    fun notifyAccountListChanged(accountListModel: AccountListModel) {
        // Forwarded only when the parent is a MarketMainFragment; otherwise the model is ignored.
        val p = parentFragment
        if (p is MarketMainFragment) {
            p.handleAccountStatus(accountListModel)
        }
    }

    fun getBlogListener(): OnBlogRecyclerViewListener? {
        return blogListener
    }

    fun getLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        return layoutListener
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        val p = parentFragment
        if (p is MarketMainFragment && p.isPagesInitialized()) {
            refreshPages()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetPages() {
        titles.clear()
        fragments.clear()

        pagerAdapter?.updateData(fragments, titles)
        binding?.tabMagicIndicator?.navigator?.notifyDataSetChanged()
        pagerAdapter?.notifyDataSetChanged()
        binding?.blogsViewpager?.currentItem = 0
    }

    fun setBlogListener(blogListener: OnBlogRecyclerViewListener?) {
        this.blogListener = blogListener
    }

    @Subscribe
    fun onEvent(event: NotifyUserAreaChange) {
        if (UmengOnlineConfigAgentUtils.isMarketVerify()) {
            binding?.dvAdvertise?.getAdData("App_Market_Bottom_Right", 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Only an account switch shows the parent's loading state; refreshPages hides it again
        // once at least one page is built.
        if (event.isChangeAccount) {
            val p = parentFragment
            if (p is MarketMainFragment) {
                p.showLoading(true)
            }
        }
    }

    @SuppressLint("UseSparseArrays")
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Fragment销毁时清理缓存
     */
    override fun onDestroyView() {
        // Clearing after the view is destroyed stops views from the old hierarchy being returned
        // once a new view is created.
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找并缓存View
     */
    override fun findCachedView(resId: Int): View? {
        // Only found views are cached, so a missing id is looked up again on each call; the result
        // is null while there is no root view.
        var view = viewCache[resId]
        if (view == null) {
            view = getView()?.run { this.findViewById(resId) }
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }
}
