/*
 * Screen fragment that only injects itself through FragmentComponent and returns
 * fragment_subscribe_detail_follow_orders as its layout; initData, loadData and onDestroyView add
 * no behavior beyond the base MFragment, and its presenter type is the plain EPresenter.
 */
package com.solvator.componentfollowtraders.ui.mine

import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentSubscribeDetailFollowOrdersBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

/**
 * 跟单详情页面
 */
class SubscribeDetailFollowOrdersFragment : MFragment<EPresenter, FragmentSubscribeDetailFollowOrdersBinding>() {

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initData() {

    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subscribe_detail_follow_orders
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
