/*
 * Keeps the signed-in user's account list in process-wide mutable fields and offers static helpers
 * that classify accounts by integer status, type and broker codes. setAccounts and clearAccounts
 * replace the in-memory list and persist it under the "user_list_info" key on an IO scheduler;
 * setAccounts also posts UserAccountListRefreshFinishEvent. loadAccountsFromCache reads the stored
 * list back asynchronously. filterAccounts sorts and narrows a caller-supplied list by combined
 * flags, built on predicates such as isFollowerPendingAudit and isInvalidAccount. fetchAccounts
 * requests the list through a lazily created UserNetService and reports the in-memory accounts to
 * its listener with a success flag.
 */
package com.solvator.basiclib.manager

import android.annotation.SuppressLint
import com.solvator.basiclib.R
import com.solvator.basiclib.event.UserAccountListRefreshFinishEvent
import com.solvator.basiclib.expand.kotlin.subscribeOnIo
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.AccountListNewModel
import com.solvator.basiclib.net.model.newmodel.response.AccountOtherListModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.get
import com.solvator.basiclib.utils.put
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * user account list management
 */
object AccountManager {
    /**
     * Holds the running account-list subscription so a new fetchAccounts call can dispose the
     * previous one first.
     */
    private var accountListDisposable: Disposable? = null
    @JvmField
    var accounts = ArrayList<AccountListModel>()
    @JvmStatic
    var currentUserKey = ""
    @JvmField
    var hasValidAccount = false
    @JvmField
    var accountsLoaded = false

    /**
     * user account status
     * 账户状态
     */
    object SAMAccountStatus {
        /**
         * getSamStatusCode only ever yields STATUS_ACTIVE or STATUS_CLOSED from these values.
         */
        const val STATUS_CREATED = 0x10
        const val STATUS_OPENING = 0x30
        const val STATUS_ACTIVE = 0x40
        const val STATUS_ACTIVE_ALT = 0x40
        const val STATUS_CLOSED = 0x50
    }

    object UserAccountStatus {
        // 未绑定
        const val USER_ACCOUNT_UNBOUND = 0
        // 绑定完成
        const val USER_ACCOUNT_BOUND = 1
        // 审核中待绑定
        const val USER_ACCOUNT_PENDING = 2
    }

    /**
     * user account audit status
     * 账户审核状态
     */
    object AuditStatus {
        const val AUDIT_NONE = 0
        const val AUDIT_PASSED = 1
        const val AUDIT_REJECTED = 2
        const val AUDIT_PENDING = 3
    }

    /**
     * user account level
     */
    const val ACCOUNT_TYPE_FOLLOWER = 2
    const val ACCOUNT_TYPE_MAM = 3

    /**
     * broker id
     */
    const val BROKER_ID_DEMO = 3

    /**
     * Created on first use, wrapping the socialApi from HttpManager.
     */
    val netService: UserNetService by lazy {
        UserNetService(HttpManager.getInstance().socialApi)
    }

    /**
     * Sorting ranks active accounts 1, expired 5, demo broker 4, status other than 3 as 3, and the
     * rest 2, checking in that order; an expired active account therefore ranks 1, and a demo
     * account with status 3 ranks 4. sortedWith is stable, so equal ranks keep input order. Each
     * later filter step works on the result of the step before it.
     */
    @JvmStatic
    fun filterAccounts(
        list: List<AccountListModel>,
        isSplitDemoAccount: Boolean = false,
        isSplitExpiredDemoAccount: Boolean = false,
        isSplitAbnormityAccount: Boolean = false,
        isSplitExceptFollowerAccount: Boolean = false,
        isSplitUnbindAccount: Boolean = false,
        filterInvalid: Boolean = false
    ): List<AccountListModel> {
        var accounts = list.sortedWith { o1, o2 ->
            compareValues(
                if (o1.isIsActive) 1 else if (o1.isExpired) 5 else if (isDemoBroker(o1.brokerID)) 4 else if (o1.status != 3) 3 else 2,
                if (o2.isIsActive) 1 else if (o2.isExpired) 5 else if (isDemoBroker(o2.brokerID)) 4 else if (o2.status != 3) 3 else 2
            )
        }
        if (isSplitDemoAccount || isSplitAbnormityAccount || isSplitExpiredDemoAccount) {
            // filters the unsorted input list
            accounts = ArrayList<AccountListModel>().apply {
                list.forEach {
                    // Each set flag adds one test and an account is kept only if all of them hold:
                    // the demo flag requires !UserManager.isSupportedBroker, the expired flag
                    // requires !isExpired, and the abnormity flag requires
                    // !isFollowerPendingAudit. The final else is reached only when the abnormity
                    // flag is set alone, because the outer check guarantees at least one flag.
                    if (isSplitDemoAccount && isSplitExpiredDemoAccount && isSplitAbnormityAccount) {
                        if (!UserManager.isSupportedBroker(it.brokerID) && !it.isExpired && !isFollowerPendingAudit(it.accountType, it.status))
                            add(it)
                    } else if (isSplitDemoAccount && isSplitExpiredDemoAccount) {
                        if (!UserManager.isSupportedBroker(it.brokerID) && !it.isExpired)
                            add(it)
                    } else if (isSplitExpiredDemoAccount && isSplitAbnormityAccount) {
                        if (!it.isExpired && !isFollowerPendingAudit(it.accountType, it.status))
                            add(it)
                    } else if (isSplitDemoAccount && isSplitAbnormityAccount) {
                        if (!UserManager.isSupportedBroker(it.brokerID) && !isFollowerPendingAudit(
                                it.accountType,
                                it.status
                            )
                        )
                            add(it)
                    } else if (isSplitDemoAccount) {
                        if (!UserManager.isSupportedBroker(it.brokerID))
                            add(it)
                    } else if (isSplitExpiredDemoAccount) {
                        if (!it.isExpired)
                            add(it)
                    } else if (!isFollowerPendingAudit(it.accountType, it.status))
                        add(it)
                }
            }
        }
        // Keeps accounts with status 3, userType other than 1, and not expired.
        if (isSplitExceptFollowerAccount) {
            accounts = ArrayList<AccountListModel>().apply {
                accounts.forEach { if (it.status == 3 && it.userType != 1 && !it.isExpired) add(it) }
            }
        }

        // Keeps only accounts whose userAccountStatus is USER_ACCOUNT_UNBOUND.
        if (isSplitUnbindAccount) {
            accounts = ArrayList<AccountListModel>().apply {
                accounts.forEach { if (it.userAccountStatus == UserAccountStatus.USER_ACCOUNT_UNBOUND) add(it) }
            }
        }
        // Drops the accounts isInvalidAccount reports as invalid.
        if (filterInvalid) {
            accounts = accounts.filter { !isInvalidAccount(it.status, it.accountIndex) }
        }
        return accounts
    }

    /**
     * 是否跟随者账户
     *
     * @param accountType userAccount.accountType
     * @return
     */
    @JvmStatic
    fun isFollowerAccount(accountType: Int): Boolean {
        return accountType == ACCOUNT_TYPE_FOLLOWER
    }

    /**
     * 当前用户的账户是否跟随者账户
     */
    @JvmStatic
    fun isFollowerAccount(): Boolean {
        // With no user or no account list, the fallback 2 equals ACCOUNT_TYPE_FOLLOWER, so the
        // answer is then true.
        return isFollowerAccount(UserManager.getUser()?.accountList?.accountType ?: 2)
    }

    @JvmStatic
    fun clearAccounts() {
        // Persists the now-empty list, but unlike setAccounts posts no refresh event.
        accounts.clear()
        saveAccountList()
        hasValidAccount = false
    }

    @JvmStatic
    fun setAccounts(accounts: List<AccountListModel>?) {
        // A null argument clears the in-memory list only: nothing is saved and no event is posted,
        // so the cache keeps the previous list.
        this.accounts.clear()
        accounts?.let {
            this.accounts.addAll(it)
            saveAccountList()
            EventBus.getDefault().post(UserAccountListRefreshFinishEvent())
        }
    }

    /**
     * 缓存账户列表
     */
    @SuppressLint("CheckResult")
    private fun saveAccountList() {
        // The write runs later on an IO thread and stores whatever this list holds at that moment;
        // a failure is only printed.
        Observable.just(accounts)
            .map { accountList: ArrayList<AccountListModel> ->
                put("user_list_info", accountList)
                accountList
            }
            .subscribeOnIo()
            .subscribe({
            }, { throwable: Throwable ->
                throwable.printStackTrace()
            })
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun loadAccountsFromCache() {
        Observable.just("")
            .map {
                // The cast runs before the clear, so a null or non-list stored value throws, is
                // printed by the error handler, and leaves accounts unchanged.
                val list = get("user_list_info") as List<AccountListModel>
                accounts.clear()
                accounts.addAll(list)
            }
            .subscribeOnIo()
            .subscribe({
            }, { throwable: Throwable ->
                throwable.printStackTrace()
            })
    }

    /**
     * 是否存在跟随用户的可用账户
     */
    @JvmStatic
    fun updateHasValidAccount(accounts: List<AccountListModel>) {
        // True when at least one account has userType 2, is not available by
        // isFollowerAccountAvailable, and is not invalid; an empty list gives false.
        hasValidAccount = accounts.any {
            isFollowUser(it.userType) && !isFollowerAccountAvailable(it.accountType, it.status) && !isInvalidAccount(it.status, it.accountIndex)
        }
    }

    fun fetchAccounts(listener: ((List<AccountListModel>, Boolean) -> Unit)? = null) {
        // A null disposable passes this check, and the safe call then does nothing.
        if (accountListDisposable?.isDisposed != true) {
            accountListDisposable?.dispose()
        }
        // The listener receives the in-memory accounts, not the response payload; it gets true on
        // success and false on error.
        accountListDisposable = netService.getAccountList().compose(RxUtils.applySchedulers())?.subscribe({
            listener?.invoke(accounts, true)
        }, {
            listener?.invoke(accounts, false)
            it.printStackTrace()
        })
    }

    /**
     * 是否账户可用
     *
     * @param accountType userAccount.accountType
     * @return
     */
    @JvmStatic
    fun isFollowerAccountAvailable(accountType: Int, appStatus: Int): Boolean {
        // Only status 3 maps to STATUS_ACTIVE, so this is true for a follower type with any other
        // status: (2, -2) gives true, while (2, 3) and (3, -2) give false.
        val samStatusCode = getSamStatusCode(appStatus)
        return isFollowerAccount(accountType) && samStatusCode != SAMAccountStatus.STATUS_ACTIVE
                && samStatusCode != SAMAccountStatus.STATUS_ACTIVE
    }

    /**
     * 是否账户待审核
     *
     *
     * @param accountType userAccount.accountType
     * @return
     */
    @JvmStatic
    fun isFollowerPendingAudit(accountType: Int, appStatus: Int): Boolean {
        // True only when the type is follower and the status is exactly -2.
        return isFollowerAccount(accountType) && appStatus == -2
    }

    /**
     * 待绑定账户
     *
     * @param accountType
     * @param appStatus
     * @param bindStatus
     * @return
     */
    @JvmStatic
    fun isFollowerPendingBind(accountType: Int, appStatus: Int, bindStatus: Int): Boolean {
        // Same as isFollowerPendingAudit, plus bindStatus must be 1.
        return isFollowerAccount(accountType) && (appStatus == -2) && bindStatus == 1
    }

    @JvmStatic
    fun getSamStatusCode(appStats: Int): Int {
        // Every status other than 3, negative ones included, maps to STATUS_CLOSED.
        return if (appStats == 3) SAMAccountStatus.STATUS_ACTIVE else SAMAccountStatus.STATUS_CLOSED
    }

    /**
     * user account role display
     *
     * @param userType
     * @param accountType
     * @return
     */
    fun getRoleDisplay(userType: Int, accountType: Int): String {
        var roleText = ""
        // Users who are not traders get an empty string; trader users get the MAM trader label
        // when the account type is 3.
        if (isTraderUser(userType)) {
            roleText = ResUtils.getString2(if (isMamAccount(accountType)) R.string.mam_trader else R.string.trader)
        }
        return roleText
    }

    /**
     * 判断账号是不是invalid
     */
    @JvmStatic
    fun isInvalidAccount(appStatus: Int, accountIndex: Int): Boolean {
        // For example (-4, 7) and (3, -1) are invalid, while (3, 0) and (2, -1) are not.
        return appStatus == -4 || (appStatus == 3 && accountIndex == -1)
    }

    /**
     * 是否跟随用户
     *
     * @param userType
     * @return
     */
    @JvmStatic
    fun isFollowUser(userType: Int): Boolean {
        return userType == 2
    }

    /**
     * 是否交易员用户
     *
     * @param userType
     * @return
     */
    @JvmStatic
    fun isTraderUser(userType: Int): Boolean {
        return userType == 1
    }

    /**
     * 是否MAM账户
     *
     * @param accountType
     * @return
     */
    @JvmStatic
    fun isMamAccount(accountType: Int): Boolean {
        return accountType == ACCOUNT_TYPE_MAM
    }

    /**
     * K 线时间是否按经纪商时区换算：当前账户的经纪商有时区时才换算
     */
    @JvmStatic
    fun isTimezoneOffsetEnabled(): Boolean {
        // A broker time zone of 0 disables the offset.
        return UserManager.getBrokerTimeZone() != 0
    }

    @JvmStatic
    fun isDemoBroker(brokerId: Int): Boolean {
        return brokerId == BROKER_ID_DEMO
    }

    @JvmStatic
    fun getBrokerName(brokerId: Int): String {
        // Any id outside 1 to 6 gives an empty string.
        var brokerName = ""
        when (brokerId) {
            1 -> {
                brokerName = "PICO"
            }
            2 -> {
                brokerName = "RH"
            }
            3 -> {
                brokerName = "DEMO"
            }
            4 -> {
                brokerName = "FH"
            }
            5 -> {
                brokerName = "KVB"
            }
            6 -> {
                brokerName = "KVB_Prime";
            }
        }
        return brokerName
    }

    @JvmStatic
    fun isNormalAccount(brokerId: Int, accountType: Int): Boolean {
        // True when the account type is not follower and the broker id is not 3.
        return !isFollowerAccount(accountType) && !isDemoBroker(brokerId)
    }

    @JvmStatic
    fun getRoleLabel(accountType: Int, userType: Int): String {
        var roleText = ""
        // Trader status here comes from UserManager.isTraderType, not from isTraderUser as in
        // getRoleDisplay.
        if (UserManager.isTraderType(userType)) {
            roleText = ResUtils.getString2(R.string.trader)
        }

        if (isMamAccount(accountType)) {
            // The prefix is added even when no trader text was set, so a non-trader with account
            // type 3 gets "MAM " with a trailing space.
            roleText = "MAM $roleText"
        }
        return roleText
    }

    @JvmStatic
    fun getVisibleAccounts(): ArrayList<AccountListModel> {
        // Returns a new list of accounts with showStatus 1, userType other than 1, and not
        // expired; the elements are the same objects as in accounts.
        val result = ArrayList<AccountListModel>()
        val tempData = ArrayList<AccountListModel>().apply {
            accounts.forEach {
                if (it.showStatus == 1 && it.userType != 1 && !it.isExpired) {
                    add(it)
                }
            }
        }
        result.addAll(tempData)
        return result
    }

    @JvmStatic
    fun convertOtherList(data: AccountOtherListModel): ArrayList<AccountListModel> {
        val result = ArrayList<AccountListModel>().apply {
            addAll(data.items)
        }
        return result
    }

    @JvmStatic
    fun convertNewList(data: AccountListNewModel): ArrayList<AccountListModel> {
        val result = ArrayList<AccountListModel>().apply {
            // The primary account always comes first, followed by the others in their given order.
            add(data.primary)
            addAll(data.list)
        }
        return result
    }

    fun hasAccountTypeFour():Boolean{

        // An empty list gives false; otherwise the result is true as soon as any account has
        // accountType 4.
        if(accounts.isNullOrEmpty()) {
               return false
        }
        accounts.forEach {
            if(it.accountType==4){
                return true
            }
        }
        return false
    }
}
