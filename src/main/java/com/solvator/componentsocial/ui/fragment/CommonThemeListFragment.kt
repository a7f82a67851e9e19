/*
 * Shows a paged, pull-to-refresh list of themes in one of five modes, chosen from the fragment's
 * arguments. Each factory method stores a single id or keyword in the Bundle. initData turns that
 * into listMode and targetId, and every load goes to the presenter as (keyword, targetId,
 * listMode). The presenter answers through the View callbacks, which change themeList, the same
 * list the adapter draws, and then notify the adapter. Follow and pin actions start from row
 * buttons and dialogs, and they call toggleAttention with a type code: 1 or 2 for follow changes,
 * 3 or 4 for pin changes.
 */
package com.solvator.componentsocial.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.databinding.LayoutRecyclerviewWithRefreshBinding
import com.solvator.basiclib.event.NotifyTopThemeDataChangeEvent
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.checkLoginThen
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.showBottomSheetDialog
import com.solvator.basiclib.expand.view.showConfirmDialog
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.AppStatisticsWrap
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.viewModel.ThemeListViewModel
import com.solvator.componentsocial.mvp.presenter.CommonThemeListPresenter
import com.solvator.quickadapter.AdapterWrap
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import org.greenrobot.eventbus.EventBus

/**
 * mPresenter and binding come from MFragment, and the presenter talks back through the
 * CommonThemeListPresenter.View methods overridden below.
 */
class CommonThemeListFragment :
    MFragment<CommonThemeListPresenter, LayoutRecyclerviewWithRefreshBinding>(), CommonThemeListPresenter.View {
    /**
     * Created in setupRecyclerView; any callback that runs earlier does nothing because every use
     * goes through ?.
     */
    private var adapter: RecyclerViewAdapter? = null

    /**
     * Read from the arguments with a default of true, so search mode also gets the divider because
     * newInstanceOfSearch never sets it. initData forces it to false in blog, topic and owner
     * modes.
     */
    private var needHeaderDivider = false
    /**
     * Set when a pin or unpin succeeds and consumed by the next loadDataSuccess. loadDataFail
     * leaves it set, so it carries over to the next successful load.
     */
    private var scrollToTopPending = false
    private var spareWidth: Int = 0

    // 关注列表tag宽度
    private var topTagWidth = 0
    /**
     * Cached natural widths of the "top" and "new" tags; 0 means not measured yet, and once
     * measured the value is reused for every row.
     */
    private var newTagWidth = 0

    /**
     * This exact list instance is handed to the adapter, so adding to or removing from it and then
     * calling notify is how rows change. Positions passed to the presenter index into it.
     */
    private val themeList = mutableListOf<ThemeListViewModel>()


    /**
     * The source label depends on the mode; blog and owner modes map to "" but are never reported
     * from the click handler. The last argument is the current user id, or 0 when
     * UserManager.getUserId() is not positive.
     */
    private fun reportPageStatistics(blogId: Int) {
        AppStatisticsWrap.sendFeedStatistics(
            blogId, 2, 1, 0,
            when (listMode) {
                modeFollowed -> "My/FollowedLabel"
                modeSearch -> "Search/Label"
                modeTopic -> "Feed/BodyLabe"
                else -> ""
            }, NetworkUtils.getIPAddress(true), "Android",
            0,
            if (UserManager.getUserId() > 0) UserManager.getUserId() else (0)
        )
    }

    /**
     * A value of -1 means the argument was not supplied; initData checks these against -1 to pick
     * the mode.
     */
    private var userId = -1
    private var blogId = -1
    private var keyword = ""

    /**
     * The mode codes are mutable statics shared by every instance. A setter changes the code for
     * all fragments, and it changes how an already-built fragment's stored listMode compares in
     * later checks.
     */
    companion object {
        private var modeBlog = 3
            /**
             * 作者博客中主题列表
             */
            fun getModeBlog() = modeBlog

        private var modeTopic = 4
            /**
             * 话题话题中话题列表
             */
            fun getModeTopic() = modeTopic

        private var modeSearch = 2
            /**
             * 搜索中主题列表
             */
            fun getModeSearch() = modeSearch

        private var modeOwner = 5
            /**
             * 作者主页中主题列表
             */
            fun getModeOwner() = modeOwner

        private var modeFollowed = 1
            /**
             * 我的关注中主题列表(默认)
             */
            fun getModeFollowed() = modeFollowed


        /**
         * A userId of 0 stands for the current user; initData replaces it with
         * UserManager.getUserId().
         */
        fun newInstanceOfUser(
            userId: Int,
            needHeaderDivider: Boolean = true
        ): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val bundle = Bundle().apply {
                putInt("user_id", userId)
                putBoolean("needHeaderDivider", needHeaderDivider)
            }
            fragment.arguments = bundle
            return fragment
        }


        /**
         * No id keys are set, so initData falls through to search mode and targetId stays -1.
         */
        fun newInstanceOfSearch(keyword: String): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val bundle = Bundle().apply {
                putString("keyword", keyword)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Each of these factories sets one key. initData checks them in the order blog, user,
         * topic, owner, so if more than one key were present the earlier one would win.
         */
        fun newInstanceOfBlog(blogId: Int): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val bundle = Bundle().apply {
                putInt("blogId", blogId)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * These setters only reassign the shared static codes and do not touch any fragment that
         * already exists.
         */
        fun setModeBlog(modeBlog: Int) {
            this.modeBlog = modeBlog
        }

        fun setModeTopic(modeTopic: Int) {
            this.modeTopic = modeTopic
        }

        fun setModeSearch(modeSearch: Int) {
            this.modeSearch = modeSearch
        }

        fun setModeOwner(modeOwner: Int) {
            this.modeOwner = modeOwner
        }

        fun setModeFollowed(modeFollowed: Int) {
            this.modeFollowed = modeFollowed
        }

        fun newInstanceOfTopic(topicId: Int): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val bundle = Bundle().apply {
                putInt("topicId", topicId)
            }
            fragment.arguments = bundle
            return fragment
        }

        fun newInstanceOfOwner(ownerUserId: Int): CommonThemeListFragment {
            val fragment = CommonThemeListFragment()
            val bundle = Bundle().apply {
                putInt("ownerUserId", ownerUserId)
            }
            fragment.arguments = bundle
            return fragment
        }

    }

    private var topicId = -1
    private var ownerUserId = -1
    /**
     * The single id sent to the presenter for the chosen mode: the blog, user, topic or owner id,
     * or -1 in search mode.
     */
    private var targetId = -1

    /**
     * Reads the arguments, chooses the mode, then wires refresh and the list. For example,
     * arguments holding only topicId=7 give listMode=modeTopic, targetId=7 and no header divider.
     */
    override fun initData() {
        userId = arguments?.getInt("user_id", -1) ?: -1
        blogId = arguments?.getInt("blogId", -1) ?: -1
        topicId = arguments?.getInt("topicId", -1) ?: -1
        ownerUserId = arguments?.getInt("ownerUserId", -1) ?: -1
        needHeaderDivider = arguments?.getBoolean("needHeaderDivider", true) ?: true
        keyword = arguments?.getString("keyword", "") ?: ""

        if (blogId != -1) {
            listMode = modeBlog
            needHeaderDivider = false
            targetId = blogId
        } else if (userId != -1) {
            listMode = modeFollowed
            if (userId == 0) {
                userId = UserManager.getUserId()
            }
            targetId = userId
        } else if (topicId != -1) {
            listMode = modeTopic
            needHeaderDivider = false
            targetId = topicId
        } else if (ownerUserId != -1) {
            listMode = modeOwner
            needHeaderDivider = false
            targetId = ownerUserId
        } else {
            listMode = modeSearch
        }

        binding?.swipeRefreshLayout?.setColorSchemeColors(ResUtils.getColor(R.color.color_ff6200))
        // Pull-to-refresh reloads with the current keyword, so a search term set through search()
        // is kept across refreshes.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            mPresenter.reload(keyword, targetId, listMode)
        }

        setupRecyclerView()
    }

    /**
     * Starts equal to the default modeFollowed code, and initData always overwrites it.
     */
    private var listMode = 1

    /**
     * measure(0, 0) passes UNSPECIFIED for both dimensions, so measuredWidth is the text's natural
     * width. It works even while the tag is gone.
     */
    private fun measureNewTagWidth(tv_new: TextView) {
        if (newTagWidth == 0) {
            tv_new.measure(0, 0)
            newTagWidth = tv_new.measuredWidth
        }
    }

    private fun measureTopTagWidth(tv_top: TextView) {
        if (topTagWidth == 0) {
            tv_top.measure(0, 0)
            topTagWidth = tv_top.measuredWidth
        }
    }


    /**
     * RecyclerVIew
     */
    private fun setupRecyclerView() {
        adapter = RecyclerViewAdapter(themeList)
        adapter?.let {
            binding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity)
            binding?.recyclerView?.adapter = it

            // userId is -1 in search, blog, topic and owner modes, so those get the common empty
            // layout. The search empty layout is used only when userId is 0, which after initData
            // happens only if UserManager.getUserId() returned 0.
            if (userId != 0) {
                it.setEmptyView(
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_common_empty, binding?.recyclerView, false)
                )
            } else {
                it.setEmptyView(
                    LayoutInflater.from(context).inflate(
                        R.layout.view_empty_search_layout,
                        binding?.recyclerView,
                        false
                    )
                )
            }

            it.setEnableLoadMore(true)
            // Load-more asks the presenter for the next batch. Results come back through
            // loadDataSuccess, where isRefresh decides whether themeList is cleared first.
            it.setOnLoadMoreListener {
                mPresenter.fetchTopicList(keyword, targetId, listMode)
            }

            it.setOnItemClickListener { _, _, position ->

                if (listMode == modeFollowed || listMode == modeSearch || listMode == modeTopic) {
                    reportPageStatistics(themeList[position].themeId)
                }

                // type 为 2 时按品种名打开
                if (themeList[position].type == 2) {
                    // The title has every "#" and "$" stripped before use, so "#ABC$" opens the
                    // symbol named "ABC".
                    ActivityRouterHelper.openSymbolByName(
                        themeList[position].title.replace("#", "").replace("$", "")
                    )

                } else {
                    // Any other type opens the theme page by id, with the source marked
                    // "FromSearch" only while a keyword is set.
                    ARouter.getInstance().build("/social/topicgather")
                        .withInt("id", themeList[position].themeId)
                        .withString("source", if (!TextUtils.isEmpty(keyword)) "FromSearch" else "")
                        .navigation(context)
                }
            }

            // The divider is a plain view as tall as R.dimen.y20, set as the adapter's header.
            if (needHeaderDivider) {
                val view = View(mActivity)
                view.setBackgroundColor(ResUtils.getColor(R.color.color_f4f4f4))
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResUtils.getDimension2(R.dimen.y20).toInt()
                )
                it.setHeaderView(view)
            }
        }

    }

    /**
     * Builds a two-option sheet: pin or unpin depending on leftTop, and follow or unfollow
     * depending on hasAttention. Rows pass hasAttention=false, so the second option is always
     * "cancel attention". For example, an unpinned row gives leftTop=true; picking pin calls
     * toggleAttention(false, true, 3, id, pos), while unpin would send 4.
     */
    private fun showTopDialog(
        hasAttention: Boolean,
        leftTop: Boolean,
        themeId: Int,
        pos: Int
    ) {
        val list = arrayListOf<Int>()
        if (leftTop) {
            list.add(R.string.social_top_to_home_page)
        } else {
            list.add(R.string.social_cancel_top_to_home_page)
        }

        if (hasAttention) {
            list.add(R.string.attention)
        } else {
            list.add(R.string.cancel_attention)
        }

        mActivity.showBottomSheetDialog(list) { dialog, _, _, tag ->
            dialog?.dismiss()
            // The chosen option arrives as its string resource id in tag, and the action runs only
            // through checkLoginThen.
            checkLoginThen {
                if (tag is Int) {
                    if (tag == R.string.social_top_to_home_page || tag == R.string.social_cancel_top_to_home_page) {
                        mPresenter.toggleAttention(
                            hasAttention,
                            leftTop,
                            if (leftTop) 3 else 4,
                            themeId,
                            pos
                        )
                    } else if (tag == R.string.cancel_attention || tag == R.string.attention) {
                        // Unfollowing needs a second confirmation; following goes straight to the
                        // presenter. Both send type 2 when hasAttention is true and 1 otherwise.
                        if (tag == R.string.cancel_attention) {
                            mActivity.showConfirmDialog(
                                ResUtils.getString(R.string.social_confirm_cancel_attention_theme)!!,
                                {
                                    mPresenter.toggleAttention(
                                        hasAttention,
                                        leftTop,
                                        if (hasAttention) 2 else 1,
                                        themeId,
                                        pos
                                    )
                                }
                            )
                        } else {
                            mPresenter.toggleAttention(
                                hasAttention,
                                leftTop,
                                if (hasAttention) 2 else 1,
                                themeId,
                                pos
                            )
                        }

                    }
                }
            }
        }

    }

    /**
     * hasAttention is the requested state: rows pass !item.hasAttention. Following is sent at
     * once, while unfollowing needs a bottom sheet and then a confirm dialog. The type comes from
     * the caller unchanged.
     */
    private fun attention(hasAttention: Boolean, leftTop: Boolean, type: Int, id: Int, pos: Int) {
        checkLoginThen {
            if (hasAttention) {
                mPresenter.toggleAttention(hasAttention, leftTop, type, id, pos)
            } else {
                mActivity.showBottomSheetDialog(arrayListOf(R.string.cancel_attention)) { dialog, _, _, tag ->
                    dialog?.dismiss()
                    if (tag is Int && tag == R.string.cancel_attention) {
                        mActivity.showConfirmDialog(
                            ResUtils.getString(R.string.social_confirm_cancel_attention_theme)!!,
                            {
                                mPresenter.toggleAttention(hasAttention, leftTop, type, id, pos)
                            }
                        )
                    }
                }
            }
        }

    }

    /**
     * 搜索
     */
    fun search(keyword: String) {
        // Shows the list, starts the refresh spinner and reloads with the new keyword; targetId
        // and listMode stay as initData set them.
        this.keyword = keyword
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.swipeRefreshLayout?.isRefreshing = true
        mPresenter.reload(keyword, targetId, listMode)
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    // type 为 1、2 时是关注操作，其余为置顶操作
    override fun attentionFail(hasAttention: Boolean, systemError: Boolean, type: Int) {
        // For follow types, hasAttention picks the follow or unfollow failure text; for pin types
        // it picks the pin or unpin failure text.
        if (type == 1 || type == 2) {
            showMessage(
                ResUtils.getString(if (hasAttention) R.string.attention_fail else R.string.cancel_attention_fail)!!
            )
        } else {
            showMessage(
                ResUtils.getString(if (hasAttention) R.string.social_top_fail else R.string.social_cancel_top_fail)!!
            )
        }
    }

    /**
     * Follow results are applied in place. Pin results reload the whole list and set
     * scrollToTopPending so the reordered list is shown from the top. Both branches post
     * NotifyTopThemeDataChangeEvent.
     */
    override fun attentionSuccess(position: Int, hasAttention: Boolean, top: Boolean, type: Int) {
        if (type == 1 || type == 2) {
            themeList[position].hasAttention = hasAttention
            if (hasAttention) {
                createTipDialog(
                        mActivity,
                        ResUtils.getString(R.string.attention_success)!!,
                        QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                    ).showDialogForDuration(1000L)
                adapter?.notifyDataSetChanged()
            } else {
                createTipDialog(
                        mActivity,
                        ResUtils.getString(R.string.cancel_attention_success)!!,
                        QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                    ).showDialogForDuration(1000L)
                // On the logged-in user's own list, an unfollowed theme no longer belongs there,
                // so its row is removed. On other lists only the button state is redrawn.
                if (UserManager.isLoggedIn() && userId == UserManager.getUserId()) {
                    themeList.removeAt(position)
                    adapter?.notifyItemRemoved(position)
                } else {
                    adapter?.notifyDataSetChanged()
                }
            }
            EventBus.getDefault().post(NotifyTopThemeDataChangeEvent())
        } else {
            scrollToTopPending = true
            mPresenter.reload(keyword, targetId, listMode)
            if (top) {
                createTipDialog(
                        mActivity,
                        ResUtils.getString(R.string.social_top_to_homepage_success)!!,
                        QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                    ).showDialogForDuration(1000L)
            } else {
                createTipDialog(
                        mActivity,
                        ResUtils.getString(R.string.social_cancel_top_to_homepage_success)!!,
                        QMUITipDialog.Builder.ICON_TYPE_SUCCESS
                    ).showDialogForDuration(1000L)
            }
            EventBus.getDefault().post(NotifyTopThemeDataChangeEvent())
        }
    }

    /**
     * Initial load: shows the spinner and reloads using the mode and target chosen in initData.
     */
    override fun loadData() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        mPresenter.reload(keyword, targetId, listMode)
    }

    override fun loadDataFail(isSearch: Boolean) {
        binding?.swipeRefreshLayout?.isRefreshing = false
        // A failed search empties the list and ends paging, so the empty view shows. Other
        // failures keep the current rows and mark load-more as failed.
        if (isSearch) {
            themeList.clear()
            adapter?.loadMoreEnd(true)
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.loadMoreFail()
            adapter?.notifyDataSetChanged()
        }
        KeyboardUtils.hideSoftInput(mActivity)
    }

    /**
     * A refresh replaces the list and a page load appends to it. When hasMore is false,
     * loadMoreEnd gets true only in topic mode. The scroll to position 0 happens only after a pin
     * change, and the flag is then cleared either way.
     */
    override fun loadDataSuccess(
        isRefresh: Boolean,
        hasMore: Boolean,
        list: List<ThemeListViewModel>
    ) {
        if (isRefresh) {
            themeList.clear()
        }

        themeList.addAll(list)

        if (hasMore) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd(listMode == modeTopic)
        }

        adapter?.notifyDataSetChanged()

        if (scrollToTopPending) {
            binding?.recyclerView?.scrollToPosition(0)
        }

        scrollToTopPending = false

        binding?.swipeRefreshLayout?.isRefreshing = false
        KeyboardUtils.hideSoftInput(mActivity)
    }

    /**
     * Shows a dialog only for a message that is neither null nor empty.
     */
    override fun showTopThemeTipsMsg(message: String?) {
        message?.let {
            if (it.isNotEmpty()) {
                mActivity.showConfirmDialog(it)
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_recyclerview_with_refresh
    }


    /**
     * Inner class so each row can read the fragment's userId, themeList and cached tag widths, and
     * call its dialog methods.
     */
    inner class RecyclerViewAdapter(data: MutableList<ThemeListViewModel>) :
        AdapterWrap<ThemeListViewModel, BaseViewHolder>(
            R.layout.item_recyclerview_search_theme,
            data
        ), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: ThemeListViewModel) {
            // Rows whose brandInfo.authStatus is 20 get a badge to the right of the title. Every
            // other row clears the compound drawables, because recycled views would otherwise keep
            // the badge.
            if (item.brandInfo?.authStatus == 20) {
                val drawable =
                    ResUtils.getDrawable(R.mipmap.social_icon_brand_settled_blue)
                helper.getView<TextView>(R.id.tv_title)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                helper.getView<TextView>(R.id.tv_title)
                    .compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x12).toInt()
            } else {
                helper.getView<TextView>(R.id.tv_title)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            helper.setText(R.id.tv_title, item.title)
                .getView<TextView>(R.id.tv_title)
                .maxWidth = 2000


            helper.setText(
                R.id.tv_info,
                "${ResUtils.getString(R.string.social_watch_str)} ${item.scanNum} " +
                        "${ResUtils.getString(R.string.social_discuss_str)} ${item.discussNum}"
            )

            // Loads the cover as RGB_565, center-cropped and then rounded with a corner radius of
            // R.dimen.x12 pixels.
            GlideApp.with(context)
                .asDrawable()
                .load(item.imageUrl)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(
                    RequestOptions().centerCrop()
                        .transform(CenterCrop(), RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0))
                )
                .into(helper.getView<ImageView>(R.id.iv_pic))

            // A tag is hidden when its flag is false. Both tags are still measured below, because
            // the widths are cached the first time any row binds.
            helper.setGone(R.id.tv_new, !(item.isNew))
            helper.setGone(R.id.tv_top, !(item.isTop))

            val tv_top = helper.getView<TextView>(R.id.tv_top)
            measureTopTagWidth(tv_top)
            val tv_new = helper.getView<TextView>(R.id.tv_new)
            measureNewTagWidth(tv_new)


            // This local hides the field of the same name and holds the tag space for this row
            // only. For example, with a 1080 px screen, 176 px for x176, a 60 px new tag and a 70
            // px top tag, the title max width is 1080 - 176 - 130 = 774.
            var spareWidth = 0
            if (item.isNew) {
                spareWidth += newTagWidth
            }

            if (item.isTop) {
                spareWidth += topTagWidth
            }

            helper.getView<TextView>(R.id.tv_title)
                .maxWidth =
                ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x176).toInt() - spareWidth


            // On the logged-in user's own list, rows show the more button, which opens the
            // pin/unfollow sheet. On every other list they show the follow button instead.
            if (UserManager.isLoggedIn() && userId == UserManager.getUserId()) {
                helper.setVisible(R.id.tv_attention, false)
                helper.setVisible(R.id.iv_more, true)
                helper.getView<View>(R.id.iv_more).setOnClickWithInterval {
                    showTopDialog(
                        hasAttention = false,
                        leftTop = !item.isTop,
                        item.themeId,
                        themeList.indexOf(item)
                    )
                }
            } else {
                helper.setVisible(R.id.tv_attention, true)
                helper.setVisible(R.id.iv_more, false)
                val tv_attention = helper.getView<TextView>(R.id.tv_attention)
                if (item.hasAttention) {
                    tv_attention.text = ResUtils.getString(R.string.has_attention)
                    tv_attention.setTextColor(ResUtils.getColor(R.color.color_999999))
                    tv_attention.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(R.mipmap.icon_correct), null, null, null)
                } else {
                    tv_attention.text = "+ " + ResUtils.getString(R.string.activity_trader_detail_attention)
                    tv_attention.setTextColor(ResUtils.getColor(R.color.color_ff6200))
                    tv_attention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                // A row already followed sends type 1 with hasAttention=false, which leads to the
                // unfollow confirmation. A row not followed sends type 2 with hasAttention=true,
                // which follows at once.
                tv_attention.setOnClickWithInterval {
                    attention(
                        hasAttention = !item.hasAttention,
                        leftTop = false,
                        type = if (item.hasAttention) 1 else 2,
                        item.themeId,
                        themeList.indexOf(item)
                    )
                }
            }
        }

    }
}
