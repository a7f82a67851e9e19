package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import javax.inject.Inject

/**
 * Presenter of the message tab container. The two pages load their own data, so it has no
 * requests of its own.
 */
class MessageMainPresenter @Inject constructor() : WPresenter<MessageMainPresenter.View>() {

    interface View : IView
}
