package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.base.BasePresenter

/**
 * MVP 的 Presenter 接口，页面在 initView 之后调用 attachView
 */
interface IPresenter : BasePresenter {

    fun attachView(view: IView)
}
