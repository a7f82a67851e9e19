/*
 * Declares a presenter whose empty View contract and empty constructor add nothing beyond
 * WPresenter.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import javax.inject.Inject

class BrandCommentPresenter @Inject constructor(

): WPresenter<BrandCommentPresenter.View>() {

    interface View : IView{

    }
}
