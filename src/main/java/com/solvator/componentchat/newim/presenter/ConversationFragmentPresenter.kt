package com.solvator.componentchat.newim.presenter

import cn.wildfirechat.remote.ChatManager
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import javax.inject.Inject

/**
 * Works out whether a single chat can be written to: the peer must be followed and not blocked.
 * Official accounts cannot be written to at all, and group chats are never checked.
 */
class ConversationFragmentPresenter @Inject constructor() : WPresenter<ConversationFragmentPresenter.View>() {

    interface View : IView {
        fun getFmUserId(): Int
        fun getWfUserId(): String
        fun isGroup(): Boolean
        fun hideInputView(hideInputView: Boolean)
        fun attentionHim(attentionHim: Boolean)
        fun getAttentionAndBlocked(isAttentionHe: Boolean, isAttentionMe: Boolean, fmBlockedHim: Boolean)
    }

    /**
     * Called once the view knows its conversation.
     */
    fun bind() {
        val view = mView ?: return
        if (view.isGroup()) {
            view.hideInputView(false)
            return
        }
        val userInfo = ChatManager.Instance().getUserInfo(view.getWfUserId(), false)
        view.hideInputView(ImHelper.isOfficialAccount(userInfo))
        checkAttentionAndBlocked()
    }

    fun checkAttentionAndBlocked() {
        val view = mView ?: return
        if (view.isGroup()) {
            return
        }
        HttpManager.getInstance().socialApi.getRelationOfUser(UserManager.getUserId(), view.getFmUserId())
            .subscribeIoObserveMain()
            .subscribe({ response ->
                val relation = response.data
                if (response.isSuccess && relation != null) {
                    mView?.getAttentionAndBlocked(relation.isAttentionHe, relation.isAttentionMe, relation.isFmBlockedHim)
                }
            }, {
                it.printStackTrace()
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Follows the user; attention is always true here, an unfollow is never asked for.
     */
    fun attentionUser(fmUserId: Int, attention: Boolean) {
        HttpManager.getInstance().socialApi.addOrCancelAttention(fmUserId)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                mView?.attentionHim(response.isSuccess && attention)
            }, {
                it.printStackTrace()
                mView?.attentionHim(false)
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Drops running requests. With detach the view is dropped too.
     */
    fun release(detach: Boolean) {
        mCompositeDisposable.clear()
        if (detach) {
            mView = null
        }
    }
}
