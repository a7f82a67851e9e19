package com.solvator.basiclib.mvp.base

import javax.inject.Inject

/**
 * 空的 Presenter，给不需要业务 Presenter 的页面使用
 */
class EPresenter @Inject constructor() : WPresenter<IView>()
