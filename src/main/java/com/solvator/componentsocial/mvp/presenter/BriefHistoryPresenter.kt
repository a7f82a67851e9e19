/*
 * Declares a WebPresenter built with a new Gson instance and nothing added; its View adds nothing
 * to WebPresenter.View.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson

import javax.inject.Inject

class BriefHistoryPresenter @Inject constructor(
) : WebPresenter<BriefHistoryPresenter.View>(Gson()) {
    interface View : WebPresenter.View
}
