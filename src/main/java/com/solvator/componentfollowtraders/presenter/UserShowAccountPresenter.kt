/*
 * Presenter holding a field-injected TradeBusiness, with a View that adds nothing to IView, and no
 * methods of its own.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.TradeBusiness

import javax.inject.Inject

class UserShowAccountPresenter@Inject constructor(): WPresenter<UserShowAccountPresenter.View>() {
    interface View: IView
    @Inject
    @JvmField
    var tradeBusiness: TradeBusiness? = null
}
