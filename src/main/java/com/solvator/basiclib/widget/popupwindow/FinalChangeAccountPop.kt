/*
 * Shows a bottom popup listing the user's trading accounts so one can be picked, and reports the
 * pick and the dismissal through OnCheckedChangeListener. On creation it binds the views, builds a
 * height-capped RecyclerView over mList, fills it from the cached AccountManager.accounts, then
 * fetches from the network and merges the result. Every list load goes through coverViewModel,
 * which sorts, drops accounts according to the filter flags, wraps each in ChangeAccountModel and
 * skips duplicate account numbers. The chained setters must run before the popup is created,
 * because onCreate reads the flags, title and current index.
 */
package com.solvator.basiclib.widget.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import io.reactivex.disposables.CompositeDisposable

/**
 * 底部切换交易账号弹框
 */
class FinalChangeAccountPop(context: Context) :
    BottomPopupView(context),
    View.OnClickListener, FinalChangeAccountPopAdapter.OnCheckedChangeListener,
    OnItemChildClickListener {
    /**
     * The adapter is built on this same list instance, so code here edits it in place and then
     * calls a notify method rather than handing the adapter a new list.
     */
    private var mList = ArrayList<ChangeAccountModel>()
    private var mIvDismiss: ImageView? = null
    private var mTvTitle: TextView? = null
    private var mAdapter: FinalChangeAccountPopAdapter? = null
    private var mTvConfirm: TextView? = null
    private var mTvNewAccount: TextView? = null
    private var title = ResUtils.getString2(R.string.account_change)
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null//点击切换账号回调
    var onGetListFromNetListener: OnGetListFromNetSuccessListener? = null//从网络获取账号列表回调
    private var ivRefreshing: ImageView? = null
    private var checkBox: CheckBox? = null
    /**
     * -1 means nothing chosen yet; coverViewModel treats any value <= 0 as "select the logged-in
     * account" instead of matching accountIndex.
     */
    private var mCurrentIndex = -1

    private var isSplitAbnormityAccount = false //是否剔除申请资料异常的账户 false 不剃除，true 剔除
    private var isSplitExpiredDemoAccount = false //是否剔除过期的账户 false 不剃除，true 剔除
    private var isAddFooterView = false //是否添加底部的去开户的按钮
    /**
     * When true, coverViewModel afterwards keeps only accounts with status 3, userType other than
     * 1, and not expired.
     */
    private var isSplitExceptFollowerAccount = false

    private var isAbnormalAccountClickable =
        false  //申请账户异常的账户是否可点击，默认不可以

    private var mRecyclerView: MaxHeightRecyclerView? = null
    /**
     * When true, accounts whose brokerID UserManager.isSupportedBroker accepts are removed from
     * the list.
     */
    private var isSplitDemoAccount = false
    private val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_group_pop
    }

    /**
     * The order matters: initRecyclerView needs the views found by initView, initAdapter needs the
     * adapter created in initRecyclerView, and initData notifies that adapter.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
        initRecyclerView()
        initAdapter()
        initData()
    }

    /**
     * The reported item is the entry whose accountIndex equals mCurrentIndex; if nothing was
     * checked and setCurrentIndex was never called, the index is -1 and usually null is passed.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
        setOnCheckedChangeListener?.onDismiss(mList.find { it.accountModel.accountIndex == mCurrentIndex })
    }

    /**
     * 初始化view
     */
    private fun initView() {
        mIvDismiss = findViewById(R.id.iv_dismiss)
        mRecyclerView = findViewById(R.id.maxheight_recyclerview)
        mTvTitle = findViewById(R.id.tv_title)
        mTvConfirm = findViewById(R.id.tv_confirm)
        mIvDismiss?.setOnClickListener(this)
        // The title is read only here, so setTitle has an effect only if called before the popup
        // is created.
        mTvConfirm?.setOnClickListener(this)
        //设置title
        mTvTitle?.text = title
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        mRecyclerView?.layoutManager = layoutManager
        mAdapter = FinalChangeAccountPopAdapter(mList)
        // Setting the change animation to zero makes notifyItemChanged, as used for equity
        // updates, redraw the row at once without a crossfade.
        mRecyclerView?.itemAnimator?.changeDuration = 0
        //limit height
        val maxHeight = ScreenUtils.getScreenHeight() * 0.65
        mRecyclerView?.maxHeight = maxHeight.toInt()
        mRecyclerView?.adapter = mAdapter
        // The footer flag is read at creation, so isAddFooterOfCreateAccountView must be called
        // before the popup is shown.
        if (isAddFooterView) {
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.tail_change_account, null)
            mTvNewAccount = inflate.findViewById(R.id.tv_connect_new_account)
            getButtonTitle()
            mTvNewAccount?.setOnClickListener(this)
            // This guard keeps a second footer from being added if this runs again on the same
            // adapter.
            if (mAdapter?.footerLayoutCount == 0) {
                mAdapter?.addFooterView(inflate)
            }
        }
    }

    /**
     * 初始化 适配器
     */
    private fun initAdapter() {
        mAdapter?.run {
            setOnCheckedChangeListener = this@FinalChangeAccountPop
            setOnItemChildClickListener(this@FinalChangeAccountPop)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // A list already filled by a setOriginList call before creation skips both the cache load
        // and the network fetch.
        if (mList.isEmpty()) {
            setOriginList(AccountManager.accounts)
            getAccountListServer()
        }
    }

    private fun getButtonTitle() {
        mTvNewAccount?.text =
            ResUtils.getString2(R.string.connect_account_mine_fragment)
    }

    /**
     * 设置 原始数据 切分不需要展示的账号
     */
    fun setOriginList(
        list: List<AccountListModel>,
        isNeedClearList: Boolean = true
    ): FinalChangeAccountPop {
        // Passing false merges instead of replacing, because coverViewModel skips accounts already
        // present, so existing rows keep their objects and only new accounts are appended.
        if (isNeedClearList) {
            mList.clear()
        }
        coverViewModel(list)
        return this
    }

    private fun coverViewModel(accounts: List<AccountListModel>) {
        // 排序优先级：活跃 > 正常 > 非正常状态 > 演示 > 过期
        var copy = accounts.sortedWith { o1, o2 ->
            compareValues(
                when {
                    o1.isIsActive -> 1
                    o1.isExpired -> 5
                    AccountManager.isDemoBroker(o1.brokerID) -> 4
                    o1.status != 3 -> 3
                    else -> 2
                },
                when {
                    o2.isIsActive -> 1
                    o2.isExpired -> 5
                    AccountManager.isDemoBroker(o2.brokerID) -> 4
                    o2.status != 3 -> 3
                    else -> 2
                }
            )
        }
        // Each filter combination has its own branch. For example, demo plus abnormity removes
        // accounts that are on a supported broker or pending follower audit. The final else is
        // reached only when the abnormity flag alone is set.
        if (isSplitDemoAccount || isSplitAbnormityAccount || isSplitExpiredDemoAccount) {
            copy = copy.filter {
                when {
                    isSplitDemoAccount && isSplitExpiredDemoAccount && isSplitAbnormityAccount -> !(UserManager.isSupportedBroker(
                        it.brokerID
                    ) || it.isExpired || AccountManager.isFollowerPendingAudit(
                        it.accountType,
                        it.status
                    ))

                    isSplitDemoAccount && isSplitExpiredDemoAccount -> !(UserManager.isSupportedBroker(
                        it.brokerID
                    ) || it.isExpired)

                    isSplitExpiredDemoAccount && isSplitAbnormityAccount -> !(it.isExpired
                            || AccountManager.isFollowerPendingAudit(
                        it.accountType,
                        it.status
                    ))

                    isSplitDemoAccount && isSplitAbnormityAccount -> !(UserManager.isSupportedBroker(
                        it.brokerID
                    )
                            || AccountManager.isFollowerPendingAudit(it.accountType, it.status))

                    isSplitDemoAccount -> !UserManager.isSupportedBroker(it.brokerID)

                    isSplitExpiredDemoAccount -> !it.isExpired

                    else -> !AccountManager.isFollowerPendingAudit(it.accountType, it.status)
                }
            }
        }
        // This filter runs after the ones above, so both sets of conditions apply when both kinds
        // of flag are set.
        if (isSplitExceptFollowerAccount) {
            copy =
                copy.filter { it.status == 3 && it.userType != 1 && !it.isExpired }
        }
        copy.forEach {
            ChangeAccountModel().run {
                type = when {
                    // Rows get type 1 for a demo broker and 0 otherwise.
                    AccountManager.isDemoBroker(it.brokerID) -> 1
                    else -> 0
                }
                accountModel = it
                isSelected =
                    if (mCurrentIndex <= 0) it.account == UserManager.getAccount() else it.accountIndex == mCurrentIndex
                // Every row gets the same isEnabled value from the flag, whatever the account's
                // status.
                isEnabled = isAbnormalAccountClickable
                // Duplicates are matched on the account number, and the first copy added wins.
                if (mList.none { item -> item.accountModel.account == it.account }) {
                    mList.add(this)
                }
            }
        }
        // Before onCreate the adapter is null, so the list is just filled and shown later.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 设置 删选条件 是否剔除 申请资料异常的账户 false 不剃除，true 剔除
     */
    fun isDropAbnormityAccount(isSplitAbnormityAccount: Boolean = false): FinalChangeAccountPop {
        this.isSplitAbnormityAccount = isSplitAbnormityAccount
        return this
    }

    /**
     * 设置 删选条件 是否剔除 演示账户 false 不剃除，true 剔除
     */
    fun isDropDemoAccount(isSplitDemoAccount: Boolean = false): FinalChangeAccountPop {
        this.isSplitDemoAccount = isSplitDemoAccount
        return this
    }

    /**
     * 设置 删选条件 是否剔除 过期得演示账户 false 不剃除，true 剔除
     */
    fun isDropExpiredDemoAccount(isSplitExpiredDemoAccount: Boolean = false): FinalChangeAccountPop {
        this.isSplitExpiredDemoAccount = isSplitExpiredDemoAccount
        return this
    }

    /**
     * 设置 删选条件 只保留 status 为 3、userType 不为 1 且未过期的账户
     */
    fun isSplitExceptFollowerAccount(isSplitExceptFollowerAccount: Boolean = false): FinalChangeAccountPop {
        this.isSplitExceptFollowerAccount = isSplitExceptFollowerAccount
        return this
    }

    /**
     * 设置 删选条件 是否添加 去新开账户的 footerView
     */
    fun isAddFooterOfCreateAccountView(isAddFooterView: Boolean): FinalChangeAccountPop {
        this.isAddFooterView = isAddFooterView
        return this
    }

    /**
     * 设置 删选条件 设置 申请资料异常的账户是否需要可以点击 true  可以 false 不可以
     */
    fun isAbnormalAccountClickable(isAbnormalAccountClickable: Boolean = false): FinalChangeAccountPop {
        this.isAbnormalAccountClickable = isAbnormalAccountClickable
        return this
    }

    /**
     * 更新当前选中条目的净值
     */
    fun notifyItemNetValue(
        netValue: Double,
        isSocketPush: Boolean = false
    ): FinalChangeAccountPop {
        // While the list is scrolling the update is dropped, not queued; a later call has to bring
        // the new value.
        mRecyclerView?.takeIf { it.scrollState == RecyclerView.SCROLL_STATE_IDLE }?.run {
            // Only the first selected entry is updated, and its row is refreshed alone.
            mList.find { it.isSelected }?.run {
                val index = mList.lastIndexOf(this)
                mList[index].accountModel.equity = netValue
                // isChecked is reused here to record whether the value came from a socket push.
                mList[index].isChecked = isSocketPush
                mAdapter?.notifyItemChanged(index)
            }
        }
        return this
    }

    /**
     * 设置 pop 标题
     */
    fun setTitle(title: String): FinalChangeAccountPop {
        this.title = title
        return this
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener): FinalChangeAccountPop {
        this.setOnCheckedChangeListener = listener
        return this
    }

    /**
     * Only the chosen account's accountIndex is wanted: called when an account gets checked.
     */
    fun setOnCheckedChangeListener(listener: (accountIndex: Int) -> Unit): FinalChangeAccountPop {
        // This wraps the lambda so it fires only for checked events, and dismissal is ignored.
        return setOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(item: ChangeAccountModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?) {
                if (isChecked) {
                    listener(item.accountModel.accountIndex)
                }
            }

            override fun onDismiss(item: ChangeAccountModel?) {
            }
        })
    }

    fun setOnGetListFromNetSuccessListener(listener: OnGetListFromNetSuccessListener): FinalChangeAccountPop {
        this.onGetListFromNetListener = listener
        return this
    }

    /**
     * 选项变动回调
     */
    override fun onCheckedChanged(
        item: ChangeAccountModel,
        isChecked: Boolean,
        ivRefreshing: ImageView?,
        checkBox: CheckBox?
    ) {
        // The row's refresh image and checkbox are kept so that restoreRefreshState can later
        // reset that row.
        this.ivRefreshing = ivRefreshing
        this.checkBox = checkBox
        // The current index follows the latest event even when isChecked is false, so it decides
        // the item reported on dismiss.
        mCurrentIndex = item.accountModel.accountIndex
        setOnCheckedChangeListener?.onCheckedChanged(item, isChecked, ivRefreshing, checkBox)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both the close icon and the confirm button only dismiss; the choice was already
            // reported through onCheckedChanged.
            R.id.iv_dismiss, R.id.tv_confirm -> {
                dismiss()
            }
            R.id.tv_connect_new_account -> {
                // Dismisses first, logs the click through the track bridge if one is set, and then
                // opens the account-opening web page.
                dismiss()
                ServiceBridgeManager.trackBridge
                    ?.fireBaseTrackEvent("app_click", "open_account", "switch_account_bottom")
                ActivityRouterHelper.openOpenAccountWeb(context)
            }
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(
            item: ChangeAccountModel,
            isChecked: Boolean,
            ivRefreshing: ImageView?,
            checkBox: CheckBox?
        )

        fun onDismiss(item: ChangeAccountModel?)
    }

    interface OnGetListFromNetSuccessListener {
        fun onGetListFromNetSuccess()

        fun onGetListFromNetFailed(message: String?)
    }

    /**
     * The position indexes mList directly, so it relies on item rows starting at position 0 with
     * no header.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_account_error -> {
                val item = mList[position]
                // Opens the broker page built by UrlManager from the row's appID and brokerID.
                WebviewUrlHelper.openUrl(
                    context,
                    54602008,
                    UrlManager.getBrokerAppUrl(item.accountModel.appID, item.accountModel.brokerID),
                    "",
                    false,
                    null
                )
            }
            else -> {

            }
        }
    }

    /**
     * 从服务器拉取账号列表，成功后追加到当前列表
     */
    private fun getAccountListServer() {
        // On success the fetched accounts are merged into the cached ones and the success listener
        // fires; on failure only the failure listener fires, with a null message.
        AccountManager.fetchAccounts { account, isFetchSuccess ->
            if (isFetchSuccess) {
                // On a failed fetch the cached list stays as it is.
                setOriginList(account, false)
                onGetListFromNetListener?.onGetListFromNetSuccess()
            } else {
                onGetListFromNetListener?.onGetListFromNetFailed(null)
            }
        }
    }

    /**
     * 停止播放动画
     * @param autoDismiss Boolean 是否自动退出 默认不自动退出
     */
    fun restoreRefreshState(autoDismiss: Boolean = false) {
        // This acts on the views from the last onCheckedChanged and does nothing if no row has
        // reported them yet.
        this.ivRefreshing?.clearAnimation()
        this.ivRefreshing?.visibility = View.GONE
        this.checkBox?.visibility = View.VISIBLE
        if (autoDismiss) {
            dismiss()
        }
    }

    /**
     * 设定默认选择的条目
     * @param currentIndex Int 服务器accountIndex
     * @return FinalChangeAccountPop
     */
    fun setCurrentIndex(currentIndex: Int): FinalChangeAccountPop {
        // Must be called before the list is loaded to affect which row starts selected; later it
        // only changes the item reported on dismiss.
        this.mCurrentIndex = currentIndex
        return this
    }


}
