/*
 * Shows chat-community (group) entries in one of several layouts, chosen by the XML type attribute
 * or later by the user-center response. The recent-list type inflates its layout and fetches data
 * in the constructor. The symbol and broker types inflate a layout and wait for getSymbolListData
 * or getBrokerData; both go through getApiData, which sends its mapped list to getRecentListData,
 * initSymbolAdapter or initBrokerIm. bindUserCenterData makes its own request, overwrites viewType
 * and inflates one of three user-center layouts. Shared state is viewType (also read by onResume),
 * recyclerView and mAuthStatus, and every request hides the whole view on failure or empty data.
 */
package com.solvator.basiclib.widget.im

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithDelay
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.UserCenterGatherViewModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.im.JoinTeamHelper
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.quickadapter.AdapterWrap
import com.solvator.widget.marquee.MarqueeAdapter
import com.solvator.widget.marquee.MarqueeView
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * 聊天室发现圈的view
 */
class FindTeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Broker authentication status, set only through setAuthStatus and read only in initBrokerIm,
     * where 20 adds the certification icon; set it before the broker response arrives or the icon
     * choice uses the old value.
     */
    private var mAuthStatus: Int = 0
    /**
     * Starts as the XML type attribute, or TYPE_RECENT_LIST when no attributes are given;
     * bindUserCenterData overwrites it with one of the three user-center values, and onResume
     * branches on it.
     */
    private var viewType = TYPE_RECENT_LIST
    /**
     * Assigned only by initSymbolView or initUserCenterView after their layout is inflated; for
     * other types it stays null, so the null-aware adapter calls on it do nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var layoutWidth: Int = 0
    /**
     * Holds the constructor context; the symbol card's join button and the marquee avatar loader
     * use it, and the loader casts it to Activity.
     */
    var mContext: Context? = null

    /**
     * The layout is chosen once here from viewType; only the recent-list type fires a request
     * immediately, so a default-constructed view (no attrs) always inflates the recent list and
     * requests location "52".
     */
    init {
        mContext = context
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(
                    attrs, R.styleable
                        .FindTeamView, defStyleAttr, 0
                )
            // Values 1 to 4 match the companion constants; any other value inflates nothing here.
            viewType = typedArray.getInt(R.styleable.FindTeamView_type, TYPE_RECENT_LIST)

            typedArray.recycle()
        }

        if (viewType == TYPE_RECENT_LIST) {
            View.inflate(context, R.layout.layout_find_team_view_type_recentlist, this)
            initRecentView()
            // Extra is empty because the recent list is not tied to a symbol.
            getApiData("52", "", TYPE_RECENT_LIST)
        } else if (viewType == TYPE_SYMBOL_CENTER) {
            View.inflate(context, R.layout.layout_find_team_view_type_recyclerview, this)
            // Only finds the RecyclerView; the adapter is attached later, when getSymbolListData
            // returns data.
            initSymbolView()
        } else if (viewType == TYPE_SYMBOL_BROKER) {
            // The broker layout stays unfilled until getBrokerData returns at least one item.
            View.inflate(context, R.layout.layout_find_team_view_type_broker, this)
        }

    }

    private fun initRecentView() {
        // The container and the more icon both open the same find-team screen.
        findViewById<View>(R.id.ll_container).setOnClickWithDelay { toFindTeamActivity() }
        findViewById<View>(R.id.iv_more).setOnClickWithDelay { toFindTeamActivity() }

    }


    private fun initSymbolView() {
        recyclerView = findViewById(R.id.recyclerView)
    }

    /**
     * 请求数据
     * @param location 接口 字段type 63-订阅经纪商 52-最近浏览 62-订阅品种
     * @param extra 接口Request字段 extra
     */
    private fun getApiData(location: String, extra: String, type: Int) {
        // The host context must implement LifecycleProvider, because the cast is unchecked and a
        // plain Context throws ClassCastException; bindToLifecycle ties the subscription to that
        // host's lifecycle.
        HttpManager.getInstance().socialApi.getRecommendGroupInfo(location, extra)
            .compose((context as LifecycleProvider<*>).bindToLifecycle())
            .subscribeIoObserveMain()
            .map {
                // An unsuccessful response skips the loop and yields an empty list, which the
                // subscriber then turns into a hidden view.
                val data = arrayListOf<FindTeamViewModel>()
                if (it.isSuccess) {
                    // For the recent list each top-level item becomes one title-only model; for
                    // the other types the nested items are flattened, so two top-level items with
                    // three groups each give six models.
                    it.data.items?.forEach { recommendsBean ->
                        if (type == TYPE_RECENT_LIST)
                            // A null top-level item still adds a model, with a null title.
                            data.add(FindTeamViewModel(recommendsBean?.name))
                        else {
                            recommendsBean?.items?.forEach { itemsBean ->
                                val lastMessagesBean =
                                    arrayListOf<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>()
                                // Each last message is copied field by field into the
                                // LastMessagesBean type that the marquee adapters expect.
                                itemsBean.lastMessages.forEach { lastMessages ->
                                    lastMessagesBean.add(
                                        UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean(
                                            lastMessages.userId,
                                            lastMessages.createTime,
                                            lastMessages.nickName,
                                            lastMessages.text,
                                            lastMessages.avatarUrl
                                        )
                                    )
                                }

                                // The audit flag is stored as 1 for true and 0 for false, and the
                                // group id is turned into a string.
                                data.add(
                                    FindTeamViewModel(
                                        itemsBean.name,
                                        itemsBean.memberCount,
                                        itemsBean.groupId.toString(),
                                        itemsBean.icon,
                                        itemsBean.introduction,
                                        itemsBean.status,
                                        if (itemsBean.isAudit) 1 else 0,
                                        lastMessagesBean
                                    )
                                )
                            }

                        }
                    }
                }
                // This list is the value the map step passes on to the subscriber.
                data
            }.subscribe({
                // The recent list handles its own empty case inside getRecentListData.
                if (type == TYPE_RECENT_LIST)
                    getRecentListData(it)
                else if (type == TYPE_SYMBOL_CENTER || type == TYPE_SYMBOL_BROKER) {
                    // The empty check runs before dispatch, so initBrokerIm can read index 0
                    // without a size check.
                    if (it.isEmpty()) {
                        visibility = View.GONE
                    } else if (type == TYPE_SYMBOL_CENTER) {//品种
                        initSymbolAdapter(it)
                    } else {//订阅经纪商
                        initBrokerIm(it)
                    }
                }
            }, {
                // Any network or mapping error hides the view instead of showing a stale or empty
                // layout.
                it.printStackTrace()
                visibility = View.GONE
            })
    }

    /**
     * 最近获取到的社群列表数据
     */
    private fun getRecentListData(it: List<FindTeamViewModel>) {
        // An empty list hides the view and leaves the three title rows untouched.
        if (it.isEmpty()) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        // Shows at most three titles: one item fills tv_01, two fill tv_01 and tv_02, and three or
        // more fill all three rows, so a five-item list shows items 0, 1 and 2 and ignores the
        // rest.
        when (it.size) {
            0 -> {
                findViewById<TextView>(R.id.tv_01).visibility = View.GONE
                findViewById<TextView>(R.id.tv_02).visibility = View.GONE
                findViewById<TextView>(R.id.tv_03).visibility = View.GONE
            }
            1 -> {
                findViewById<TextView>(R.id.tv_01).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_02).visibility = View.GONE
                findViewById<TextView>(R.id.tv_03).visibility = View.GONE
                findViewById<TextView>(R.id.tv_01).text = it[0].title
                // Unused rows are cleared as well as hidden, so a later shorter list leaves no old
                // titles behind.
                findViewById<TextView>(R.id.tv_02).text = ""
                findViewById<TextView>(R.id.tv_03).text = ""
            }

            2 -> {
                findViewById<TextView>(R.id.tv_01).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_02).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_03).visibility = View.GONE
                findViewById<TextView>(R.id.tv_01).text = it[0].title
                findViewById<TextView>(R.id.tv_02).text = it[1].title
                findViewById<TextView>(R.id.tv_03).text = ""
            }
            else -> {
                findViewById<TextView>(R.id.tv_01).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_02).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_03).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_01).text = it[0].title
                findViewById<TextView>(R.id.tv_02).text = it[1].title
                findViewById<TextView>(R.id.tv_03).text = it[2].title
            }
        }
    }

    /**
     * 请求品种对应的社群数据
     * @param symbolId 品种id
     */
    fun getSymbolListData(symbolId: String) {
        // Location "62" with the symbol id as extra; the result goes to initSymbolAdapter, or the
        // view is hidden when empty.
        getApiData("62", symbolId, TYPE_SYMBOL_CENTER)
    }

    /**
     * 品中心adapter
     */
    private fun initSymbolAdapter(list: MutableList<FindTeamViewModel>) {
        // The adapter and the click handler share the same list, so a click position indexes
        // straight into the data the card shows.
        val mAdapter = SymbolRecyclerViewAdapter(list)
        // Cards scroll horizontally; SymbolRecyclerViewAdapter sizes them according to how many
        // there are.
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = mAdapter
        mAdapter.setEnableLoadMore(false)
        // Status 1 needs a logged-in user and otherwise opens the login screen before the
        // apply-to-group page; status 3 opens the team page directly, and any other status does
        // nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = list[position]
            if (data.status == 1) {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLastLoginDefault()
                    return@setOnItemClickListener
                }
                // The context is cast to Activity here, so the host context must be an Activity
                // for this branch.
                ActivityRouterHelper.openApplyGroupInfo(context as Activity, data.teamId, "62", "", -1)
            } else if (data.status == 3) {
                JoinTeamHelper.jumpToTeamPage("" + data.teamId)
            }
        }

        // Visibility is set only for a non-empty list; getApiData hides the view before an empty
        // list reaches here.
        if (list.isNotEmpty()) {
            visibility = View.VISIBLE
        }
    }

    /**
     * 品种讨论center adapter
     */
    inner class SymbolRecyclerViewAdapter(data: MutableList<FindTeamViewModel>) :
        AdapterWrap<FindTeamViewModel, BaseViewHolder>(
            R.layout.item_recyclerview_invite_join_team_symbol, data
        ), LoadMoreModule {

        /**
         * Runs for each bound card, so the layout params and padding are reset on every bind and a
         * recycled card never keeps another size.
         */
        override fun convert(
            helper: BaseViewHolder,
            item: FindTeamViewModel,
        ) = with(helper) {
            // The same padding is used on all sides, except that the right side is dropped when
            // there are several cards.
            val padding = ResUtils.getDimension(R.dimen.x12).toInt()
            // With more than one card, each card gets a fixed x592 width and no right padding, so
            // cards sit side by side in the horizontal list. A single card takes the
            // ScreenUtils.getScreenWidth() width and equal padding on all four sides.
            if (data.size > 1) {
                val paramsj = helper.getView<ConstraintLayout>(R.id.root_view).layoutParams
                paramsj.width = ResUtils.getDimension(R.dimen.x592).toInt()
                helper.getView<ConstraintLayout>(R.id.root_view).layoutParams = paramsj
                helper.getView<ConstraintLayout>(R.id.root_view)
                    .setPadding(padding, padding, 0, padding)
            } else {
                val paramsj = helper.getView<ConstraintLayout>(R.id.root_view).layoutParams
                paramsj.width = ScreenUtils.getScreenWidth()
                helper.getView<ConstraintLayout>(R.id.root_view).layoutParams = paramsj
                helper.getView<ConstraintLayout>(R.id.root_view)
                    .setPadding(padding, padding, padding, padding)
            }
            // The title shows the member count in parentheses, for example a group with 12 members
            // titled Gold reads "Gold(12)".
            helper.setText(R.id.tv_title, item.title + "(" + item.count + ")")
            helper.getView<View>(R.id.tv_join).setOnClickWithDelay {
                // Joins directly through JoinTeamHelper with location "62" and a string passed as
                // the last argument, unlike a card tap, which goes through the marquee's dialog.
                JoinTeamHelper.joinTeam(
                    this@FindTeamView.mContext, item.teamId, "", "62",
                    ResUtils.getString2(R.string.chat_followme_symbol_full_more)
                )
            }
            val view = helper.getView<MarqueeView>(R.id.marqueeview)
            // The marquee is bound on every card bind, so it always shows the last messages of the
            // item now on that card.
            bindMarqueeView(item, view)
        }
    }


    /**
     * 绑定跑马灯View
     */
    private fun bindMarqueeView(item: FindTeamViewModel, marqueeview: MarqueeView) {
        // The try block covers only the inner RecyclerView setup; if it fails, the error is
        // printed and the adapter and click listener below are still bound.
        try {
            val recyclerView =
                marqueeview.findViewById<RecyclerView>(R.id.recyclerView)
            // Nested scrolling is turned off on the marquee's inner list so it does not take part
            // in the outer list's nested-scroll handling.
            recyclerView.isNestedScrollingEnabled = false
            //解决marqueeview 滚动时全选问题
            recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    // Here parent is this FindTeamView's parent, not the marquee; each intercept
                    // allows the ancestors to intercept touches again.
                    parent.requestDisallowInterceptTouchEvent(false)
                    return super.onInterceptTouchEvent(rv, e)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The messages come from the flattened model that getApiData built.
        val mDatas: List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean> = item.list
        marqueeview.adapter = UserCenterMarqueeViewAdapter(mDatas, R.layout.item_user_center_marquee)
        // A marquee tap opens the join dialog for status 1 (location "62") and the team page for
        // status 3, the same split as the card tap.
        marqueeview.setOnItemClickListener { _, _, _ ->
            if (item.status == 1) JoinTeamHelper.joinTeamAfterDialog(
                context, item.title, item.desc, item.audit,
                item.teamId, "", "62", item.count
            ) else if (item.status == 3) JoinTeamHelper.jumpToTeamPage("" + item.teamId)
        }
    }

    /**
     * 跑马灯适配器
     */
    inner class UserCenterMarqueeViewAdapter(
        datas: List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>,
        layoutRes: Int
    ) : MarqueeAdapter<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>(datas, layoutRes) {
        override fun convert(
            helper: MarqueeAdapter.MqrqueeViewHolder?,
            item: UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean?
        ) {
            // Each row reads as nickname, a full-width colon, then the message text.
            helper?.getView<TextView>(R.id.tv_content)?.text = "" + item?.nickName + "：" + item?.text
            // The avatar is loaded only while the hosting Activity is neither finishing nor
            // destroyed, because Glide rejects loads into a destroyed Activity. A context that is
            // not an Activity is treated as destroyed.
            if (!isDestroy(mContext as? Activity)) {
                // Reached only when isDestroy returns false, so mContext is a live Activity and
                // the not-null assertion holds.
                GlideApp.with(mContext!!)
                    .load(item?.avatarUrl).into(helper?.getView<ImageView>(R.id.iv_avatar)!!)
            }
        }
    }

    /**
     * 跳转指定话题或者品种
     * @param title 话题名称
     * @param position 1:#话题 2:$品种
     * @param id 话题Id
     * @param page 来源页面
     */
    private fun jumpThemeDetails(position: Int, id: Int, title: String, page: String) {
        // Position 2 strips every "#" and "$" from the title and opens the symbol by name, so
        // "$EURUSD" becomes "EURUSD"; the dollar sign is escaped because a bare "$" in a regex
        // matches the end of the input. Any other position opens the topic page by id.
        if (position == 2) {
            ActivityRouterHelper.openSymbolByName(title.replace("#".toRegex(), "").replace("\\$".toRegex(), ""))
        } else {
            ActivityRouterHelper.openTopicGather(context, id, page)
        }
    }


    /**
     * 经纪商相关的布局初始化
     */
    private fun initBrokerIm(it: List<FindTeamViewModel>) {
        // Only the first item is used; getApiData hides the view before an empty list can reach
        // here.
        visibility = View.VISIBLE
        val data = it[0]
        findViewById<AppCompatTextView>(R.id.tv_name).text = data.title

        val view = findViewById<MarqueeView>(R.id.view_marqueeView)
        // The marquee is bound before the name icon is set, so the icon code below does not affect
        // it.
        bindBrokerMarqueeView(data, view)
        // A status of 20 puts the certification icon at the end of the name; any other status
        // clears the compound drawables, so an old icon does not remain.
        if (mAuthStatus == 20) {//经纪商认证
            val drawable = ResUtils.getDrawable2(R.mipmap.icon_im_name_certification)
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, so the bounds are set to
                // its minimum size here or the icon would not be sized; a null drawable is passed
                // through and shows nothing.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            findViewById<AppCompatTextView>(R.id.tv_name).setCompoundDrawables(
                null,
                null, drawable, null
            )
        } else
            findViewById<AppCompatTextView>(R.id.tv_name).setCompoundDrawables(null, null, null, null)
        findViewById<AvatarViewPlus>(R.id.iv_avatar).setAvatarUrl(data.avatar)
        // Tapping the top row opens the join dialog with location "63" and a full-notice string
        // for status 1, or the team page for status 3; other statuses do nothing.
        findViewById<LinearLayoutCompat>(R.id.ll_top).setOnClickListener {
            if (data.status == 1) JoinTeamHelper.joinTeamAfterDialog(
                context, data.title, data.desc,
                data.audit, data.teamId, "", "63", data.count,
                ResUtils.getString2(R.string.chat_followme_symbol_full_more)
            ) else if (data.status == 3) JoinTeamHelper.jumpToTeamPage("" + data.teamId)
        }
    }


    /**
     * 绑定跑马灯View
     */
    private fun bindBrokerMarqueeView(item: FindTeamViewModel, marqueeview: MarqueeView) {
        // Broker rows use the item's last messages with a text-only row layout.
        marqueeview.adapter = BrokerMarqueeViewAdapter(item.list, R.layout.item_broker_marquee)
    }

    /**
     * 跑马灯适配器
     */
    inner class BrokerMarqueeViewAdapter(
        datas: List<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>,
        layoutRes: Int
    ) : MarqueeAdapter<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>(datas, layoutRes) {
        override fun convert(
            helper: MarqueeAdapter.MqrqueeViewHolder?,
            item: UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean?
        ) {
            // Unlike the user-center marquee, broker rows show text only and load no avatar.
            helper?.getView<TextView>(R.id.tv_message)?.text = "" + item?.nickName + "：" + item?.text
        }

    }

    /**
     * Two-card list for the user-center case, where type 0 is a theme card and any other type is a
     * group card.
     */
    inner class RecyclerViewAdapter(data: MutableList<UserCenterGatherViewModel>) :
        AdapterWrap<UserCenterGatherViewModel, BaseViewHolder>(
            R.layout.item_recyclerview_user_center_theme, data
        ), LoadMoreModule {

        /**
         * Views are recycled, so each branch resets every drawable, colour and text it sets and no
         * state leaks between theme and group cards.
         */
        override fun convert(holder: BaseViewHolder, item: UserCenterGatherViewModel) {
            val paramsj = holder.getView<ConstraintLayout>(R.id.root_view).layoutParams
            // Each card is half the ScreenUtils.getScreenWidth() width, so both cards of the user-center list
            // fit side by side.
            paramsj.width = ScreenUtils.getScreenWidth() / 2
            // Setting the params back applies the new width to the card.
            holder.getView<ConstraintLayout>(R.id.root_view).layoutParams = paramsj
            // Theme card: tips label with a pink background, no arrow on the description, and a
            // title capped at half the screen width.
            if (item.type == 0) {
                holder.setText(R.id.tv_tips, ResUtils.getString2(R.string.topic_theme))
                // Clears any arrow that a recycled group card may have left on the description.
                holder.getView<TextView>(R.id.tv_desc).setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                holder.getView<TextView>(R.id.tv_desc).text = item.subtitle
                holder.setBackgroundColor(R.id.tv_tips, Color.parseColor("#F79A92"))
                holder.getView<TextView>(R.id.tv_title).maxWidth = ScreenUtils.getScreenWidth() / 2
                // A brand auth status of 20 adds the settled icon after the title with x12
                // spacing; otherwise the title drawables are cleared.
                if (item.brandInfo?.authStatus == 20) {
                    val drawable = ResUtils.getDrawable2(R.mipmap.social_icon_brand_settled_blue)
                    holder.getView<TextView>(R.id.tv_title)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    holder.getView<TextView>(R.id.tv_title).compoundDrawablePadding =
                        ResUtils.getDimension(R.dimen.x12).toInt()
                } else {
                    holder.getView<TextView>(R.id.tv_title)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

            } else {
                // Group card: blue tips label, an enter arrow after the description, and the
                // subtitle followed by two spaces and the join text in orange.
                holder.setText(R.id.tv_tips, ResUtils.getString2(R.string.user_center_group_tips))
                holder.getView<TextView>(R.id.tv_desc).setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ResUtils.getDrawable2(R.mipmap.icon_enter), null
                )
                holder.getView<TextView>(R.id.tv_desc).text =
                    SpanUtils().append(
                        item.subtitle + "  "
                    )
                        .append(ResUtils.getString2(R.string.chat_followme_join_team))
                        .setForegroundColor(ResUtils.getColor(R.color.color_ff6200))
                        .create()
                holder.setBackgroundColor(R.id.tv_tips, Color.parseColor("#6DB8F8"))
                holder.getView<View>(R.id.tv_desc).setOnClickWithDelay {
                }
            }
            holder.setText(R.id.tv_title, item.title)
        }
    }

    /**
     * 请求并绑定个人中心的主题和社群
     * @param userId 个人中心查看的用户id
     */
    fun bindUserCenterData(userId: String) {
        // Needs the same LifecycleProvider host as getApiData; the response decides both the
        // layout and viewType.
        HttpManager.getInstance().socialApi.getUserCenterThemeAndGroupInfo(userId)
            .compose((context as LifecycleProvider<*>).bindToLifecycle())
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    // Both a group and a label give the two-card list; only a group gives the
                    // single-team layout; only a label gives the single-theme layout; neither
                    // hides the view.
                    if (it.data.group != null && it.data.label != null)
                        viewType = TYPE_USER_CENTER
                    else if (it.data.group != null)
                        viewType = TYPE_USER_CENTER_SINGLE_TEAM
                    else if (it.data.label != null)
                        viewType = TYPE_USER_CENTER_SINGLE_THEME
                    else {
                        this.visibility = View.GONE
                        return@subscribe
                    }

                    when (viewType) {
                        TYPE_USER_CENTER -> {
                            // Inflates into this view on top of whatever the constructor inflated,
                            // and the list below is built only after this inflate so
                            // initUserCenterView can find the new RecyclerView.
                            View.inflate(context, R.layout.layout_find_team_view_type_recyclerview, this)
                            val list = arrayListOf<UserCenterGatherViewModel>()
                            // The theme card goes first, so index 0 is the theme and index 1 the
                            // group in the horizontal list.
                            list.add(
                                UserCenterGatherViewModel(
                                    it.data.label.title,
                                    ResUtils.getString2(R.string.user_center_topic_join_tips)
                                            + "  "
                                            + String.format(ResUtils.getString2(R.string.user_center_discussing),
                                        DoubleUtil.getThousandString(it.data.label.commentCount)),
                                    it.data.label.id.toString(),
                                    0
                                ).also { item ->
                                    item.position = it.data.label.category
                                    // The label's category becomes the item position, which
                                    // jumpThemeDetails later uses to choose between the symbol and
                                    // topic pages.
                                    item.timestamp = it.data.label.settledPermissions
                                    item.brandInfo = it.data.label.brandInfo
                                })

                            // The group card's subtitle is the member count with thousands
                            // separators, from DoubleUtil.getThousandString.
                            list.add(
                                UserCenterGatherViewModel(
                                    it.data.group.name,
                                    String.format(ResUtils.getString2(R.string.chat_followme_num_of_team_discuss),
                                        DoubleUtil.getThousandString(it.data.group.memberCount)),
                                    it.data.group.groupId.toString(),
                                    1,
                                    it.data.group.introduction,
                                    if (it.data.group.isAudit) 1 else 0,
                                    it.data.group.memberCount,
                                    it.data.group.status
                                )
                            )
                            // Also assigns recyclerView, which the rest of the view (for example
                            // onResume) relies on only through null-aware calls.
                            initUserCenterView(list)

                        }
                        TYPE_USER_CENTER_SINGLE_THEME -> {
                            View.inflate(context, R.layout.layout_find_team_view_type_user_center_single_theme, this)
                            // Each single layout is inflated right before its init method, which
                            // looks up views by id in it.
                            initUserCenterSingleThemeView(it.data.label)
                        }
                        TYPE_USER_CENTER_SINGLE_TEAM -> {
                            View.inflate(context, R.layout.layout_find_team_view_type_user_center_single_team, this)
                            initUserCenterSingleTeamView(it.data.group)
                        }
                        else -> {}

                    }
                } else {
                    // An unsuccessful response hides the view just like an empty one.
                    this.visibility = View.GONE
                }
            }, {
                // A request error also hides the view.
                it.printStackTrace()
                this.visibility = View.GONE
            })
    }

    /**
     * 请求经纪商社群数据
     */
    fun getBrokerData(symbolId: String) {
        // Location "63" with the symbol id as extra; set mAuthStatus before the response arrives.
        getApiData("63", symbolId, TYPE_SYMBOL_BROKER)
    }


    /**
     * The host calls this on resume; only the user-center and broker types have a marquee to
     * refresh.
     */
    fun onResume() {
        if (viewType == TYPE_USER_CENTER || viewType == TYPE_USER_CENTER_SINGLE_THEME || viewType == TYPE_USER_CENTER_SINGLE_TEAM)
            // The null-aware call skips layouts without this id, such as the two-card list layout.
            findViewById<MarqueeView>(R.id.marqueeview)?.refresh()
        if (viewType == TYPE_SYMBOL_BROKER)
            findViewById<MarqueeView>(R.id.view_marqueeView)?.refresh()
    }

    /**
     * 个人中心主题和社群view
     */
    private fun initUserCenterView(list: MutableList<UserCenterGatherViewModel>) {
        // Must run after the user-center layout has been inflated, because the RecyclerView is
        // looked up by id.
        recyclerView = findViewById(R.id.recyclerView)
        initUserCenterAdapter(list)
    }

    /**
     * 个人中心主题和社群adapter
     */
    private fun initUserCenterAdapter(list: MutableList<UserCenterGatherViewModel>) {
        // Same horizontal, no-load-more setup as the symbol list, over the two user-center cards.
        val mAdapter = RecyclerViewAdapter(list)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = mAdapter
        mAdapter.setEnableLoadMore(false)
        // Index 0 is the theme card and opens its topic or symbol page from the "个人主页" page; index
        // 1 is the group card.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = list[position]
            if (data.type == 0) {//主题
                jumpThemeDetails(
                    data.position,
                    data.id.toInt(),
                    data.title,
                    "个人主页"
                )
            } else {//社群
                // The group card opens the join dialog when its visibility field is 1 and the team
                // page when it is 3; other values do nothing.
                if (data.visibility == 1) {
                    JoinTeamHelper.joinTeamAfterDialog(
                        context, data.title, data.linkUrl, data.count,
                        data.id, "", "62", data.badgeCount
                    )
                } else if (data.visibility == 3) {
                    JoinTeamHelper.jumpToTeamPage("" + data.id)
                }
            }
        }
    }

    /**
     * 用户中心-单主题的View
     */
    private fun initUserCenterSingleThemeView(labelBean: UserCenterThemeAndGroupModel.LabelBean) {
        // The settled icon is shown only when brand info exists and its auth status is 20;
        // otherwise the title drawables are cleared.
        if (labelBean.brandInfo != null && labelBean.brandInfo.authStatus == 20) {//经纪商认证
            val drawable = ResUtils.getDrawable2(R.mipmap.social_icon_brand_settled_blue)
            findViewById<TextView>(R.id.tv_title)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            findViewById<TextView>(R.id.tv_title).compoundDrawablePadding =
                ResUtils.getDimension(R.dimen.x12).toInt()
        } else {
            findViewById<TextView>(R.id.tv_title)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        // The description joins the brand tip, two spaces and the formatted discussion count.
        findViewById<TextView>(R.id.tv_desc).text =
            ResUtils.getString2(R.string.user_center_broker_brand_tips) + "  " +
                    String.format(ResUtils.getString2(R.string.user_center_discussing),
                        DoubleUtil.getThousandString(labelBean.commentCount))
        findViewById<TextView>(R.id.tv_title).text = labelBean.title
        // Collects the avatar of each user in the last-comment list, in order, for the stacked
        // avatar view.
        val avatarUrls: MutableList<String> = ArrayList()
        for (avatarurl in labelBean.userListForLastComment) {
            avatarUrls.add(avatarurl.avatarUrl)
        }
        findViewById<DiscussionAvatarView>(R.id.discussion_view).initDatas(avatarUrls)

        // The whole view is the tap target; the category chooses symbol or topic in
        // jumpThemeDetails.
        this.setOnClickWithDelay {
            jumpThemeDetails(
                labelBean.category,
                labelBean.id,
                labelBean.title,
                "个人主页"
            )
        }
    }


    /**
     * 用户中心-单社群的View
     */
    private fun initUserCenterSingleTeamView(groupBean: UserCenterThemeAndGroupModel.GroupBean) {
        findViewById<TextView>(R.id.tv_title).text = groupBean.name
        // Reuses the user-center marquee adapter, so rows show avatar, nickname and text.
        val adapter = UserCenterMarqueeViewAdapter(groupBean.lastMessages, R.layout.item_user_center_marquee)
        findViewById<MarqueeView>(R.id.marqueeview).adapter = adapter
        // A marquee tap and a tap on the whole view both open the same join dialog with location
        // "63"; the audit flag is passed as 1 or 0.
        findViewById<MarqueeView>(R.id.marqueeview).setOnItemClickListener { _, _, _ ->
            JoinTeamHelper.joinTeamAfterDialog(
                context, groupBean.name, groupBean.introduction,
                if (groupBean.isAudit) 1 else 0,
                groupBean.groupId.toString(), "", "63", groupBean.memberCount
            )
        }
        this.setOnClickWithDelay {
            JoinTeamHelper.joinTeamAfterDialog(
                context, groupBean.name, groupBean.introduction,
                if (groupBean.isAudit) 1 else 0,
                groupBean.groupId.toString(), "", "63", groupBean.memberCount
            )
        }

        // The join button skips the dialog and joins directly.
        findViewById<View>(R.id.tv_join).setOnClickWithDelay {
            JoinTeamHelper.joinTeam(context, groupBean.groupId.toString(), "", "63")
        }

    }


    /**
     * Treats a null Activity as destroyed; isDestroyed exists only from API 17, so it is checked
     * only there, and older devices rely on isFinishing alone.
     */
    private fun isDestroy(mActivity: Activity?): Boolean {
        return (mActivity == null || mActivity.isFinishing ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed))
    }

    private fun toFindTeamActivity() {
        // Shared by both taps that initRecentView wires up.
        ActivityRouterHelper.openFindTeam(context)
    }

    fun setAuthStatus(authStatus: Int) {
        // Only stores the value; it has an effect only when initBrokerIm runs afterwards.
        mAuthStatus = authStatus
    }

    /**
     * Types 1 to 4 are the XML attribute values that pick a layout in the constructor; types 20
     * and 21 are set only by bindUserCenterData, which sets type 2 as well.
     */
    companion object {
        val TYPE_RECENT_LIST = 1//发现圈-最近浏览
        val TYPE_USER_CENTER = 2//发现圈-个人中心
        val TYPE_SYMBOL_CENTER = 3 //品种中心
        val TYPE_SYMBOL_BROKER = 4 //订阅经纪商圈子
        /**
         * Private because only bindUserCenterData assigns this type and the one below.
         */
        private val TYPE_USER_CENTER_SINGLE_THEME = 20 //单个主题
        private val TYPE_USER_CENTER_SINGLE_TEAM = 21 //单个社群
    }
}
