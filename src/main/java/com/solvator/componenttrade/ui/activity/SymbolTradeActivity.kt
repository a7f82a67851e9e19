/*
 * Shows a routed trade screen by building a trade fragment from two route arguments and placing it
 * in the layout's frame container. The fragment gets whatever the two fields hold when initData
 * runs.
 */
package com.solvator.componenttrade.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivitySymbolTradeBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.fragment.SymbolTradeFragment

@Route(path = "/trade/symbol_trade", name = "行情下单新页面")
class SymbolTradeActivity: MActivity<EPresenter, ActivitySymbolTradeBinding>(){

  /**
   * Stays null when the route carries no symbol, and is passed to the fragment as null.
   */
  @Autowired
  @JvmField
  var selectSymbol: String? = null

  /**
   * Keeps "15" when the route supplies no key.
   */
  @Autowired
  @JvmField
  var key: String = "15"

  override fun injectComponent(component: ActivityComponent) {
    component.inject(this)
  }

  override fun getLayoutId(): Int = R.layout.activity_symbol_trade

  override fun initData() {
    val fragment = SymbolTradeFragment.newInstance(selectSymbol, key,false)
    // Adds the fragment to R.id.frameLayout rather than replacing what is there. commit schedules
    // the transaction instead of running it at once.
    supportFragmentManager.beginTransaction().add(R.id.frameLayout, fragment).commit()
  }

}
