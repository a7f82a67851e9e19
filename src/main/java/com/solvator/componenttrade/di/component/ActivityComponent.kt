/*
 * Declares a Dagger component, scoped with ActivityScope, that takes its bindings from
 * AppComponent and fills the @Inject fields of this module's activities. Dagger generates
 * DaggerActivityComponent from it, and ComponentHelper builds one instance of it. Each activity
 * passes itself to the inject overload that matches its own class.
 */
package com.solvator.componenttrade.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.ActivityScope
import com.solvator.componenttrade.ui.activity.BuzzLimitOrderDetailActivity
import com.solvator.componenttrade.ui.activity.HistoryOrderActivity
import com.solvator.componenttrade.ui.activity.ProfitAndLossActivity
import com.solvator.componenttrade.ui.activity.ShareOrderActivity
import com.solvator.componenttrade.ui.activity.SymbolActivity
import com.solvator.componenttrade.ui.activity.SymbolChartActivity
import com.solvator.componenttrade.ui.activity.SymbolChartDemoActivity
import com.solvator.componenttrade.ui.activity.SymbolDetailActivity
import com.solvator.componenttrade.ui.activity.SymbolFollowerActivity
import com.solvator.componenttrade.ui.activity.SymbolOrderActivity
import com.solvator.componenttrade.ui.activity.SymbolSearchActivity
import com.solvator.componenttrade.ui.activity.SymbolTradeActivity
import com.solvator.componenttrade.ui.activity.TradeAgreementActivity

import dagger.Component

/**
 * ActivityScope bindings are kept once per component instance, so with the single instance in
 * ComponentHelper they are shared by every activity injected here.
 */
@ActivityScope
@Component(dependencies = [AppComponent::class])
interface ActivityComponent {

    /**
     * Dagger picks the overload by the argument's static type and injects only the members of that
     * type, so every new activity needs its own line here.
     */
    fun inject(historyOrderActivity: HistoryOrderActivity)
    fun inject(symbolChartDemoActivity: SymbolChartDemoActivity)

    fun inject(symbolDetailActivity: SymbolChartActivity)
    fun inject(symbolDetailActivity: SymbolDetailActivity)
    fun inject(symbolFollowerActivity: SymbolFollowerActivity)
    fun inject(symbolActivity: SymbolActivity)
    fun inject(symbolSearchActivity: SymbolSearchActivity)
    fun inject(symbolTradeActivity: SymbolTradeActivity)
    fun inject(newtraderActivity: SymbolOrderActivity)
    fun inject(buzzOrderDetailActivity: BuzzLimitOrderDetailActivity)
    fun inject(shareOrderActivity: ShareOrderActivity)
    fun inject(profitAndLossActivity: ProfitAndLossActivity)
    fun inject(tradeAgreementActivity: TradeAgreementActivity)
}
