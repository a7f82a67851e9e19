package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import com.solvator.basiclib.callback.CallBack
import com.solvator.componenttrade.di.component.FragmentComponent

/**
 * The open-positions page of the account manager screen. It is the plain BuzzCutFragment list,
 * injected through its own component method, and it reloads when the host asks every page to
 * refresh.
 */
class AccountManagerBuzzCutFragment : BuzzCutFragment(), CallBack<Boolean> {

    companion object {
        fun newInstance(orderType: Int, userId: Int, userType: Int, accountIndex: Int): AccountManagerBuzzCutFragment {
            val fragment = AccountManagerBuzzCutFragment()
            fragment.arguments = Bundle().apply {
                putInt("orderType", orderType)
                putInt("userId", userId)
                putInt("userType", userType)
                putInt("accountIndex", accountIndex)
            }
            return fragment
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCallBack(t: Boolean?) {
        presenter.loadPositions()
    }
}
