/*
 * Lists, links and unlinks the user's third-party sign-in accounts, and reloads the user's own
 * info. getThirdPlatformList fills two maps keyed by each item's Platform value.
 * unbindThirdPlatform reads those maps for the id and nickname to send, so the list must be loaded
 * before an unlink can send anything. bindThirdPlatform does not touch the maps, so a newly linked
 * platform can be unlinked only after the list is loaded again. Every request's error is only
 * printed.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindViewLoading
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.takeWhileSuccess
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentuser.R
import javax.inject.Inject

class AccountSecurityPresenter @Inject constructor(
    private val mNetService: UserNetService
) : WPresenter<AccountSecurityPresenter.View>() {

    /**
     * 第三方平台userIDs
     */
    private var platformIds: MutableMap<String, String> = mutableMapOf()

    /**
     * 第三方平台昵称
     */
    private var platformNicknames: MutableMap<String, String> = mutableMapOf()


    /**
     * 绑定第三方平台
     */
    fun bindThirdPlatform(resultBean: ShareWrap.AuthResultBean) {
        // Without a user id no request is made and the view gets no callback. A missing nickname
        // is sent as an empty string.
        if (TextUtils.isEmpty(resultBean.userId)) {
            return
        }
        mNetService.bindThirdPlatform(
            resultBean.userId,
            resultBean.nickName ?: "",
            resultBean.nodejsNeedPlatName
        )
            .subscribeIoObserveMain()
            .bindViewLoading(mView)
            .takeWhileSuccess(mView)
            .subscribe({
                // Only the exact value "google" picks the Google label. Any other platform name,
                // not just "facebook", gets the Facebook label.
                val platName = ResUtils.getString(
                    if ("google" == resultBean.nodejsNeedPlatName) {
                        R.string.user_security_google
                    } else {
                        R.string.user_security_facebook
                    }
                )
                mView?.bindSuccess(platName)
            }, {
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * 获取绑定第三方平台列表
     */
    fun getThirdPlatformList() {
        mNetService.getThirdPlatformList()
            .subscribeIoObserveMain()
            .takeWhileSuccess(mView)
            .subscribe({
                // Both maps are emptied first, so a platform no longer in the response cannot
                // still be unlinked with an old id.
                platformIds.clear()
                platformNicknames.clear()

                var google = ""
                var facebook = ""

                it.data.apply {
                    for (thirdPlatformListItemBean in this.List) {
                        // If two items share a Platform value, the later one wins in both maps.
                        platformIds[thirdPlatformListItemBean.Platform] =
                            thirdPlatformListItemBean.UserIdentification
                        platformNicknames[thirdPlatformListItemBean.Platform] =
                            thirdPlatformListItemBean.NickName

                        // AccountType 5 marks Google as linked and 6 marks Facebook. Items of
                        // other types are still stored in the maps but set no flag. For example,
                        // items typed 5 and 6 give "google" and "facebook", and an empty list
                        // gives two empty strings.
                        when (thirdPlatformListItemBean.AccountType) {
                            5 -> {
                                google = "google"
                            }
                            6 -> {
                                facebook = "facebook"
                            }
                        }
                    }
                }
                // Only the google and facebook slots ever carry a value here; the other five are
                // always empty.
                mView?.showThirdBindingInfo(
                    "", "", "",
                    "", google, facebook, ""
                )
            }, {
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    fun loadCurrentUser() {
        UserManager
            .fetchMeInfo()
            .compose(RxUtils.applySchedulers())
            .subscribe({
                // The fetched info is not passed on; the view is only signalled to read its data.
                mView?.getMineData()
            }, {
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * platformName must match a Platform value from the last list load. name is only echoed back
     * to the view on success.
     */
    fun unbindThirdPlatform(platformName: String, name: String) {
        // 直接传解绑的第三方名称
        val platformId = platformIds[platformName]
        val platformNickname = platformNicknames[platformName]
        // An unknown or empty id ends the call without a request or a view callback.
        if (TextUtils.isEmpty(platformId)) {
            return
        }
        mNetService.unbindThirdPlatform(
            platformId ?: "",
            platformNickname ?: "",
            platformName
        )
            .subscribeIoObserveMain()
            .bindViewLoading(mView)
            .takeWhileSuccess(mView)
            .subscribe({
                mView?.unbindSuccess(name)
            }, {
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    interface View : IView {
        fun unbindSuccess(name: String)
        fun bindSuccess(platName: String)
        fun showThirdBindingInfo(
            wechat: String,
            qq: String,
            sina: String,
            twitter: String,
            google: String,
            facebook: String,
            line: String
        )

        fun getMineData()
    }
}
