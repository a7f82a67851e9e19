/*
 * Shows a bottom popup listing users from the social API's attention-user endpoint, filtered by
 * the search text and loaded 15 per page, and passes a tapped user to a registered listener.
 * onCreate wires the views, adapter and text watcher, then requests the first page with an empty
 * key. Each edit restarts at page 1, and the adapter's load-more callback advances pageIndex.
 * Every request is posted 500 ms later on a main-looper handler and disposes the previous
 * subscription. The pendingRequests and disposable fields let detaching cancel this work and
 * reattaching reissue it.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.SelectAtAdapter
import com.solvator.componentsocial.model.viewModel.AtPeopleViewModel
import io.reactivex.disposables.Disposable

class SelectAtPop(context: Context) : BottomPopupView(context), View.OnClickListener {

    private var closeIcon: ImageView? = null
    private var searchInput: EditText? = null
    private var clearIcon: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: SelectAtAdapter? = null
    private var items = ArrayList<AtPeopleViewModel>()
    private var itemClickListener:OnClickListener? = null
    private var titleLayout : ConstraintLayout? = null

    /**
     * One-based page sent to the API; reset to 1 on each text change and raised by one on load
     * more.
     */
    private var pageIndex = 1

    private var disposable: Disposable? = null

    private val requestHandler = Handler(Looper.getMainLooper())

    /**
     * Counts delayed runnables posted but not yet run: raised in requestUsers, lowered when a
     * runnable fires, zeroed on detach.
     */
    private var pendingRequests = 0

    /**
     * Set on detach when work was still outstanding and cleared on the next attach.
     */
    private var requestInterrupted = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (requestInterrupted) {
            requestInterrupted = false
            // Reissues the current search with pageIndex and isLoadMore as they were when
            // detached.
            requestUsers(searchInput?.text.toString().trim())
        }
    }

    override fun onDetachedFromWindow() {
        // Checked before cancelling, because the cancel steps below clear the very signals this
        // test reads.
        if (pendingRequests > 0 || disposable?.isDisposed == false) {
            requestInterrupted = true
        }
        // A null token removes every callback and message on this handler, dropping all delayed
        // requests.
        requestHandler.removeCallbacksAndMessages(null)
        pendingRequests = 0
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    /**
     * When true, results are appended to items; when false, they replace the list.
     */
    private var isLoadMore = false

    /**
     * Size of the latest page, set inside map and read in the subscribe callback to decide whether
     * more pages exist.
     */
    private var lastPageCount = 0

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // Earlier posts are not removed, so each edit fires its own call 500 ms later, and each
        // call disposes the one before it.
        override fun afterTextChanged(s: Editable) {
            isLoadMore = false
            pageIndex = 1
            requestUsers(searchInput?.text.toString().trim())
            if (TextUtils.isEmpty(searchInput?.text)) {
                clearIcon?.visibility = View.GONE
            } else {
                clearIcon?.visibility = View.VISIBLE
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.social_layout_select_at_pop
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_close -> dismiss()
            R.id.iv_clear -> {
                // Clearing the text triggers the text watcher, which reloads with an empty key and
                // hides the clear icon.
                searchInput?.setText("")
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        titleLayout = findViewById(R.id.cl_title)
        closeIcon = findViewById(R.id.iv_close)
        searchInput = findViewById(R.id.et_search)
        clearIcon = findViewById(R.id.iv_clear)
        recyclerView =findViewById(R.id.recycler_view)

        val params = titleLayout?.layoutParams as ConstraintLayout.LayoutParams
        // The context must be an Activity, or this cast throws. The top margin adds BarUtils.getNavBarHeight()
        // only when BarUtils.q returns true.
        if (BarUtils.isNavBarVisible(context as Activity)) {
            params.setMargins(0, BarUtils.getStatusBarHeight() + BarUtils.getNavBarHeight(), 0, 0)
        } else {
            params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0)
        }
        titleLayout?.layoutParams = params
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager
        adapter = SelectAtAdapter(items)
        val textView = TextView(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        textView.gravity = Gravity.CENTER
        textView.layoutParams = layoutParams
        textView.setText(R.string.no_data)
        // The centred no-data text is shown when items is empty.
        adapter?.setEmptyView(textView)
        adapter?.isUseEmpty = true
        adapter?.setOnItemClickListener(OnItemClickListener { adapter, view, position ->
            if (this.adapter?.data?.get(position) != null) {
                itemClickListener?.onItemClick(this.adapter?.data?.get(position)!!)
            }
        })
        // Load more requests the next page and appends it instead of replacing the list.
        adapter?.setOnLoadMoreListener({
            isLoadMore = true
            pageIndex += 1
            requestUsers(searchInput?.text.toString().trim())
        })
        adapter?.disableLoadMoreIfNotFullPage()
        recyclerView?.adapter = adapter

        searchInput?.apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            addTextChangedListener(textWatcher)
        }

        closeIcon?.setOnClickListener(this)
        clearIcon?.setOnClickListener(this)

        // The first load uses an empty key, with pageIndex still 1.
        requestUsers("")
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setItemClickListener(listener: OnClickListener) : SelectAtPop{
       itemClickListener = listener
        return this
    }

    interface OnClickListener{
        fun onItemClick(model: AtPeopleViewModel)
    }


    /**
     * The key is fixed at call time, but pageIndex is read when the delayed runnable runs, and
     * isLoadMore is read when the result arrives.
     */
    private fun requestUsers(key: String) {
        pendingRequests++
        requestHandler.postDelayed({

            pendingRequests--
            disposable?.dispose()
            HttpManager.getInstance()
                .socialApi
                .getAttentionUser(pageIndex, 15, key)
                .map {

                    // An unsuccessful response, null data or an empty item list all map to an
                    // empty list, with lastPageCount set to 0.
                    if (it.isSuccess && it.data != null
                        && !it.data.items.isNullOrEmpty()
                    ) {

                        lastPageCount = it.data.items.size

                        it.toViewModels()
                    } else {
                        lastPageCount = 0
                        ArrayList<AtPeopleViewModel>()
                    }
                }.subscribeIoObserveMain()
                .subscribe({

                    // With a page size of 15, a reply of 15 items calls loadMoreComplete so more
                    // pages can load. A reply of 7 items, or an empty or failed page, calls
                    // loadMoreEnd.
                    if (lastPageCount < 15) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }

                    // The first page of a search replaces the old results, so a new key never
                    // shows stale users.
                    if (!isLoadMore) {
                        items.clear()

                    }

                    items.addAll(it)
                    adapter?.notifyDataSetChanged()
                }, {
                    // On error, only a toast is shown, and the list keeps its current contents.
                    ToastUtils.show(ResUtils.getString2(R.string.load_fail))
                }).run {
                    disposable = this
                }
        }, 500)
    }

    /**
     * Called only after items was checked as non-empty. The avatar is the thumbnail URL if set,
     * then the full URL, and otherwise an empty string.
     */
    private fun ResponsePage2<UserBaseInfoBean>.toViewModels(): List<AtPeopleViewModel> {

        val userList = ArrayList<AtPeopleViewModel>()
        this.data.items.forEach {
            var avatarUrl = ""
            if (!TextUtils.isEmpty(it.avatarUrlThumbnail)) {
                avatarUrl = it.avatarUrlThumbnail
            } else if (!TextUtils.isEmpty(it.avatarUrl)) {
                avatarUrl = it.avatarUrl
            }

            val dto = AtPeopleViewModel(it.nickName, it.userId, avatarUrl)
            userList.add(dto)
        }
        return userList
    }

}
