/*
 * Declares the fragment-side Dagger component, which depends on AppComponent like
 * ActivityComponent does. A fragment can receive types that AppComponent exposes through its
 * provision methods, or classes that Dagger can build itself through @Inject constructors.
 * DaggerFragmentComponent is generated from this interface and built once by ComponentHelper.
 * MFragment.initView hands it to injectComponent, where each fragment calls the overload for its
 * own class to fill its @Inject fields, including mPresenter.
 */
package com.solvator.componenttrade.di.component

import com.solvator.basiclib.di.component.AppComponent
import com.solvator.basiclib.di.scope.FragmentScope
import com.solvator.componenttrade.ui.fragment.AccountManagerBuzzCutFragment
import com.solvator.componenttrade.ui.fragment.AccountManagerHistoryOrderFragment
import com.solvator.componenttrade.ui.fragment.AccountManagerLimitOrderFragment
import com.solvator.componenttrade.ui.fragment.AccountManagerOrderFragment
import com.solvator.componenttrade.ui.fragment.AttentionSymbolFragment
import com.solvator.componenttrade.ui.fragment.BuzzCutFragment
import com.solvator.componenttrade.ui.fragment.DemoAttentionSymbolFragment
import com.solvator.componenttrade.ui.fragment.DemoOtherSymbolFragment
import com.solvator.componenttrade.ui.fragment.HistoryOrderFragment
import com.solvator.componenttrade.ui.fragment.LimitOrderFragment
import com.solvator.componenttrade.ui.fragment.LimitTransactionFragment
import com.solvator.componenttrade.ui.fragment.MarketChildFragment
import com.solvator.componenttrade.ui.fragment.MarketMainFragment
import com.solvator.componenttrade.ui.fragment.MarketTransactionFragment
import com.solvator.componenttrade.ui.fragment.OrderFragment
import com.solvator.componenttrade.ui.fragment.OtherSymbolFragment
import com.solvator.componenttrade.ui.fragment.QuoteMainFragment
import com.solvator.componenttrade.ui.fragment.SubscribeDetailBillFragment
import com.solvator.componenttrade.ui.fragment.SubscribeDetailOrderFragment
import com.solvator.componenttrade.ui.fragment.SymbolDataFragment
import com.solvator.componenttrade.ui.fragment.SymbolDiscussFragment
import com.solvator.componenttrade.ui.fragment.SymbolFragment
import com.solvator.componenttrade.ui.fragment.SymbolTradeFragment
import com.solvator.componenttrade.ui.fragment.TraderToolsFragment

import dagger.Component

/**
 * FragmentScope bindings live once per FragmentComponent, and a single instance serves every
 * fragment, so any such object is shared by all fragments listed here rather than created for each
 * one.
 */
@FragmentScope
@Component(dependencies = [AppComponent::class])
interface FragmentComponent {
    fun inject(historyOrderFragment: HistoryOrderFragment)
    fun inject(symbolDiscussFragment: SymbolDiscussFragment)
    fun inject(symbolDataFragment: SymbolDataFragment)
    fun inject(symbolTradeFragment: SymbolTradeFragment)

    fun inject(accountManagerBuzzCutFragment: AccountManagerBuzzCutFragment)
    fun inject(accountManagerHistoryOrderFragment: AccountManagerHistoryOrderFragment)
    fun inject(accountManagerLimitOrderFragment: AccountManagerLimitOrderFragment)
    fun inject(accountManagerOrderFragment: AccountManagerOrderFragment)
    /**
     * The parameter name plays no part in selection; the AttentionSymbolFragment type alone picks
     * this overload.
     */
    fun inject(optionalSymbolFragment: AttentionSymbolFragment)
    fun inject(orderFragment: BuzzCutFragment)
    fun inject(demoAttentionSymbolFragment: DemoAttentionSymbolFragment)
    fun inject(demoOtherSymbolFragment: DemoOtherSymbolFragment)
    fun inject(limitOrderFragment: LimitOrderFragment)
    fun inject(limitTransactionFragment: LimitTransactionFragment)
    fun inject(marketChildFragment: MarketChildFragment)
    fun inject(marketMainFragment: MarketMainFragment)
    fun inject(marketTransactionFragment: MarketTransactionFragment)
    fun inject(orderFragment: OrderFragment)
    fun inject(symbolSearchFragment: OtherSymbolFragment)
    fun inject(quoteMainFragment: QuoteMainFragment)
    fun inject(subscribeDetailBillFragment: SubscribeDetailBillFragment)
    fun inject(subscribeDetailOrderFragment: SubscribeDetailOrderFragment)
    fun inject(symbolFragment: SymbolFragment)
    /**
     * Each fragment type may appear only once, because two overloads with the same parameter type
     * do not compile.
     */
    fun inject(traderToolsFragment: TraderToolsFragment)
}
