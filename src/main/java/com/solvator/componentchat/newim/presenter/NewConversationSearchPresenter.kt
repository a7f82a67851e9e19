/*
 * Runs a paged conversation search against the social API and turns each response into list
 * entities for the View. searchConversations and loadMoreConversations both call
 * newConversationSearch with a page size of 10. The first maps the response into user sections
 * followed by group sections. The second maps only groups into plain group items. Each registers
 * its subscription with mCompositeDisposable and reports through onSearchResult or
 * onLoadMoreResult. A failure is reported as an empty list, so the View cannot tell an error apart
 * from a search with no matches.
 */
package com.solvator.componentchat.newim.presenter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.im.IMSearchResponse
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import javax.inject.Inject

class NewConversationSearchPresenter @Inject constructor() : WPresenter<NewConversationSearchPresenter.View>() {

    /**
     * Each callback always receives a non-null list, which is empty when the request failed or
     * found nothing.
     */
    interface View : IView {
        fun onSearchResult(items: List<MultiItemEntity>)
        fun onLoadMoreResult(items: List<MultiItemEntity>)
    }

    /**
     * Fetches page pageIndex for key and type, and delivers sections that mix users and groups.
     */
    fun searchConversations(key: String, type: Int, pageIndex: Int) {
        val disposable =
            HttpManager.getInstance()
                .socialApi
                .newConversationSearch(key, type, pageIndex, 10)
                .map { buildSearchResults(key, it) }
                .subscribeIoObserveMain()
                .subscribe({ deliverSearchResult(it) }, { deliverSearchError(it) })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Uses the same request as searchConversations, but buildGroupSearchResults keeps only the
     * groups.
     */
    fun loadMoreConversations(key: String, type: Int, pageIndex: Int) {
        val disposable =
            HttpManager.getInstance()
                .socialApi
                .newConversationSearch(key, type, pageIndex, 10)
                .map { buildGroupSearchResults(key, it) }
                .subscribeIoObserveMain()
                .subscribe({ deliverLoadMoreResult(it) }, { deliverLoadMoreError(it) })
        disposable.addToComposite(mCompositeDisposable)
    }

    // User sections come first, group sections are appended after them
    private fun buildSearchResults(key: String, response: Response<*>): MutableList<MultiItemEntity> {
        // Users add sections only when the response succeeded, has data, has a non-null users
        // block and has at least one item; otherwise the list starts empty.
        var list = if (response.isSuccess && response.data != null && (response.data as IMSearchResponse).users != null) {
            val users = (response.data as IMSearchResponse).users.items
            if (users != null && users.isNotEmpty()) {
                ContactDataModel.createUserSearchSections(users, key)
            } else {
                ArrayList()
            }
        } else {
            ArrayList<MultiItemEntity>()
        }

        // Groups are appended under the same conditions. For example, 2 users and no groups gives
        // only user sections, while no users and 3 groups gives only group sections.
        if (response.isSuccess && response.data != null && (response.data as IMSearchResponse).groups != null) {
            val groups = (response.data as IMSearchResponse).groups.items
            if (groups != null && groups.isNotEmpty()) {
                val groupSections = ContactDataModel.createGroupSearchSections(groups, key)
                list.addAll(groupSections)
                return list
            }
        }
        val emptyList = ArrayList<MultiItemEntity>()
        list.addAll(emptyList)
        return list
    }

    /**
     * Ignores users and uses createGroupItems instead of createGroupSearchSections. A failed,
     * group-less or empty response yields an empty list.
     */
    private fun buildGroupSearchResults(key: String, response: Response<*>): MutableList<MultiItemEntity> {
        return if (response.isSuccess && response.data != null && (response.data as IMSearchResponse).groups != null) {
            val groups = (response.data as IMSearchResponse).groups.items
            if (groups != null && groups.isNotEmpty()) {
                ContactDataModel.createGroupItems(groups, key)
            } else {
                ArrayList()
            }
        } else {
            ArrayList()
        }
    }

    private fun deliverSearchResult(list: List<MultiItemEntity>) {
        mView?.onSearchResult(list)
    }

    private fun deliverSearchError(e: Throwable) {
        // The View gets the same callback as for a search with no hits, and the error shows up
        // only in the stack trace.
        mView?.onSearchResult(ArrayList())
        e.printStackTrace()
    }

    private fun deliverLoadMoreResult(list: List<MultiItemEntity>) {
        mView?.onLoadMoreResult(list)
    }

    private fun deliverLoadMoreError(e: Throwable) {
        // A failed page load appends nothing, just as a page with no groups would.
        mView?.onLoadMoreResult(ArrayList())
        e.printStackTrace()
    }
}
