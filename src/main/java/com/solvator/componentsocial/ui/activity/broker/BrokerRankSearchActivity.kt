/*
 * Searches a broker ranking as the user types and shows paged results in a RecyclerView, with
 * pull-to-refresh and load-more. Each text change restarts a delayed message on MyHandler, and
 * when it fires, handleMessage resets the page and calls the presenter. The keyboard search key,
 * refresh and load-more call the presenter directly. Results come back through loadDataSuccess or
 * loadDataFail, which share page and items with the adapter. initData must build the adapter
 * before initListeners runs, because the load-more and click listeners are attached through
 * adapter?.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandRankAdapter
import com.solvator.componentsocial.databinding.SocialActivityBrokerRankSearchBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.model.BrandRankModel
import com.solvator.componentsocial.mvp.presenter.BrandRankPresenter
import java.lang.ref.WeakReference

@Route(path = "/social/broker_search", name = "交易商排行榜搜索")
class BrokerRankSearchActivity : MActivity<BrandRankPresenter, SocialActivityBrokerRankSearchBinding>(), BrandRankPresenter.View {

    /**
     * Stays null until initData creates it, so any adapter?. call made before then does nothing.
     */
    private var adapter: BrandRankAdapter? = null

    /**
     * The same list is handed to BrandRankAdapter and is never reassigned. Results are therefore
     * changed in place and then announced with notifyDataSetChanged.
     */
    private var items : MutableList<BrandRankModel> = mutableListOf()

    /** 页码 */
    private var page: Int = 1

    /**
     * The message code for the delayed search, used both to post the message and to cancel a
     * pending one.
     */
    private val searchWhat: Int = 2

    /**
     * Delay in milliseconds. Each keystroke restarts it, so the search fires 500 ms after typing
     * pauses.
     */
    private val searchDelay: Long = 500

    /**
     * Holds the activity only through a WeakReference, so a pending message does not keep a
     * finished activity alive.
     */
    var handler: MyHandler = MyHandler(this)

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    /**
     * The UI changes are posted to the refresh layout's queue. page is left unchanged, so a
     * retried load-more asks for the same page again.
     */
    override fun loadDataFail(message: String) {
        binding?.refreshLayout?.post {
            binding?.refreshLayout?.isRefreshing = false
            binding?.refreshLayout?.isEnabled = true
            adapter?.loadMoreFail()
        }
    }

    /**
     * On page 1 the list is replaced; on later pages new results are appended. For example, a
     * first search with page 1 clears the list, adds 15 rows and sets page to 2, so the next
     * load-more asks for page 2. A batch of fewer than 15 rows marks the end of loading.
     */
    override fun loadDataSuccess(data: MutableList<BrandRankModel>) {
        binding?.refreshLayout?.isRefreshing = false
        binding?.refreshLayout?.isEnabled = true
        if (page == 1) {
            items.clear()
        }
        page++
        adapter?.loadMoreComplete()
        items.addAll(data)
        adapter?.notifyDataSetChanged()
        if (data.size < 15) {
            adapter?.loadMoreEnd()
        }
        if (items.size > 0) {
            binding?.refreshLayout?.isEnabled = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.social_activity_broker_rank_search
    }

    override fun initData() {
        KeyboardUtils.hideSoftInput(this)
        // Pull-to-refresh stays disabled until the first success or failure callback turns it back
        // on.
        binding?.refreshLayout?.isEnabled = false
        binding?.refreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        adapter = BrandRankAdapter(items)
        binding?.recycler?.adapter = adapter
        binding?.recycler?.layoutManager = LinearLayoutManager(this)

        initListeners()
    }
    private fun initListeners() {
        binding?.ivClear?.setOnClickWithInterval {
            binding?.etSearch?.setText("")
        }
        binding?.tvCancel?.setOnClickWithInterval {
            finish()
        }
        binding?.etSearch?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.ivClear?.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE

                // Non-empty text cancels any pending search and schedules a new one. Empty text
                // only cancels the pending search; the current results stay on screen.
                if (!TextUtils.isEmpty(s)) {
                    if (handler.hasMessages(searchWhat)) {
                        handler.removeMessages(searchWhat);
                    }
                    handler.sendEmptyMessageDelayed(searchWhat, searchDelay);
                } else {
                    handler.removeMessages(searchWhat)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        /*键盘监听*/
        binding?.etSearch?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The search runs only when the trimmed text is non-empty. Returning true
                    // consumes the action; every other case falls through to false.
                    if (!TextUtils.isEmpty(binding?.etSearch?.text.toString().trim())) {
                        page = 1
                        presenter.searchBrokers(binding?.etSearch?.text.toString().trim(), page, 1)
                        return@OnEditorActionListener true
                    }
                }
            }
            false
        })

        binding?.refreshLayout?.setOnRefreshListener {
            if (binding?.refreshLayout?.isRefreshing == true) {
                if (!TextUtils.isEmpty(binding?.etSearch?.text.toString().trim())) {
                    page = 1
                    presenter.searchBrokers(binding?.etSearch?.text.toString().trim(), page, 1)
                }
            }
        }

        // Uses the page already advanced by the last success, together with the text as it is now.
        adapter?.setOnLoadMoreListener {
            if (!TextUtils.isEmpty(binding?.etSearch?.text.toString().trim())) {
                presenter.searchBrokers(binding?.etSearch?.text.toString().trim(), page, 1)
            }
        }

        adapter?.setOnItemClickListener { adapter, view, position ->
            val model = items[position]
            // The broker page opens only when both ids are positive; otherwise a toast is shown.
            if (model.brandInfoId > 0 && model.socialUserId > 0) {
                ActivityRouterHelper.openBrokerBrandNew(this, model.socialUserId, "")
            } else {
                ToastUtils.show(ResUtils.getString2(R.string.trader_no_brand))
            }
        }
    }

    // 处理handler的消息
    private fun handleMessage(msg: Message?) {
        // Reads the field's text when the message fires, not when the key was typed, and always
        // restarts from page 1.
        when (msg?.what) {
            searchWhat -> {
                page = 1
                presenter.searchBrokers(binding?.etSearch?.text.toString().trim(), page, 1)
            }
            else -> {}
        }
    }

    /**
     * The no-argument Handler() binds to the looper of the thread that constructs it. If the
     * activity has already been collected, the message is dropped.
     */
    class MyHandler(activity: BrokerRankSearchActivity) : Handler() {
        var activityRef: WeakReference<BrokerRankSearchActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            activityRef.get()?.handleMessage(msg)
        }
    }
}
