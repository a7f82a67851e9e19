/*
 * Shows a paged ranking list whose request is chosen by defaultType: 0 calls searchBrokers, 1
 * calls loadLinkRank and 2 calls loadBrokersRank with rankId and rankType. Arguments are read into
 * fields in initData, which also builds the adapter, the optional header and the listeners. The
 * refresh, load-more and initial-load paths all call the presenter with the shared page counter.
 * The presenter answers through loadDataSuccess or loadDataFail, which append to rankList and
 * advance or keep page.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.qmui.GuideHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandRankAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandRankBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.BrandRankModel
import com.solvator.componentsocial.mvp.presenter.BrandRankPresenter

/**
 * Acts as the presenter's View, so the presenter's callbacks land in loadDataSuccess and
 * loadDataFail below.
 */
class BrandRankFragment : MFragment<BrandRankPresenter, SocialFragmentBrandRankBinding>(), BrandRankPresenter.View {

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_rank
    }

    /**
     * Created in initData over rankList, so notifying it after changing rankList redraws the list.
     */
    private var adapter: BrandRankAdapter? = null

    /**
     * Both views are set only by inflateHeaderView, so they stay null unless the header was added.
     */
    private var brokerView: AppCompatTextView? = null
    private var rankDescView: AppCompatTextView? = null

    //排行类型
    private var rankType = 0

    //默认类型 0 品牌默认排行 1 链接排行榜
    private var defaultType = 0;

    //排行榜id
    private var rankId = 1;
    /**
     * Replaced with a new popup on each allowed tap of ivQuestion; the old reference is only
     * checked for isShowing.
     */
    private var guidePopup: PopupWindow? = null;

    //排行说明
    private var description = ""
    private var title = ""
    //排行头部说明
    private var brokerDesc=""
    /**
     * Both header texts must be non-empty for the header to be added and for the scroll listener's
     * second condition to hold.
     */
    private var brokerRank=""

    companion object {
        /**
         * Sets no rankId or texts, so initData reads rankId as 0 from the missing key and leaves
         * every text field empty.
         */
        fun newInstance(rankType: Int, defaultType: Int): BrandRankFragment {
            val brandRankFragment = BrandRankFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", rankType)
            bundle.putInt("CONTENT_PARAMETER_2", defaultType)
            brandRankFragment.arguments = bundle
            return brandRankFragment
        }

        /**
         * Bundles all seven values under CONTENT_PARAMETER to CONTENT_PARAMETER_7, the keys
         * initData reads back.
         */
        fun newInstanceWithTexts(rankType: Int,
                                 defaultType: Int,
                                 rankId: Int,
                                 title: String,
                                 description: String,
                                 brokerDesc:String,brokerRank:String): BrandRankFragment {
            val brandRankFragment = BrandRankFragment()
            val bundle = Bundle()
            bundle.putInt("CONTENT_PARAMETER", rankType)
            bundle.putInt("CONTENT_PARAMETER_2", defaultType)
            bundle.putInt("CONTENT_PARAMETER_3", rankId)
            bundle.putString("CONTENT_PARAMETER_4", title)
            bundle.putString("CONTENT_PARAMETER_5", description)
            bundle.putString("CONTENT_PARAMETER_6", brokerDesc)
            bundle.putString("CONTENT_PARAMETER_7", brokerRank)
            brandRankFragment.arguments = bundle
            return brandRankFragment
        }
    }

    /**
     * Owned by this fragment and shared with the adapter; loadDataSuccess clears it on page 1 and
     * appends otherwise.
     */
    private val rankList = mutableListOf<BrandRankModel>()

    /**
     * Next page to request; set back to 1 on refresh and advanced only after a successful load.
     */
    private var page = 1

    /**
     * Must run before initListeners, because the listeners use the adapter and the argument fields
     * set here.
     */
    override fun initData() {
        arguments?.run {
            rankType = getInt("CONTENT_PARAMETER")
            defaultType = getInt("CONTENT_PARAMETER_2")
            rankId = getInt("CONTENT_PARAMETER_3")
            // A missing string key yields null, which becomes an empty string so the isNotEmpty
            // checks below work.
            title = getString("CONTENT_PARAMETER_4") ?: ""
            description = getString("CONTENT_PARAMETER_5") ?: ""
            brokerDesc = getString("CONTENT_PARAMETER_6") ?: ""
            brokerRank = getString("CONTENT_PARAMETER_7") ?: ""
        }

        binding?.refreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        adapter = BrandRankAdapter(rankList)
        binding?.recycler?.adapter = adapter
        // Only type 2 can show the time bar and the header; other types hide both.
        if (defaultType == 2 ) {
            if (title.isNotEmpty() && description.isNotEmpty()) {
                binding?.divider?.setVisibleOrGone(true)
                binding?.constTime?.setVisibleOrGone(true)
                binding?.tvTime?.text = title
            } else {
                binding?.divider?.setVisibleOrGone(false)
                binding?.constTime?.setVisibleOrGone(false)
            }
            if (brokerDesc.isNotEmpty()&&brokerRank.isNotEmpty()){
                // Inflating first fills brokerView and rankDescView, so their texts can be set
                // right after.
                adapter?.addHeaderView(inflateHeaderView())
                brokerView?.text = brokerDesc
                rankDescView?.text = brokerRank
            }
        }else{
            binding?.constTime?.setVisibleOrGone(false)
            binding?.divider?.setVisibleOrGone(false)
        }
        binding?.recycler?.layoutManager = LinearLayoutManager(context)

        initListeners()
    }

    private fun inflateHeaderView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.social_view_brand_rank_title, null, false)
        brokerView = view.findViewById(R.id.tv_broker)
        rankDescView = view.findViewById(R.id.tv_rank_desc)
        return view
    }

    private fun initListeners() {
        binding?.refreshLayout?.setOnRefreshListener {
            // Reloads only while the spinner is showing, starting again from page 1.
            if (binding?.refreshLayout?.isRefreshing == true) {
                page = 1
                when (defaultType) {
                    0 -> {
                        presenter.searchBrokers("", page, 1)
                    }
                    1 -> {
                        presenter.loadLinkRank(page, 1)
                    }
                    2 -> {
                        presenter.loadBrokersRank(rankId, page, rankType)
                    }
                }
            }
        }

        // Uses the current page, which loadDataSuccess has already advanced past the last loaded
        // page.
        adapter?.setOnLoadMoreListener {
            when (defaultType) {
                0 -> {
                    presenter.searchBrokers("", page, 1)
                }
                1 -> {
                    presenter.loadLinkRank(page, 1)
                }
                2 -> {
                    presenter.loadBrokersRank(rankId, page, rankType)
                }
            }
        }

        // && binds before ||, so this is true for type 2 with both title and description, or for
        // any type with both header texts.
        if (defaultType == 2 && title.isNotEmpty() && description.isNotEmpty() ||(brokerDesc.isNotEmpty() && brokerRank.isNotEmpty())) {
            binding?.recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // At the top, the question icon and time show; once scrolled, tvBroker and
                        // tvRankName show and repeat the header texts.
                        if (layoutManager.findFirstVisibleItemPosition() == 0) {
                            binding?.ivQuestion?.setVisibleOrGone(true)
                            binding?.tvTime?.setVisibleOrGone(true)
                            binding?.tvBroker?.setVisibleOrGone(false)
                            binding?.tvRankName?.setVisibleOrGone(false)
                        } else {
                            binding?.ivQuestion?.setVisibleOrGone(false)
                            binding?.tvTime?.setVisibleOrGone(false)
                            binding?.tvBroker?.setVisibleOrGone(true)
                            binding?.tvRankName?.setVisibleOrGone(true)
                            binding?.tvBroker?.text=brokerDesc
                            binding?.tvRankName?.text=brokerRank
                        }
                    }
                }
            })
        }

        //点击进入品牌商页面
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = rankList[position]
            // Both ids must be positive; otherwise a toast is shown and nothing opens.
            if (item.brandInfoId > 0 && item.socialUserId > 0) {
                ActivityRouterHelper.openBrokerBrandNew(context, item.socialUserId, "")
            } else {
                ToastUtils.show(ResUtils.getString2(R.string.trader_no_brand))
            }
        }

        binding?.ivQuestion?.setOnClickWithInterval {
            //没有指定的显示内容时不显示引导
            if (guidePopup?.isShowing == true || description.isEmpty()) return@setOnClickWithInterval
            guidePopup = GuideHelper().createRankGuide(context)
            // Puts the description into the guide's text view and aligns it to the start.
            guidePopup?.contentView?.findViewById<TextView>(R.id.tv_view_trade_change_account_guide)?.run {
                text = description
                gravity = Gravity.START
            }
            guidePopup?.showAsDropDown(binding?.ivQuestion, 0, 0)
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Initial load with page 1, using the same presenter calls as refresh and load-more.
     */
    override fun loadData() {
        when (defaultType) {
            0 -> {
                presenter.searchBrokers("", page, 1)
            }
            1 -> {
                presenter.loadLinkRank(page, 1)
            }
            2 -> {
                presenter.loadBrokersRank(rankId, page, rankType)
            }
        }
    }

    override fun loadDataFail(message: String) {
        // Posted to the refresh layout's queue, so the view changes run on its thread. page is
        // unchanged, so a retry requests the same page.
        binding?.refreshLayout?.post(Runnable {
            binding?.refreshLayout?.isRefreshing = false
            binding?.refreshLayout?.isEnabled = true
            adapter?.loadMoreFail()
        })

    }

    override fun loadDataSuccess(data: MutableList<BrandRankModel>) {
        binding?.refreshLayout?.isRefreshing = false
        binding?.refreshLayout?.isEnabled = true
        // On a first page the old rows are dropped, so a refresh replaces the list instead of
        // adding to it.
        if (page == 1) {
            rankList.clear()
        }
        // For example, 15 rows on page 1 make page 2 and keep load-more open; 7 rows from page 2
        // make page 3 and end it.
        page++
        rankList.addAll(data)
        adapter?.notifyDataSetChanged()
        adapter?.loadMoreComplete()
        // A page with fewer than 15 rows is treated as the last one, so no further load-more calls
        // are made.
        if (data.size < 15) {
            adapter?.loadMoreEnd()
        }
    }
}
