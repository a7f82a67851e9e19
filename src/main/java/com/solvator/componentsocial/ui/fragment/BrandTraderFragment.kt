/*
 * Shows a ranking of recommended brands for a period picked by the "type" argument. initData maps
 * type to a day count and sets up the adapter over brandList. It then asks the presenter to load
 * the ranking, which answers through onRecommendBrandResult or recommendBrandFailed. brandList is
 * the same list object the adapter displays, so the result handler appends to it and then notifies
 * the adapter. The header and footer views are inflated up front but attached only when the result
 * has isShowVolume set. Tapping a row routes to that brand's page using its BrandUserId.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.LayoutRecyclerviewWithRefreshBinding
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.WrapLinearLayoutManager
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandTraderAdapter
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.viewModel.feed.FeedIdBrandViewModel
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendBrandWrapper
import com.solvator.componentsocial.mvp.presenter.BrandTraderPresenter

class BrandTraderFragment : MFragment<BrandTraderPresenter, LayoutRecyclerviewWithRefreshBinding>(),
    BrandTraderPresenter.View {

    /**
     * Shared with the adapter; rows appear only after onRecommendBrandResult appends to it and
     * calls notifyDataSetChanged.
     */
    private val brandList = mutableListOf<FeedRecommendBrandWrapper>()

    /**
     * Inflated in initData and added to the adapter only when isShowVolume is true.
     */
    private var headerView: View? = null
    private var footerView: View? = null

    private var adapter: BrandTraderAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    companion object {
        const val TYPE_DAY = 0
        const val TYPE_MONTH = 1
        const val TYPE_YEAR = 2

        /**
         * newInstance stores the period under the key "type", which initData reads back.
         */
        fun newInstance(type: Int): BrandTraderFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = BrandTraderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // the adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun initData() {
        // These views are inflated with a null parent, so the layout_ attributes on their root
        // views are not applied.
        headerView = LayoutInflater.from(context).inflate(R.layout.social_brand_trader_head, null)
        footerView = LayoutInflater.from(context).inflate(R.layout.social_brand_trader_foot, null)

        binding?.swipeRefreshLayout?.setBackgroundColor(ResUtils.getColor(R.color.white))

        // Stays TYPE_DAY when there are no arguments or the key is missing.
        var type = TYPE_DAY
        arguments?.let {
            type = it.getInt("type", TYPE_DAY)
        }

        // number of days covered by the requested ranking
        var day = 1
        // TYPE_MONTH gives 30 and TYPE_YEAR gives 365; any other value keeps the default of 1.
        when (type) {
            TYPE_DAY -> day = 1
            TYPE_MONTH -> day = 30
            TYPE_YEAR -> day = 365
        }

        adapter = BrandTraderAdapter(brandList)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = WrapLinearLayoutManager(mActivity)
        // Passes the same brandList object, so later addAll calls on it change what the adapter
        // shows.
        adapter?.setNewInstance(brandList)

        // Shown while brandList is empty, which includes the time before the load finishes.
        adapter?.setEmptyView(
            LayoutInflater.from(context)
                .inflate(R.layout.social_fragment_brand_user_comment_user_empty, null, false)
        )

        // Called after the adapter is attached, so the result callback always has an adapter to
        // update.
        presenter.loadRecommendBrands(day)

        // The cast assumes every data item is a FeedRecommendBrandWrapper.
        adapter?.setOnItemClickListener { adapter, view, position ->

            val item = adapter.data[position] as FeedRecommendBrandWrapper
            ActivityRouterHelper.openBrokerBrandNew(context, item.BrandUserId, "\u70ed\u95e8\u9875\u5165\u9a7b\u54c1\u724c\u66dd\u5149")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun recommendBrandFailed(message: String?) {

    }

    /**
     * Each call appends more brands, and it adds the header and footer only when isShowVolume is
     * true.
     */
    override fun onRecommendBrandResult(data: FeedIdBrandViewModel) {
        footerView?.let {
            if (data.isShowVolume) {
                adapter?.addFooterView(footerView!!)
            }
        }
        headerView?.let {
            if (data.isShowVolume) {
                adapter?.addHeaderView(headerView!!)
            }
        }
        brandList.addAll(data.brandList)
        adapter?.notifyDataSetChanged()
    }

    override fun loadData() {
    }


}
