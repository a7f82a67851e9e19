/*
 * Fetches recommended groups from SocialApi and flattens them into one list for the view. Each
 * category becomes a title row followed by one row per group in that category. The result goes to
 * loadDataSuccess, and errors go to loadDataFail. Both are called only if a view is attached. The
 * subscription is added to mCompositeDisposable.
 */
package com.solvator.componentchat.ui.session.activity

import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel
import javax.inject.Inject

class FindTeamPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<FindTeamPresenter.View>() {

    interface View : IView {
        fun loadDataSuccess(list: MutableList<FindTeamViewModel>)
        fun loadDataFail()
    }

     fun loadRecommendGroups() {
         val disposable = socialApi.getRecommendGroupInfo("51", "")
                 .subscribeIoObserveMain()
                 .map {
                     // Flatten the recommended groups into title rows followed by their group rows
                     val list = mutableListOf<FindTeamViewModel>()
                     // A response that is not successful still yields an empty list, which reaches
                     // loadDataSuccess and clears the screen.
                     if (it.isSuccess) {
                         val itemsBeans =
                             it.data.items
                         itemsBeans?.let { itemsBean ->
                             for (bean in itemsBean) {
                                 // A title row uses the one-argument constructor. A null category
                                 // still adds a row with a null title but no group rows.
                                 list.add(FindTeamViewModel(bean?.name))
                                 bean?.items?.let {
                                     for (item in it) {
                                         // The Boolean audit flag is stored as 1 or 0 in the view
                                         // model.
                                         val isAudit = if (item.isAudit) 1 else 0
                                         val messages =
                                             mutableListOf<UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean>()
                                         // Each last message is copied field by field into a
                                         // LastMessagesBean.
                                         for (message in item.lastMessages) {
                                             messages.add(
                                                 UserCenterThemeAndGroupModel.GroupBean.LastMessagesBean(
                                                     message.userId,
                                                     message.createTime,
                                                     message.nickName,
                                                     message.text,
                                                     message.avatarUrl
                                                 )
                                             )
                                         }
                                         // groupId is stored as a string, and the activity passes
                                         // it on as teamId.
                                         list.add(
                                             FindTeamViewModel(
                                                 item.name,
                                                 item.memberCount,
                                                 item.groupId.toString(),
                                                 item.icon,
                                                 item.introduction,
                                                 item.status,
                                                 isAudit,
                                                 messages
                                             )
                                         )
                                     }
                                 }
                             }
                         }
                     }
                     list
                 }
                 .subscribe(
                     {
                         mView?.loadDataSuccess(it)
                     },
                     {
                         // Errors are printed and the view only stops refreshing, so the previous
                         // list stays on screen.
                         it.printStackTrace()
                         mView?.loadDataFail()
                     }
                 )
        // Adding to the composite lets the presenter's composite dispose of the request together
        // with others.
        disposable.addToComposite(mCompositeDisposable)
    }
}
