/*
 * Runs three local searches for one key, people, groups and chat records, and reports each list to
 * the view in that order. The more flags follow the full counts.
 */
package com.solvator.componentchat.newim.presenter

import cn.wildfirechat.model.Conversation
import cn.wildfirechat.remote.ChatManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.manager.ContactManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.componentchat.newim.model.datamodel.ChatRecordDataModel
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import javax.inject.Inject

/**
 * Searches the local contacts, joined groups and chat records. People and groups show at most
 * MAX_SHOWN rows each, with a "more" entry when there are further matches.
 */
class IMSearchPresenter @Inject constructor() : WPresenter<IMSearchPresenter.View>() {

    interface View : IView {
        fun onSearchPeopleResult(peopleModels: List<MultiItemEntity>?)
        fun onSearchGroupResult(groupModels: List<MultiItemEntity>?)
        fun onSearchChatRecordResult(chatRecordModels: List<ChatRecordDataModel>?)
        fun isShowPeopleMore(isShow: Boolean)
        fun isShowGroupMore(isShow: Boolean)
    }

    fun search(key: String) {
        val people = ContactManager.searchContacts(key)
        // The first MAX_SHOWN contacts are filtered by the key after they are taken. The list can
        // therefore hold fewer than MAX_SHOWN rows, while the more flag still counts every contact
        // found.
        mView?.onSearchPeopleResult(ContactDataModel.filterByKey(people.take(MAX_SHOWN), key).toMutableList<MultiItemEntity>())
        mView?.isShowPeopleMore(people.size > MAX_SHOWN)

        // A null group result is treated as no matches.
        val groups = ChatManager.Instance().searchGroups(key) ?: listOf()
        mView?.onSearchGroupResult(ContactDataModel.createFromGroupSearchResults(groups.take(MAX_SHOWN), key))
        mView?.isShowGroupMore(groups.size > MAX_SHOWN)

        // Searches single and group conversations only; the record list is not capped at
        // MAX_SHOWN.
        val records = ChatManager.Instance().searchConversation(
            key,
            listOf(Conversation.ConversationType.Single, Conversation.ConversationType.Group),
            listOf(0)
        ) ?: listOf()
        mView?.onSearchChatRecordResult(ChatRecordDataModel.fromSearchResults(records, key))
    }

    companion object {
        /**
         * With 7 matches, 5 rows show and more is on. With exactly 5, more stays off, since it
         * needs a size greater than 5.
         */
        private const val MAX_SHOWN = 5
    }
}
