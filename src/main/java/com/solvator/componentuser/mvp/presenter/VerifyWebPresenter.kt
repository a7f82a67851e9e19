/*
 * Adds nothing to WebPresenter except a new Gson and its own View type.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson
import javax.inject.Inject

class VerifyWebPresenter @Inject constructor() : WebPresenter<VerifyWebPresenter.View>(Gson()) {

    interface View : WebPresenter.View
}
