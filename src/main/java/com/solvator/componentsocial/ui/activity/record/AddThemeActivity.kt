/*
 * Lets the user pick topic themes, either from category tabs loaded by the presenter or from a
 * debounced keyword search whose results page in by 50. The presenter reports back through the
 * View callbacks, which fill the tab data, the search results and the paging state. Taps add beans
 * to selectTabData, which drives the removable strip of selected tabs. The screen ends by sending
 * the chosen themes back as LabelsSelectViewModel items under the "data" extra. In
 * "sendSelectTheme" mode up to five themes can be chosen; otherwise the first tap returns one
 * theme at once.
 */
package com.solvator.componentsocial.ui.activity.record

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.autowraptabview.AutoWrapAdapter
import com.solvator.basiclib.widget.autowraptabview.AutoWrapTabBean
import com.solvator.basiclib.widget.autowraptabview.MyTabAdapter
import com.solvator.basiclib.widget.autowraptabview.VerScrollAutoWrapTabView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.VerticalTabAdapter
import com.solvator.componentsocial.databinding.SocialActivityAddThemeBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.AddThemePresenter
import com.solvator.componentsocial.mvp.presenter.AddThemePresenter.TopicLabelsBean
import com.solvator.quickadapter.AdapterWrap
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 添加主题
 */
@Route(path = "/social/add_themes_act", name = "添加主题")
class AddThemeActivity : MActivity<AddThemePresenter, SocialActivityAddThemeBinding>(), AddThemePresenter.View {
    /**
     * Filled from the route's extras. Only "sendSelectTheme" turns on multi-select; any other
     * value makes a tap return one theme immediately.
     */
    @JvmField
    @Autowired
    var pageType: String = "editSelectTheme"//editSelectTheme、sendSelectTheme

    //搜索结果列表
    private var searchAdapter: SearchRvAdapter? = null
    private var emptyView: View? = null
    private var tipDialog: FmQMUITipDialog? = null
    /**
     * Tab titles and their views are appended in the same order, so index i in topicTitles,
     * tabViews and the presenter's tabIndex all refer to the same category.
     */
    private var topicTitles = ArrayList<String>()
    private var tabViews = ArrayList<VerScrollAutoWrapTabView>()
    /**
     * Keyed by tab index as each category's labels arrive, so the iteration order follows arrival
     * order, not tab order.
     */
    private var tabBeans = LinkedHashMap<Int, ArrayList<AutoWrapTabBean>>()
    /**
     * Holds the same bean objects as the tab lists when a theme was picked from a tab, so flipping
     * isSelect on one is seen by the other.
     */
    private var selectTabData: ArrayList<AutoWrapTabBean> = ArrayList()
    /**
     * Backs the search adapter; it is changed in place and the adapter is then notified.
     */
    private var searchResults = ArrayList<AutoWrapTabBean>()
    /**
     * 1-based search page; load-more raises it before the request.
     */
    private var pageIndex = 1
    private val maxSelectCount = 5//最多选5个

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_add_theme
    }

    private fun loadAllTopicLabels() {
        // A loading dialog that stays up until one of the two topic-label callbacks dismisses it.
        tipDialog = createFmTipDialog(this, "", QMUITipDialog.Builder.ICON_TYPE_LOADING)
        tipDialog?.show()
        presenter.loadAllTopicLabels()
    }

    override fun reqAllTopicLabelsFail() {
        tipDialog?.dismiss()
    }

    override fun reqAllTopicLabelsSuc(data: ArrayList<TopicLabelsBean>) {
        showTopicTabs(data)
        tipDialog?.dismiss()
    }

    override fun reqLabelsListSuc(data: ArrayList<AutoWrapTabBean>, tabIndex: Int) {
        // Stores this tab's labels before the adapter is built, because createTabAdapter and its
        // click handler read them back from tabBeans.
        tabBeans[tabIndex] = data
        tabViews[tabIndex].autoWrapTabView.setAdapter(createTabAdapter(tabIndex))
        tabViews[tabIndex].autoWrapTabView.buildView()
    }

    override fun reqSearchListFail() {
        // A failed first page empties the list. A failed later page lowers pageIndex again, so the
        // next load-more asks for the same page.
        if (pageIndex == 1) {
            searchResults.clear()
        } else {
            pageIndex--
        }
        searchAdapter?.isUseEmpty = true
        updateSearchView()
    }

    override fun reqSearchListSuc(data: ArrayList<AutoWrapTabBean>) {
        // Page 1 replaces the old results and later pages append. A page with fewer than 50 items
        // is treated as the last: with 50 items load-more stays on and the next request is page 2,
        // while with 37 it ends.
        searchAdapter?.loadMoreComplete()
        if (pageIndex == 1) {
            searchResults.clear()
        }
        searchResults.addAll(data)
        if (data.size < 50) {
            searchAdapter?.setEnableLoadMore(false)
            searchAdapter?.loadMoreEnd()
        } else {
            searchAdapter?.setEnableLoadMore(true)
        }
        updateSearchView()
    }

    private fun updateSearchView() {
        searchAdapter?.loadMoreComplete()
        searchAdapter?.notifyDataSetChanged()
        // Reuses the single inflated empty view and resets its text on each update.
        searchAdapter?.setEmptyView(getEmptyView()!!)
        binding?.rvList?.visibility = View.VISIBLE
        binding?.groupEmpty?.visibility = View.GONE
    }

    override fun initData() {
        loadAllTopicLabels()
        initSelectedTabs()
        initSearchList()
        initSearchInput()
        initTopBar()
    }

    private fun initTopBar() {
        // The confirm button is hidden only for "editSelectTheme"; every other value shows it.
        if (pageType == "editSelectTheme") {
            binding?.tvFirst?.visibility = View.GONE
        } else {
            binding?.tvFirst?.visibility = View.VISIBLE
        }

        binding?.ivClose?.setOnClickListener { onBackPressed() }
        binding?.tvFirst?.setOnClickListener {//确定
            finishWithSelectedThemes()
        }
    }

    private fun initSearchInput() {
        binding?.ivClear?.setOnClickListener {
            binding?.etContent?.setText(null)
        }

        binding?.etContent?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchThemes()
                    return true
                }
                return false
            }

        })

        binding?.etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Debounce: each edit drops any pending MSG_SEARCH and posts a new one 200 ms later.
            // Typing "abc" quickly therefore runs one search, 200 ms after the last key.
            override fun afterTextChanged(s: Editable?) {
                if (handler.hasMessages(MSG_SEARCH)) {
                    handler.removeMessages(MSG_SEARCH)
                }
                handler.sendEmptyMessageDelayed(MSG_SEARCH, SEARCH_DELAY_MS)

                if (TextUtils.isEmpty(s)) {//清空
                    binding?.ivClear?.visibility = View.GONE
                } else {
                    binding?.ivClear?.visibility = View.VISIBLE
                }
            }

        })
    }

    companion object {
        const val SEARCH_DELAY_MS = 200L
        const val MSG_SEARCH = 1
    }

    /**
     * 静态 Handler，通过 WeakReference 持有 Activity，避免内存泄漏
     */
    private class MyHandler(activity: AddThemeActivity) : Handler() {
        private var activityRef: WeakReference<AddThemeActivity>? = null

        init {
            activityRef = WeakReference(activity)
        }

        /**
         * If the activity has already been collected, get() returns null and the message is
         * ignored.
         */
        override fun handleMessage(msg: Message) {
            val activity = activityRef?.get()
            when (msg.what) {
                MSG_SEARCH -> {
                    activity?.searchThemes()
                }
            }
        }
    }

    /**
     * Created while the activity is being constructed; the no-argument Handler binds to the looper
     * of the constructing thread.
     */
    private var handler = MyHandler(this)

    private fun initSearchList() {
        emptyView =
            LayoutInflater.from(this).inflate(com.solvator.componentsocial.R.layout.layout_status_error_new, null, false)
        searchAdapter = SearchRvAdapter(
            searchResults
        )
        binding?.rvList?.layoutManager = LinearLayoutManager(this)
        binding?.rvList?.adapter = searchAdapter
        searchAdapter?.setEnableLoadMore(true)
        // Raises the page first; searchThemes(true) then keeps that value instead of resetting it
        // to 1.
        searchAdapter?.setOnLoadMoreListener {//加载更多
            pageIndex++
            searchThemes(true)
        }
    }

    private fun initSelectedTabs() {
        var adapter = MyTabAdapter(selectTabData, this)
        adapter.isShowCloseImage = true
        adapter.setOnItemClickListener(object : MyTabAdapter.OnItemClickListener {
            override fun onClicked(view: View, tabClickDataIndex: Int, tabSetIndex: Int) {
            }

            // tabSetIndex is used as a key into tabBeans. When that tab is loaded, every bean
            // there with the removed id is unmarked and the tab is redrawn. The entry is then
            // removed by position from the selected strip.
            override fun onClickImageClose(view: View?, tabClickDataIndex: Int, tabSetIndex: Int) {
                var bean = selectTabData[tabClickDataIndex]
                if (tabBeans.containsKey(tabSetIndex)) {
                    val tabBeanList = tabBeans[tabSetIndex]!!
                    tabBeanList.forEach {
                        if (it.id == bean.id) {
                            it.isSelect = false
                        }
                    }
                    tabViews[tabSetIndex].autoWrapTabView.buildView()
                }
                selectTabData.removeAt(tabClickDataIndex)
                binding?.tabWrapView?.buildView()
                updateSelectedVisibility()
            }

        })
        binding?.tabWrapView?.adapter = adapter
    }

    /**
     * 显示topic列表
     */
    private fun showTopicTabs(data: ArrayList<TopicLabelsBean>) {
        // An empty response adds no tabs and leaves the pager without an adapter.
        if (data.size == 0) {
            return
        }
        for ((index, item) in data.withIndex()) {
            topicTitles.add(item.title)
            var tabView = VerScrollAutoWrapTabView(this)
            tabView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The view is added before its labels are requested, so tabViews[index] already exists
            // when reqLabelsListSuc arrives for that index.
            tabViews.add(tabView)
            presenter.loadLabelsList(item.category, 1, index)
        }
        binding?.pager?.adapter = VerticalTabAdapter(topicTitles, tabViews)
        binding?.tabLayout?.setupWithViewPager(binding?.pager)
    }

    /**
     * A match needs both id and title; the same id with a different title counts as not selected.
     */
    private fun containsSelectedTheme(bean: AutoWrapTabBean): Boolean {
        selectTabData.forEach {
            if (it.id == bean.id && it.title == bean.title) {
                return true
            }
        }
        return false
    }

    private fun searchThemes(loadMore: Boolean = false) {
        val keyword = binding?.etContent?.text.toString().trim()
        // An empty or blank keyword sends no request; it hides the result list and shows the empty
        // group instead.
        if (!TextUtils.isEmpty(keyword)) {
            // 加载更多时保留已递增的页码
            if (!loadMore) {
                pageIndex = 1
            }
            presenter.searchLabels(keyword, pageIndex)
        } else {
            binding?.rvList?.visibility = View.GONE
            binding?.groupEmpty?.visibility = View.VISIBLE
        }
    }


    /**
     * 传递所选主题
     */
    private fun finishWithSelectedThemes() {
        var selectLabels = ArrayList<LabelsSelectViewModel>()
        selectTabData.forEach {
            // Categories 1 and 2 become "1" and "2"; any other value becomes an empty string. The
            // same mapping is used in returnSingleTheme.
            val category = if ((it.category == 1)) {
                "1"
            } else if ((it.category == 2)) {
                "2"
            } else {
                ""
            }
            val labelBean = LabelsSelectViewModel(it.id, category, it.title, "", true, false)
            labelBean.ownerId = it.ownerId
            // Only a brand whose authStatus is 20 sets isShowSettle; a null brandInfo leaves it
            // unset.
            if (it.brandInfo?.authStatus == 20) {
                labelBean.isShowSettle = true
            }
            selectLabels.add(labelBean)
        }

        var intent = Intent()
        intent.putParcelableArrayListExtra("data", selectLabels)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun createTabAdapter(tabSetIndex: Int): AutoWrapAdapter<AutoWrapTabBean> {
        // Whatever tab is being built, this step only updates the empty hint of tab 0, using the
        // data stored under key 0 at this moment.
        if (tabBeans[0] != null) {
            val tabBeanList = tabBeans[0]
            if (tabBeanList != null && tabBeanList.size == 0) {
                tabViews[0].emptyView.visibility = View.VISIBLE
                tabViews[0].emptyView.text = ResUtils.getString2(R.string.social_nohave_anten_theme_txt)
            } else {
                tabViews[0].emptyView.visibility = View.GONE
            }
        } else {
            tabViews[0].emptyView.visibility = View.GONE
        }

        var adapter = MyTabAdapter(tabBeans[tabSetIndex], this)
        adapter.setOnItemClickListener(object : MyTabAdapter.OnItemClickListener {
            override fun onClicked(view: View, tabClickDataIndex: Int, tabSetIndex: Int) {
                var selectBean = tabBeans[tabSetIndex]!![tabClickDataIndex]
                if (pageType == "sendSelectTheme") {//多选
                    if (!selectBean.isSelect) {
                        // The cap applies only when adding: with five themes chosen, a new tap
                        // shows a toast and changes nothing, while unselecting still works.
                        if (selectTabData.size == maxSelectCount) {
                            ToastUtils.show(ResUtils.getString2(R.string.social_add_theme_maxcount_txt))
                            return
                        }
                        selectBean.isSelect = !selectBean.isSelect
                        selectTabData.add(selectBean)
                    } else {
                        selectBean.isSelect = !selectBean.isSelect
                        // Removal is checked by id, but remove() then deletes by the list's own
                        // equality on selectBean.
                        var contains = false
                        selectTabData.forEach {
                            if (it.id == selectBean.id) {
                                contains = true
                            }
                        }
                        if (contains) {
                            selectTabData.remove(selectBean)
                        }
                    }

                    // Both the selected strip and this tab are redrawn so their selection marks
                    // match.
                    binding?.tabWrapView?.buildView()
                    tabViews[tabSetIndex].autoWrapTabView.buildView()
                    updateSelectedVisibility()
                } else {
                    returnSingleTheme(selectBean)
                }
            }

            override fun onClickImageClose(view: View?, tabClickDataIndex: Int, tabSetIndex: Int) {
            }

        })
        return adapter
    }

    /**
     * 回传单选主题
     */
    private fun returnSingleTheme(selectBean: AutoWrapTabBean) {
        var selectLabels = ArrayList<LabelsSelectViewModel>()
        val category = if ((selectBean.category == 1)) {
            "1"
        } else if ((selectBean.category == 2)) {
            "2"
        } else {
            ""
        }
        val labelBean = LabelsSelectViewModel(selectBean.id, category, selectBean.title, "", true, false)
        labelBean.ownerId = selectBean.ownerId
        if (selectBean.brandInfo != null && selectBean.brandInfo.authStatus == 20) {
            labelBean.isShowSettle = true
        }
        selectLabels.add(labelBean)

        var intent = Intent()
        intent.putParcelableArrayListExtra("data", selectLabels)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 搜索列表item点击
     */
    private fun handleResultClick(
        item: AutoWrapTabBean,
        adapter: SearchRvAdapter,
        view: View
    ) {
        if (pageType == "sendSelectTheme") {
            // Picking from the search results first rejects duplicates (same id and title), then
            // enforces the five-theme cap.
            if (containsSelectedTheme(item)) {//判断重复添加
                ToastUtils.show(ResUtils.getString2(R.string.social_already_add_theme_txt))
                return
            } else if (selectTabData.size == maxSelectCount) {//最多5个
                ToastUtils.show(ResUtils.getString2(R.string.social_add_theme_maxcount_txt))
                return
            } else {
                var contains = false
                // Looks through every loaded tab for the same theme. Only the first match is
                // marked, tagged with its tab key in tabIndex and added, so the chip and the tab
                // share one object. If no tab has it, the search item itself is added.
                tabBeans.forEach {
                    it.value.forEach { bean ->
                        if (bean.id == item.id && bean.title == item.title && !contains) {
                            bean.isSelect = true
                            bean.tabIndex = it.key
                            selectTabData.add(bean)

                            contains = true
                            binding?.tabWrapView?.buildView()
                            tabViews[it.key].autoWrapTabView.buildView()
                        }
                    }
                }
                if (!contains) {
                    item.isSelect = true
                    selectTabData.add(item)
                    binding?.tabWrapView?.buildView()
                }
                updateSelectedVisibility()
            }
            binding?.rvList?.visibility = View.GONE
            binding?.groupEmpty?.visibility = View.VISIBLE
            // Clearing the input fires afterTextChanged, so a debounced search with an empty
            // keyword runs and shows the empty group.
            binding?.etContent?.setText(null)

        } else {
            returnSingleTheme(item)
        }
    }

    fun updateSelectedVisibility() {
        binding?.tabWrapView?.visibility = if (selectTabData.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Inner class so each row can call handleResultClick on the activity; LoadMoreModule provides
     * the load-more calls used above.
     */
    private inner class SearchRvAdapter(data: ArrayList<AutoWrapTabBean>) :
        AdapterWrap<AutoWrapTabBean, BaseViewHolder>(
            com.solvator.componentsocial.R.layout.social_item_add_theme_search_result,
            data
        ), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: AutoWrapTabBean) {
            helper.setText(com.solvator.componentsocial.R.id.text, item.title)
            // The listener is attached again on every bind and captures that row's current item.
            helper.itemView.setOnClickListener { handleResultClick(item, this, it) }
        }
    }

    private fun getEmptyView(): View? {
        // Sets the text each time because the one inflated view is shared by every call.
        var emptyTv = emptyView?.findViewById<TextView>(com.solvator.componentsocial.R.id.tvError)
        emptyTv?.text = ResUtils.getString2(R.string.social_no_theme_txt)
        return emptyView
    }
}
