package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import javax.inject.Inject

/**
 * Presenter of the trade agreement page. The page only shows the agreement in a web view and
 * records the user's consent itself, so nothing is loaded here.
 */
class TradeAgreementPresenter @Inject constructor() : WPresenter<IView>()
