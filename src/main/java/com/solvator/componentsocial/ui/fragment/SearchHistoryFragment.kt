/*
 * Shows the search screen's idle content as one scrolling list: a hot-broker block, popular
 * keywords, then recent searches, with each section drawn by its own adapter and chained through a
 * ConcatAdapter. Each adapter is built over one of the fragment's ArrayLists and keeps that same
 * instance, so every refresh clears and refills the list in place and then notifies the adapter.
 * Recent searches are read from RecentSearchPreference, and popular keywords and hot brokers
 * arrive through the presenter view callbacks. Picking a keyword goes to the host through
 * keywordCallback, while other popular entries open a destination screen directly.
 */
package com.solvator.componentsocial.ui.fragment

import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.data.sharepreference.RecentSearchPreference
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.RecentSearchEntity
import com.solvator.basiclib.expand.view.loadBitmapImage
import com.solvator.basiclib.expand.view.loadCircleImage
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.SearchHistoryAdapter
import com.solvator.componentsocial.databinding.SocialFragmentSearchHistoryBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.viewModel.HotBrokerItemViewModel
import com.solvator.componentsocial.model.viewModel.HotBrokerViewModel
import com.solvator.componentsocial.model.viewModel.KeyWordViewModel
import com.solvator.componentsocial.model.viewModel.KeyWordViewModel.Companion.TYPE_ITEM
import com.solvator.componentsocial.model.viewModel.KeyWordViewModel.Companion.TYPE_TITLE
import com.solvator.componentsocial.mvp.presenter.SearchPresenter
import com.solvator.quickadapter.AdapterWrap
import com.solvator.quickadapter.MultiAdapterWrap

/**
 * 搜索历史界面 || 热门搜索
 */
class SearchHistoryFragment : MFragment<SearchPresenter, SocialFragmentSearchHistoryBinding>(), SearchPresenter.View {

    override fun initData() {
        // Adapter order sets the section order on screen: brokers first, then popular keywords,
        // then history.
        concatAdapter.addAdapter(hotBrokerAdapter)
        concatAdapter.addAdapter(popularAdapter)
        concatAdapter.addAdapter(historyAdapter)

        binding?.recyclerview?.adapter = concatAdapter
        binding?.recyclerview?.layoutManager = LinearLayoutManager(context)

        presenter.loadPopularSearch()
        loadRecentSearches()

        // Both ids must be registered before child clicks on these views reach the listener below.
        historyAdapter.addChildClickViewIds(R.id.iv_delete)
        historyAdapter.addChildClickViewIds(R.id.tv_history_clear)

        historyAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.iv_delete -> {
                    // Deletes the single saved entry by its name and rebuilds the whole list, so
                    // the header row also disappears once the last entry is gone.
                    adapter.data[position].let {
                        it as RecentSearchEntity
                        RecentSearchPreference.deleteString(context, it.name)
                        loadRecentSearches()
                    }
                }
                R.id.tv_history_clear -> {
                    RecentSearchPreference.clearCache()
                    loadRecentSearches()
                }
            }
        }

        historyAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                return@setOnItemClickListener
            }
            adapter.data[position].let {
                it as RecentSearchEntity
                keywordCallback?.invoke(it.name)
            }
        }
        popularAdapter.setOnItemClickListener { _, view, position ->
            val entity = popularKeywords[position]
            // The title row is inserted at index 0 by onPopularSuccess and has no link.
            if (entity.type == TYPE_TITLE) {
                return@setOnItemClickListener
            }
            // linkType picks the destination: 0 hands the keyword to the host, 1 to 5 open a
            // screen using linkData, and any other value opens nothing. For types 2 to 4, linkData
            // is parsed to an id, with 0 used when parsing gives null.
            when (entity.linkType) {
                0 -> {
                    keywordCallback?.invoke(entity.keyword)
                }
                1 -> {
                    if (! TextUtils.isEmpty(entity.linkData)) {
                        ActivityRouterHelper.openNormalWebWithTitle(entity.linkData, "", false, context, false)
                    }
                }
                2 -> {
                    if (! TextUtils.isEmpty(entity.linkData)) {
                        val blogDetailModel = BlogDetailModel(entity.linkData?.parseToInt() ?: 0, 0, "", false, "", false, false, null)
                        ActivityRouterHelper.openDetailWeb(context, blogDetailModel, 0)
                    }
                }
                3 -> {
                    if (! TextUtils.isEmpty(entity.linkData)) {
                        ActivityRouterHelper.openBrokerBrandNew(context, entity.linkData?.parseToInt() ?: 0, "")
                    }
                }
                4 -> {
                    if (! TextUtils.isEmpty(entity.linkData)) {
                        ActivityRouterHelper.openTopicGather(context, entity.linkData?.parseToInt() ?: 0, "交易商入驻弹窗")
                    }
                }
                5 -> {
                    if (!TextUtils.isEmpty(entity.linkData)) {
                        ActivityRouterHelper.openSymbolDetailDefault(entity.linkData, "")
                    }
                }
            }

            // Fires for every non-title click, including unknown link types and entries whose
            // linkData is empty.
            ServiceBridgeManager.trackBridge?.fireBaseTrackEvent("app_search_click","search_click","recommend")
        }
    }

    /**
     * Lazy, so the adapter is built over recentSearches on first use, which is after the list
     * fields below have been initialized.
     */
    private val historyAdapter: SearchHistoryAdapter by lazy {
        SearchHistoryAdapter(recentSearches)
    }

    /**
     * These lists are shared with the adapters; reassigning them instead of mutating them would
     * leave the adapters showing stale data.
     */
    private var recentSearches = arrayListOf<RecentSearchEntity>()
    private var hotBrokers = arrayListOf<HotBrokerViewModel>()
    private var popularKeywords = arrayListOf<KeyWordViewModel>()

    private val popularAdapter: SearchPopularAdapter = SearchPopularAdapter(popularKeywords)
    private var concatAdapter = ConcatAdapter()
    private var hotBrokerAdapter: HotBrokerAdapter = HotBrokerAdapter(hotBrokers)

    companion object {
        fun newInstance() = SearchHistoryFragment()
    }

    /**
     * Stays null until the host calls setKeywordCallback, and in that case keyword picks do
     * nothing.
     */
    private var keywordCallback: ((String) -> Unit) ?= null

    fun setKeywordCallback(callBack: ((String) -> Unit)) {
        keywordCallback = callBack
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }


    /**
     * Rebuilds the history section. With three saved entries it yields four rows, a blank header
     * entity followed by the three. With none it yields zero rows, so no header is shown.
     */
    private fun loadRecentSearches() {
        recentSearches.clear()
        RecentSearchPreference.getList(context).run {
            if (size > 0) {
                recentSearches.add(0, RecentSearchEntity())
                recentSearches.addAll(this)
            }
        }
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * Uses two row layouts. Title rows only use their static layout, because convert binds data
     * only for TYPE_ITEM rows.
     */
    class SearchPopularAdapter(dataList: MutableList<KeyWordViewModel>) :
        MultiAdapterWrap<KeyWordViewModel, BaseViewHolder>(dataList) {

        init {
            addItemType(TYPE_TITLE, R.layout.item_search_title)
            addItemType(TYPE_ITEM, R.layout.item_search_popular)
        }

        override fun convert(holder: BaseViewHolder?, item: KeyWordViewModel) {
            item.let {
                when(it.itemType) {
                    TYPE_ITEM -> {
                        holder?.setText(R.id.tv_name, it.keyword)
                        holder?.setTextColor(R.id.tv_name, it.color)
                        // R.mipmap.transport is passed to the image loader together with the icon.
                        holder?.getView<ImageView>(R.id.iv_hot)?.let { img ->
                            img.loadBitmapImage(it.icon, context, R.mipmap.transport)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each row holds a nested RecyclerView with a two-column grid of brokers.
     */
    class HotBrokerAdapter(data: MutableList<HotBrokerViewModel>) :
        AdapterWrap<HotBrokerViewModel, BaseViewHolder>(R.layout.item_search_hot_broker, data) {
        override fun convert(holder: BaseViewHolder?, item: HotBrokerViewModel) {
            holder?.getView<RecyclerView>(R.id.recyclerview)?.let { rv ->
                rv.layoutManager = GridLayoutManager(context, 2)
                // A new inner adapter is created on every bind, over a copy of the model's list,
                // and its click listener opens the broker's link.
                val adapter = HotBrokerItemAdapter(item.list.toMutableList())

                adapter.setOnItemClickListener { _, view, position ->
                    val model = adapter.data[position]
                    WebviewUrlHelper.launchUrlWithSource(context, model?.link, "", false)
                }

                rv.adapter = adapter
            }
        }
        class HotBrokerItemAdapter(dataList: MutableList<HotBrokerItemViewModel>) :
            AdapterWrap<HotBrokerItemViewModel, BaseViewHolder>(R.layout.item_recent_search_hot_broker, dataList) {
            override fun convert(holder: BaseViewHolder?, item: HotBrokerItemViewModel) {
                holder?.setText(R.id.tv_name, item.name)
                holder?.setText(R.id.tv_desc, item.desc)
                holder?.getView<ImageView>(R.id.iv_avatar)?.let {
                    it.loadCircleImage(item.avatar, context)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.social_fragment_search_history
    /**
     * Clears the section so no stale broker block stays on screen.
     */
    override fun onHotBrokerFailed() {
        hotBrokers.clear()
        hotBrokerAdapter.notifyDataSetChanged()
    }

    override fun onHotBrokerSuccess(model: HotBrokerViewModel) {
        hotBrokers.clear()
        // The section holds at most one row, and only when there are brokers to show.
        if (model.list.isNotEmpty()) {
            hotBrokers.add(model)
        }
        hotBrokerAdapter.notifyDataSetChanged()
    }
    override fun onPopularFailed() {
        // Only the skeleton is hidden, so any keywords already loaded remain on screen.
        binding?.searchSkeleton?.setVisibleOrGone(false)
    }

    override fun onPopularSuccess(it: List<KeyWordViewModel>) {
        binding?.searchSkeleton?.setVisibleOrGone(false)
        popularKeywords.clear()
        popularKeywords.addAll(it)
        if (it.isNotEmpty()) {
            // The title row is added only when there are keywords, so an empty result shows
            // neither a title nor any items.
            popularKeywords.add(0, KeyWordViewModel().apply {
                type = TYPE_TITLE
            })
        }
        popularAdapter.notifyDataSetChanged()
    }

    override fun loadData() {
    }


}
