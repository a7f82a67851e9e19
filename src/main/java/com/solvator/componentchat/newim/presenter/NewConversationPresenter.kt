package com.solvator.componentchat.newim.presenter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.data.objectbox.ContactEntity
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.ContactManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.componentchat.newim.model.datamodel.FollowingTitleDataModel
import com.solvator.componentchat.newim.model.datamodel.SideBarDataModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Builds the contact list of the new conversation page: contacts grouped under their first
 * letter, A to Z, with "#" last for names that do not start with a letter.
 */
class NewConversationPresenter @Inject constructor() : WPresenter<NewConversationPresenter.View>() {

    interface View : IView {
        fun onContactDataResult(it: List<ContactEntity>)
        fun onSortResult(list: List<SideBarDataModel>)
        fun getContactResult(it: List<MultiItemEntity>)
    }

    /**
     * Reads the cached contacts.
     */
    fun loadContacts() {
        Observable.fromCallable { ContactManager.getContacts() ?: listOf() }
            .subscribeIoObserveMain()
            .subscribe({ mView?.onContactDataResult(it) }, { it.printStackTrace() })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * The side bar letters of the sections that have contacts.
     */
    fun sortContacts(contacts: List<ContactEntity>) {
        val letters = contacts.map { letterOf(ContactDataModel.sortKeyOf(it.nickname)) }
            .distinct()
            .sortedWith(compareBy({ it == "#" }, { it }))
        mView?.onSortResult(letters.map { SideBarDataModel(it) })
    }

    /**
     * The list rows: a letter title (type 2) before each section of contacts (type 3).
     */
    fun queryContacts(contacts: List<ContactEntity>) {
        Observable.fromCallable {
            val list = mutableListOf<MultiItemEntity>()
            ContactDataModel.filterByKey(contacts, "")
                .groupBy { letterOf(it.sortKey) }
                .toSortedMap(compareBy({ it == "#" }, { it }))
                .forEach { (letter, models) ->
                    list.add(FollowingTitleDataModel(2, letter))
                    list.addAll(models.sortedBy { it.sortKey })
                }
            list
        }
            .subscribeIoObserveMain()
            .subscribe({ mView?.getContactResult(it) }, { it.printStackTrace() })
            .addToComposite(mCompositeDisposable)
    }

    private fun letterOf(sortKey: String): String {
        return if (sortKey.startsWith("[")) "#" else sortKey.substring(0, 1)
    }
}
