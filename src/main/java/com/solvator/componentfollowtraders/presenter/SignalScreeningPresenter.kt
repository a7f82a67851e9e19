/*
 * Runs the network calls behind a screen for following traders into groups: batch-following into
 * groups, loading best symbols, the group list and per-country rankings, and creating, reordering,
 * renaming and deleting groups. Each method takes an observable from HttpManager's socialApi and
 * applies RxUtils.applySchedulers. It then splits the reply on isSuccess between a method-specific
 * View callback and getResponseCommonFailed with the server message. Every subscription is added
 * to the inherited mCompositeDisposable, and every callback goes through mView?., so replies
 * arriving while no view is attached are dropped. Only the group-list load and the create, delete
 * and edit calls also chain withTipDialogView(mView).
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.withTipDialogView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.CreateGroupRequest
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.ChangeGroupSortRequest
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R

import javax.inject.Inject

class SignalScreeningPresenter @Inject constructor() : WPresenter<SignalScreeningPresenter.View>() {

    /**
     * Callbacks the screen implements. getResponseCommonFailed is the shared failure path for
     * these requests and receives either the server's message or a throwable's message, and either
     * may be null.
     */
    interface View : IView {
        fun getResponseCommonFailed(message: String?)
        fun changeGroupNameSuccess(message: String?)
        fun createFollowGroupSuccess(model: CreateGroupResponse)
        fun deleteFollowGroupSuccess(message: String?)
        fun getFollowGroupListSuccess(list: MutableList<GetGroupListResponse>)
        fun getRankOfCountrySuccess(list: MutableList<RankOfCountryResponse>)
        fun getBestSymbolSuccess(list: List<String>)
        fun followManyToGroupsSuccess(uid: String?)
    }





    /**
     * Sends the batch follow request as given. uid is not put into the request; it is only handed
     * back to followManyToGroupsSuccess, so the view gets back the same id it passed in.
     */
    fun followManyToGroups4(request: FollowManyGroupsRequest,uid:String) {
        HttpManager.getInstance().socialApi
            .followManyToGroups(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.followManyToGroupsSuccess(uid)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {
                // Network and parse errors are logged and passed to getResponseCommonFailed, like
                // a failed response.
                it.printStackTrace()
                mView?.getResponseCommonFailed(it.message)
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Loads the best-symbol list without withTipDialogView. response.data arrives untyped and is
     * cast to the List<String> the callback expects.
     */
    fun loadBestSymbol() {
        HttpManager.getInstance().socialApi.getBestSymbol()
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.getBestSymbolSuccess(response.data as List<String>)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.getResponseCommonFailed(it.message)
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Loads the user's follow groups with withTipDialogView applied and casts the payload to the
     * mutable list that getFollowGroupListSuccess takes.
     */
    fun loadFollowGroupList() {
        HttpManager.getInstance().socialApi.getFollowGroupList()
            .withTipDialogView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.getFollowGroupListSuccess(response.data as MutableList<GetGroupListResponse>)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {
                it.printStackTrace()
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Same flow as loadBestSymbol, but for the per-country ranking list.
     */
    fun loadRankOfCountry() {
        HttpManager.getInstance().socialApi.rankOfCountry()
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.getRankOfCountrySuccess(response.data as MutableList<RankOfCountryResponse>)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.getResponseCommonFailed(it.message)
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * ids goes into idList in the order given, so the list order is what the request carries.
     */
    fun changeGroupSort(ids: MutableList<String>) {
        val request = ChangeGroupSortRequest()

        request.idList = ids
        HttpManager.getInstance().socialApi.changeGroupSort(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // Success reuses changeGroupNameSuccess with the server's message.
                    // editFollowGroup calls the same callback with a local string, so the view
                    // receives both outcomes through one method.
                    mView?.changeGroupNameSuccess(response.message)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {
                it.printStackTrace()
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Creates a group from the caller's request and passes the returned data, cast to
     * CreateGroupResponse, to the view.
     */
    fun createFollowGroup(request: CreateGroupRequest) {
        HttpManager.getInstance().socialApi.createFollowGroup(request)
            .withTipDialogView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.createFollowGroupSuccess(response.data as CreateGroupResponse)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {it.printStackTrace(); mView?.getResponseCommonFailed(it.message) })
            .addToComposite(mCompositeDisposable)
    }

    fun deleteFollowGroup(uid: String) {
        HttpManager.getInstance().socialApi.deleteFollowGroup(uid)
            .withTipDialogView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // The success text comes from the local delete_success resource, not from the
                    // server reply.
                    mView?.deleteFollowGroupSuccess(ResUtils.getString(R.string.delete_success))
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {it.printStackTrace(); mView?.getResponseCommonFailed(it.message) })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Sends id and the edited group model through editeFollowGroup. On success the view gets the
     * local change_success_2 text through changeGroupNameSuccess.
     */
    fun editFollowGroup(id: String, request: GetGroupListResponse) {
        HttpManager.getInstance().socialApi.editeFollowGroup(id,request)
            .withTipDialogView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.changeGroupNameSuccess(ResUtils.getString(R.string.change_success_2))
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {it.printStackTrace(); mView?.getResponseCommonFailed(it.message) })
            .addToComposite(mCompositeDisposable)
    }
}
