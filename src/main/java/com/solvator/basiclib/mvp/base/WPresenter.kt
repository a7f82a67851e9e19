/*
 * Keeps the attached screen and its Rx subscriptions until onDestroy releases both.
 */
package com.solvator.basiclib.mvp.base

import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter 基类：持有 View，并在销毁时取消所有订阅
 */
open class WPresenter<V : IView> : IPresenter {

    var mView: V? = null

    val mCompositeDisposable = CompositeDisposable()

    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: IView) {
        // The cast to V is unchecked, so a view of the wrong type fails only where a subclass uses
        // V's members.
        mView = view as V
    }

    override fun onDestroy() {
        mCompositeDisposable.clear()
        mView = null
    }
}
