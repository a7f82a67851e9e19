/*
 * Shows a bottom popup with a height-capped list of AccountListViewModel accounts and tracks which
 * account index is current. It reports row toggles and dismissal to an OnAccountChangeListener.
 * Builder setters store the title, the footer flag, the current index and the listeners, and
 * onCreate builds the views from them. originList and notifyItemNetValue refresh the
 * adapter-backed list. When the adapter reports a toggled row, onCheckedChanged records its
 * account index, refresh icon and checkbox. onDismiss later hides that icon, shows the checkbox
 * again and returns the model that matches the recorded index.
 */
package com.solvator.basiclib.widget.popupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.viewmodel.AccountListViewModel
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.recyclerview.MaxHeightRecyclerView
import io.reactivex.disposables.CompositeDisposable

class UserShowAccountListPop(context: Context) : BottomPopupView(context), View.OnClickListener,
    UserShowAccountPopAdapter.OnCheckedChangeListener {

    var mSetOnAccountChangeListener: OnAccountChangeListener? = null
    var onGetListFromNetListener: OnGetListFromNetSuccessListener? = null
    private var mIvDismiss: ImageView? = null
    /**
     * These hold the views of the last toggled row, so onDismiss can stop its refresh animation
     * and show its checkbox again.
     */
    private var ivRefreshing: ImageView? = null
    private var checkBox: CheckBox? = null
    /**
     * -1 means no current account. setCurrentIndex and row toggles update it, and onDismiss looks
     * up the model whose accountIndex equals it.
     */
    private var mCurrentIndex = -1
    private var mTvTitle: TextView? = null
    private var mTvConfirm: TextView? = null
    private var title = ResUtils.getString2(R.string.account_change)
    private var mRecyclerView: MaxHeightRecyclerView? = null
    private var mList = arrayListOf<AccountListViewModel>()
    private var mAdapter: UserShowAccountPopAdapter? = null
    private val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * 是否需要添加创建底部item
     */
    private var isAddFooterView = false

    fun isAddFooterOfCreateAccountView(isAddFooterView: Boolean): UserShowAccountListPop {
        this.isAddFooterView = isAddFooterView
        return this
    }

    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_choose_group_pop
    }

    @SuppressLint("CheckResult")
    fun originList(list: List<AccountListViewModel>, isNeedClearList: Boolean = true): UserShowAccountListPop {
        // When isNeedClearList is false, new models are appended. For example, 3 existing models
        // plus 2 new ones gives 5 rows.
        if (isNeedClearList) {
            mList.clear()
        }
        // Selected flags are rewritten only when the current index is above zero. With index 4,
        // only models whose accountIndex is 4 become selected. With 0 or -1, the incoming flags
        // are kept as given.
        if (mCurrentIndex > 0) {
            list.forEach { model ->
                model.selected = model.accountIndex == mCurrentIndex
            }
        }
        mList.addAll(list)
        // mAdapter is null before onCreate, so earlier lists appear when the adapter is built from
        // mList.
        mAdapter?.notifyDataSetChanged()
        return this
    }

    fun setOnCheckedChangeListener(listener: OnAccountChangeListener): UserShowAccountListPop {
        this.mSetOnAccountChangeListener = listener
        return this
    }

    fun setOnGetListFromNetSuccessListener(listener: OnGetListFromNetSuccessListener): UserShowAccountListPop {
        this.onGetListFromNetListener = listener
        return this
    }

    fun setCurrentIndex(currentIndex: Int): UserShowAccountListPop {
        mCurrentIndex = currentIndex
        return this
    }

    override fun onCheckedChanged(item: AccountListViewModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?) {
        this.ivRefreshing = ivRefreshing
        this.checkBox = checkBox
        // The index is recorded before forwarding, so onDismiss reports this account whatever the
        // listener does.
        mCurrentIndex = item.accountIndex
        mSetOnAccountChangeListener?.onAccountSelected(item, isChecked, ivRefreshing, checkBox)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss, R.id.tv_confirm -> {
                dismiss()
            }
            R.id.tv_connect_new_account -> {
                dismiss()
                ActivityRouterHelper.openOpenAccountWeb(context)
            }
            else -> {
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        mIvDismiss = findViewById(R.id.iv_dismiss)
        mRecyclerView = findViewById(R.id.maxheight_recyclerview)
        mTvTitle = findViewById(R.id.tv_title)
        mTvConfirm = findViewById(R.id.tv_confirm)

        mIvDismiss?.setOnClickListener(this)
        mTvConfirm?.setOnClickListener(this)
        mTvTitle?.text = title

        mRecyclerView?.layoutManager = LinearLayoutManager(context).also {
            it.orientation = RecyclerView.VERTICAL
        }

        mAdapter = UserShowAccountPopAdapter(mList)

        // A zero change duration means rows refreshed by notifyItemChanged update without a change
        // animation.
        mRecyclerView?.itemAnimator?.changeDuration = 0
        // Caps the list at 0.65 of ScreenUtils.getScreenHeight(); for example, 2000 gives 1300.
        mRecyclerView?.maxHeight = (ScreenUtils.getScreenHeight() * 0.65).toInt()

        mRecyclerView?.adapter = mAdapter

        if (isAddFooterView) {
            val view = LayoutInflater.from(context).inflate(R.layout.tail_change_account, null)
            view.findViewById<TextView>(R.id.tv_connect_new_account).setOnClickListener(this)
            if (mAdapter?.footerLayoutCount == 0) {
                mAdapter?.addFooterView(view)
            }
        }
        // The listener is set after the adapter is attached, and row toggles reach
        // onCheckedChanged only from this point.
        mAdapter?.setOnCheckedChangeListener = this
    }

    fun setTitle(title: String): UserShowAccountListPop {
        this.title = title
        return this
    }

    fun notifyItemNetValue(netValue: Double, isSocketPush: Boolean = false): UserShowAccountListPop {

        // Updates the first model marked selected: equity takes netValue, and primary records
        // whether the value came from a socket push. Only that row is then redrawn, and nothing
        // changes when no model is selected.
        mList.firstOrNull {
            it.selected
        }?.let {
            val index = mList.lastIndexOf(it)
            mList[index].equity = netValue
            mList[index].primary = isSocketPush
            mAdapter?.notifyItemChanged(index)
        }
        return this
    }

    override fun onDismiss() {
        super.onDismiss()
        ivRefreshing?.clearAnimation()
        ivRefreshing?.visibility = View.GONE
        checkBox?.visibility = View.VISIBLE
        // Because the disposable is lazy, this check is its first access if nothing was added to
        // it before.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }

        mSetOnAccountChangeListener?.run {
            // Passes null when no model's accountIndex matches mCurrentIndex, for example at the
            // default -1.
            onDismiss(mList.firstOrNull {
                it.accountIndex == mCurrentIndex
            })
        }
    }

    interface OnAccountChangeListener {
        fun onAccountSelected(item: AccountListViewModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?)

        fun onDismiss(item: AccountListViewModel?)
    }

    interface OnGetListFromNetSuccessListener {
        /**
         * 请求失败
         */
        fun onGetListFromNetFailed(message: String?)

        /**
         * 请求成功
         */
        fun onGetListFromNetSuccess()
    }

}
