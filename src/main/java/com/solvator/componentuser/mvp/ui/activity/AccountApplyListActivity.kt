/*
 * Shows the user's accounts in a RecyclerView with pull-to-refresh. initData reads the
 * change-account flag from the intent, sets up the adapter and asks AccountApplyPresenter to load.
 * The presenter answers through setNewData, which replaces the list contents and stops the
 * spinner. A swipe runs the same load with the same flag.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityAccountManageListBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.AccountApplyPresenter
import com.solvator.componentuser.mvp.ui.adapter.AccountManageAdapter
import javax.inject.Inject

/**
 * 开户申请列表: the accounts of the user, pending follower audits left out (see
 * AccountApplyPresenter.loadAccounts).
 */
class AccountApplyListActivity : MActivity<AccountApplyPresenter, UserActivityAccountManageListBinding>(),
    AccountApplyPresenter.View {

    /**
     * Filled by AccountApplyListActivity_MembersInjector, so it must stay non-private.
     */
    @Inject
    lateinit var userNetService: UserNetService

    /**
     * Handed to the adapter when it is created; setNewData changes it in place rather than
     * replacing it.
     */
    private val accountList: MutableList<AccountManageItemViewModel<AccountListModel>> = mutableListOf()

    /**
     * Lazy, so it is built on first use in initData.
     */
    private val adapter: AccountManageAdapter by lazy {
        AccountManageAdapter(accountList)
    }

    /**
     * Passed through to setNewData on every load, from the start() argument.
     */
    private var isChangeAccount = false

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId() = R.layout.user_activity_account_manage_list

    override fun initData() {
        // A missing extra gives false.
        isChangeAccount = intent.getBooleanExtra(KEY_CHANGE_ACCOUNT, false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setColorSchemeColors(ResUtils.getColor(R.color.color_ff6200))
        mBinding.refreshLayout.setOnRefreshListener {
            presenter.loadAccounts(isChangeAccount)
        }
        // Shows the spinner for the first load, which no swipe started; setNewData hides it.
        mBinding.refreshLayout.isRefreshing = true
        presenter.loadAccounts(isChangeAccount)
    }

    override fun setNewData(it: List<AccountManageItemViewModel<AccountListModel>>, changeAccount: Boolean) {
        mBinding.refreshLayout.isRefreshing = false
        // Clearing and then adding keeps the same list object, and an empty result leaves the list
        // empty.
        accountList.clear()
        accountList.addAll(it)
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val KEY_CHANGE_ACCOUNT = "change_account"

        /**
         * @param changeAccount true when the list is opened to change the account in use
         */
        @JvmStatic
        fun start(changeAccount: Boolean, context: Context) {
            // The flag travels as the change_account extra that initData reads back.
            val intent = Intent(context, AccountApplyListActivity::class.java)
            intent.putExtra(KEY_CHANGE_ACCOUNT, changeAccount)
            context.startActivity(intent)
        }
    }
}
