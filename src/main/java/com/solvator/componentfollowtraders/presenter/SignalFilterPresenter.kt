/*
 * Handles the signal filter screen's network calls. It fetches brand placement data, ranked
 * signals through the injected SignalNetService and filter condition configs, and it sends follow
 * and unfollow requests, reporting each outcome to the attached View. Every callback checks mView
 * for null, so a response that arrives after detach is dropped. saveConditionConfig is the only
 * method that writes anything besides view callbacks: it merges server names and descriptions into
 * ObjectBox entities before reporting. The follow and unfollow callbacks here carry only the item,
 * with no list position.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.BaseResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.services.SignalNetService

import io.objectbox.Box

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

/**
 * 更加筛选的创建显示签单信号页面的Presenter
 */
@SuppressLint("CheckResult")
class SignalFilterPresenter
@Inject constructor(private val netService: SignalNetService) : WPresenter<SignalFilterPresenter.View>() {
    /**
     * 获取品牌数据
     */
    fun getBrokerData() {
        // An unsuccessful response, missing data or an empty result all produce brokerDataSuccess
        // with an empty list. The view therefore gets a list in every case except a thrown error,
        // which is only logged. The placement key is a fixed string.
        HttpManager.getInstance().socialApi.getMultyAd("App_SignalTop_Brand_Group")
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        if (response.data != null
                                && response.data.result != null
                                && !response.data.result.isEmpty()) {
                            if (mView != null) {
                                val result: List<MultyAdInfoModel.ResultBean> = response.data.result
                                mView!!.brokerDataSuccess(result)
                            }
                        } else {
                            if (mView != null) {
                                mView!!.brokerDataSuccess(ArrayList())
                            }
                        }
                    } else {
                        if (mView != null) {
                            mView!!.brokerDataSuccess(ArrayList())
                        }
                    }
                }, { throwable -> throwable.printStackTrace() })
                .addToComposite(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun fetchRankPrime(requestMap: HashMap<String, String>, orderBy: String) {
        // Both the service result and the scheduled stream are handled as nullable. If observable
        // is null, nothing is subscribed and the view gets no callback at all. orderBy goes to the
        // service together with the filter map.
        val observable = netService.getRankPrime(requestMap, orderBy)
        val nextObservable = observable?.subscribeIoObserveMain()
        nextObservable?.subscribe({ nextBean: Response<*> ->
            if (nextBean.isSuccess) {
                if (mView != null) mView!!.rankPrimeSuccess(nextBean.data as RankPrimeResponse)
            } else {
                if (mView != null) mView!!.rankPrimeFailed(nextBean.message)
            }
        }, { throwable: Throwable ->
            if (mView != null) mView!!.rankPrimeFailed(ResUtils.getString2(R.string.data_load_fail))
            throwable.printStackTrace()
        })?.addToComposite(mCompositeDisposable)
    }

    // Works like the ranking screen's unfollow, but with no position. Success returns only the
    // item, and a thrown error is only logged.
    fun unfollowFromGroups(request: UnfollowFromGroupsRequest, item: ArrangementBean) {
        HttpManager.getInstance().socialApi.unFollowFromGroups(request)
                .compose(RxUtils.applySchedulers())
                .subscribe({ nextBean: BaseResponse ->
                    if (nextBean.isSuccess) {
                        if (mView != null) mView!!.unFollowFromGroupsSuccess(item)
                    } else {
                        if (mView != null) mView!!.getResponseCommonFailed(nextBean.message)
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    /**
     * 条件筛选配置获取
     */
    fun getConditionConfig() {
        HttpManager.getInstance().socialApi.conditionConfig
                .compose(RxUtils.applySchedulers())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // Passes the raw response data. saveConditionConfig instead reports
                        // through the conditionConfigSuccess overload that takes a FirstEntity.
                        if (mView != null) mView!!.conditionConfigSuccess(response.data)
                    } else {
                        if (mView != null) mView!!.conditionConfigFailed(response.message)
                    }
                }, { throwable -> throwable.printStackTrace() })
                .addToComposite(mCompositeDisposable)
    }

    // Refreshes stored filter text from the server. For each config already held in
    // firstEntity.configBeanEntityToOne, the server config with the same key supplies name and
    // description, and the updated config is put into secondBoxFor. For example, with stored keys
    // a and b and server keys b and c, only b is updated and saved: a keeps its old text and c is
    // not added. A null box only skips its write; the in-memory merge still happens.
    fun saveConditionConfig(firstEntity: FirstEntity, firstBoxFor: Box<FirstEntity>?, secondBoxFor: Box<SecondEntity>?) {
        //条件筛选配置获取
        HttpManager.getInstance().socialApi.conditionConfig
                .compose(RxUtils.applySchedulers())
                .map({ response ->
                    firstEntity.appLanguage = MultiLanguageUtil.getInstance().currentLanguage
                    // A null config list skips the merge, but the entity has already been stamped
                    // with the current language above and is still saved below.
                    if (firstEntity.configBeanEntityToOne != null) {
                        //合并老数据
                        for (newConfig in firstEntity.configBeanEntityToOne) {
                            // find returns the first match, so if the server sends duplicate keys,
                            // only the first one's text is used.
                            var selectConfig = response.data.configs.find {
                                it.key == newConfig.key
                            }
                            if (selectConfig != null) {
                                newConfig.name = selectConfig.name
                                newConfig.description = selectConfig.description
                                secondBoxFor?.put(newConfig)
                            }
                        }
                    }
                    // The parent entity is put after its child configs, and the same instance is
                    // returned from map.
                    if (firstBoxFor != null) {
                        firstBoxFor.put(firstEntity)
                    }
                    return@map firstEntity
                })
                .subscribe({ newFirstEntity ->
                    if (mView != null) {
                        // newFirstEntity is the same instance that map returned, so passing
                        // firstEntity here delivers the merged object.
                        mView!!.conditionConfigSuccess(firstEntity)
                    }
                }, { throwable ->
                    if (mView != null) {
                        // Any exception from the request or the merge ends here with an empty
                        // message, so no server text reaches the view for this failure.
                        mView!!.conditionConfigFailed("")
                    }
                    throwable.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    // Follows like the ranking screen's followManyToGroups2, but with no position. Success echoes
    // the item, and a thrown error is only logged.
    fun followManyToGroups3(request: FollowManyGroupsRequest, item: ArrangementBean) {
        HttpManager.getInstance().socialApi.followManyToGroups(request)
                .compose(RxUtils.applySchedulers())
                .subscribe({ nextBean: BaseResponse ->
                    if (nextBean.isSuccess) {
                        if (mView != null) mView!!.followManyToGroupsSuccess(item)
                    } else {
                        if (mView != null) mView!!.getResponseCommonFailed(nextBean.message)
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    // The two conditionConfigSuccess overloads keep the raw server config separate from the merged
    // local entity that saveConditionConfig produces.
    interface View : IView {
        fun rankPrimeSuccess(bean: RankPrimeResponse)
        fun rankPrimeFailed(message: String?)
        fun getResponseCommonFailed(message: String?)
        fun unFollowFromGroupsSuccess(item: ArrangementBean)
        fun brokerDataSuccess(brands: List<MultyAdInfoModel.ResultBean>)
        fun conditionConfigSuccess(response: ConditionConfigResponse)
        fun conditionConfigSuccess(firstEntity: FirstEntity)
        fun conditionConfigFailed(message: String?)
        fun followManyToGroupsSuccess(item: ArrangementBean)
    }
}
