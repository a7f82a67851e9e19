package com.solvator.componentuser.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import com.solvator.basiclib.manager.AccountManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 开户绑定 MT4 账户后检查绑定状态的后台服务.
 * Started by OpenAccountWebActivity with the "mt4Account" extra once the web page reports the bind
 * as submitted. It reloads the account list every 5 s (AccountManager posts the refreshed list to
 * the pages showing it) until that account shows as bound, at most 12 times, then stops itself.
 */
class CheckBindStatusService : Service() {

    private var checkDisposable: Disposable? = null

    private var mt4Account: String = ""

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A new start replaces the account being watched and restarts the count.
        mt4Account = intent?.getStringExtra("mt4Account") ?: ""
        checkDisposable?.dispose()
        if (TextUtils.isEmpty(mt4Account)) {
            stopSelf()
            return START_NOT_STICKY
        }
        checkDisposable = Observable.interval(5, 5, TimeUnit.SECONDS)
            .take(MAX_CHECK_COUNT)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                AccountManager.fetchAccounts { accounts, success ->
                    val bound = success && accounts.any {
                        it.account == mt4Account && it.userAccountStatus == AccountManager.UserAccountStatus.USER_ACCOUNT_BOUND
                    }
                    if (bound || count + 1 >= MAX_CHECK_COUNT) {
                        stopSelf()
                    }
                }
            }, { e -> e.printStackTrace() })
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        checkDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val MAX_CHECK_COUNT = 12L
    }
}
